/*
 * Connects the KsAdSDK to the AdnAdProvider contract. init checks that the SDK is present and logs
 * whether the running SDK version matches the build field KS_SDK_VERSION. It then passes privacy
 * switches and device identifiers from QuateRexConfig to the SDK through a KsCustomController and
 * starts the SDK on QuateRex.executor. Every show method except showBanner first checks
 * KsAdSDK.haseInit(), wraps option.listener so that load success or failure becomes onLoadResult,
 * builds the matching Ks ad object, sets its timeout and load listener, and calls load(). Until
 * init has succeeded, every show call reports false with a null ad.
 */
package org.nordaren.quaterex.normal.ks

import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup

import androidx.activity.ComponentActivity

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsCustomController
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.SdkConfig

import org.nordaren.quaterex.AdLoadListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.QuateRexConfig
import org.nordaren.quaterex.InternalSimpleAdListener
import org.nordaren.quaterex.InternalSimpleRewardAdListener
import org.nordaren.quaterex.SplashListener
import org.nordaren.quaterex.base.IAd
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.AdnAdProvider
import org.nordaren.quaterex.normal.AdnInitCallback
import org.nordaren.quaterex.option.BannerAdOption
import org.nordaren.quaterex.option.FeedAdOption
import org.nordaren.quaterex.option.FullVideoAdOption
import org.nordaren.quaterex.option.InterstitialAdOption
import org.nordaren.quaterex.option.RewardAdOption
import org.nordaren.quaterex.option.SplashAdOption

/**
 * Keeps no state of its own: the constructor values go straight to AdnAdProvider, and each show
 * call builds a new ad object.
 */
internal class KsAdProvider(application: Application, config: QuateRexConfig, app: NormalAdApp) : AdnAdProvider(application, config, app) {
    override fun init(callback: AdnInitCallback) {
        // When the SDK is absent, the callback is told false right away and no KsAdSDK call is
        // made.
        if (!QuateRex.isADNSdkExists(adnName())) {
            QuateRex.logger.w("快手联盟SDK未接入")
            callback.onInitComplete(this, false)
            return
        }

        val gradleVersion = QuateRex.getBuildFieldValue("KS_SDK_VERSION")
        val currentVersion = KsAdSDK.getSDKVersion()
        val currentVersions = currentVersion.split(".")
        val gradleVersions = gradleVersion.split(".")
        if (gradleVersions.size >= 3 && currentVersions.size >= 3) {
            var verIsDiff = false
            for (i in 0..2) {
                if (currentVersions[i] != gradleVersions[i]) {
                    verIsDiff = true
                    break
                }
            }
            if (verIsDiff) QuateRex.logger.w("快手联盟SDK当前版本与编译版本不一致，当前 = $currentVersion，编译 = $gradleVersion")
            else QuateRex.logger.d("快手联盟SDK版本：$currentVersion")
        } else {
            if (currentVersion == gradleVersion) {
                QuateRex.logger.d("快手联盟SDK版本：$currentVersion")
            } else {
                QuateRex.logger.w("快手联盟SDK当前版本与编译版本不一致，当前 = $currentVersion，编译 = $gradleVersion")
            }
        }

        // Notifications are always on, and the SDK's debug mode follows whether the QuateRex
        // logger is enabled.
        val builder = SdkConfig.Builder().appId(app.appId).showNotification(true)
            .debug(QuateRex.logger.enabled)
        // Each query the SDK makes is answered by reading config when the SDK calls it, so config
        // is read at query time rather than copied into the SDK config.
        builder.customController(object : KsCustomController() {
            override fun canReadLocation() = config.canReadLocation()

            override fun canUsePhoneState() = config.canReadPhoneState()

            // 已提供 OAID 时不让 SDK 自行获取
            override fun canUseOaid() = config.oaid.isNullOrBlank()

            // The elvis operator turns a missing IMEI into an empty string instead of null;
            // getOaid and getMacAddress do the same.
            override fun getImei() = config.imei ?: ""

            // Builds a new GPS-provider Location from config.location on every call, or returns
            // null when no location is set.
            override fun getLocation(): Location? {
                val local = config.location
                return if (local != null) {
                    val location = Location(LocationManager.GPS_PROVIDER)
                    location.latitude = local.latitude
                    location.longitude = local.longitude
                    // The config holds seconds and Location.time takes milliseconds, so 1500 s
                    // becomes 1_500_000 ms; the Long literal makes the multiplication use Long
                    // arithmetic.
                    location.time = local.secondsTimestamp * 1000L
                    location
                } else null
            }

            override fun canUseStoragePermission() = config.canUseStorage()

            override fun canReadInstalledPackages() = config.canReadAppList()

            override fun canUseMacAddress() = config.canReadMacAddress()

            override fun getOaid() = config.oaid ?: ""

            override fun getMacAddress() = config.macAddress ?: ""
        })
        // Both recommendation switches are set before the init task is queued, so they are already
        // applied when the SDK starts.
        KsAdSDK.setPersonalRecommend(config.isPersonalAdsEnabled)
        KsAdSDK.setProgrammaticRecommend(config.isProgrammaticAdsEnabled)
        // The start callback is attached before build(), so it travels inside the config passed to
        // init. onInitComplete is reported from this callback, not from init() itself.
        builder.setStartCallback(object : KsInitCallback {
            override fun onSuccess() {
                QuateRex.logger.d("快手联盟初始化成功，appid = ${app.appId}")
                callback.onInitComplete(this@KsAdProvider, true)
            }

            // The SDK's error code and message are logged at debug level, and the provider is
            // reported as not ready.
            override fun onFail(p0: Int, p1: String?) {
                QuateRex.logger.d("快手联盟初始化失败，code = $p0，msg = $p1，appId = ${app.appId}")
                callback.onInitComplete(this@KsAdProvider, false)
            }
        })

        // init and then start run on QuateRex.executor. This means init() returns before the SDK
        // is ready, and callers must wait for onInitComplete.
        QuateRex.executor.execute {
            KsAdSDK.init(application, builder.build())
            KsAdSDK.start()
        }
    }

    override fun showBanner(
        activity: ComponentActivity,
        container: ViewGroup,
        option: BannerAdOption,
        listener: AdLoadListener
    ) {
        // Banners are not supported here: the listener receives a null ad and false immediately.
        QuateRex.logger.e("快手联盟不支持横幅")
        listener.onLoadResult(null, false)
    }

    override fun showFeed(
        activity: ComponentActivity,
        container: ViewGroup,
        option: FeedAdOption,
        listener: AdLoadListener
    ) {
        // Loading is refused until the SDK says it has initialised.
        if (!KsAdSDK.haseInit()) {
            listener.onLoadResult(null, false)
            return
        }
        val userAdListener = option.listener
        // Success is reported to the load listener before the base onLoad runs. onLoadFail does
        // not call the base implementation, so a failure reaches the caller only through
        // onLoadResult.
        val innerListener = object : InternalSimpleAdListener(userAdListener) {
            override fun onLoad(ad: IAd) {
                listener.onLoadResult(ad, true)
                super.onLoad(ad)
            }

            override fun onLoadFail(ad: IAd?) {
                listener.onLoadResult(ad, false)
            }
        }
        // The ad receives the wrapping listener, then the option's timeout and the raw load
        // listener, and only then does load() start the request.
        val ad = KsFeedAd(activity, container, option, app, innerListener)
        ad.setLoadTimeoutMillis(option.loadTimeoutMillis)
        ad.setLoadListener(listener)
        ad.load()
    }

    override fun showFullVideo(
        activity: ComponentActivity,
        option: FullVideoAdOption,
        listener: AdLoadListener
    ) {
        if (!KsAdSDK.haseInit()) {
            listener.onLoadResult(null, false)
            return
        }
        val userAdListener = option.listener
        // Uses the same wrapping as showFeed: success is reported first and then passed to the
        // base onLoad, while failure is reported only to the load listener.
        val innerListener = object : InternalSimpleAdListener(userAdListener) {
            override fun onLoad(ad: IAd) {
                listener.onLoadResult(ad, true)
                super.onLoad(ad)
            }

            override fun onLoadFail(ad: IAd?) {
                listener.onLoadResult(ad, false)
            }
        }
        val ad = KsFullVideoAd(activity, option, app, innerListener)
        ad.setLoadTimeoutMillis(option.loadTimeoutMillis)
        ad.setLoadListener(listener)
        ad.load()
    }

    override fun showInterstitial(
        activity: ComponentActivity,
        option: InterstitialAdOption,
        listener: AdLoadListener
    ) {
        if (!KsAdSDK.haseInit()) {
            listener.onLoadResult(null, false)
            return
        }
        val userAdListener = option.listener
        // Same mapping as the other formats, applied to the interstitial option's listener.
        val innerListener = object : InternalSimpleAdListener(userAdListener) {
            override fun onLoad(ad: IAd) {
                listener.onLoadResult(ad, true)
                super.onLoad(ad)
            }

            override fun onLoadFail(ad: IAd?) {
                listener.onLoadResult(ad, false)
            }
        }
        val ad = KsInterstitialAd(activity, option, app, innerListener)
        ad.setLoadTimeoutMillis(option.loadTimeoutMillis)
        ad.setLoadListener(listener)
        ad.load()
    }

    override fun showReward(
        activity: ComponentActivity,
        option: RewardAdOption,
        listener: AdLoadListener
    ) {
        if (!KsAdSDK.haseInit()) {
            listener.onLoadResult(null, false)
            return
        }
        val userAdListener = option.listener
        // Uses InternalSimpleRewardAdListener around the reward option's listener; load results
        // are mapped the same way as in showFeed.
        val innerListener = object : InternalSimpleRewardAdListener(userAdListener) {
            override fun onLoad(ad: IAd) {
                listener.onLoadResult(ad, true)
                super.onLoad(ad)
            }

            override fun onLoadFail(ad: IAd?) {
                listener.onLoadResult(ad, false)
            }
        }
        val ad = KsRewardAd(activity, option, app, innerListener)
        ad.setLoadTimeoutMillis(option.loadTimeoutMillis)
        ad.setLoadListener(listener)
        ad.load()
    }

    override fun showSplash(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SplashAdOption,
        listener: SplashListener
    ) {
        if (!KsAdSDK.haseInit()) {
            listener.onLoadResult(null, false)
            return
        }
        val userAdListener = option.listener
        val innerListener = object : InternalSimpleAdListener(userAdListener) {
            // Splash clicks are absorbed here, because the base onClicked is never invoked for
            // this ad.
            override fun onClicked(ad: IAd) {
                // DO NOTHING
            }

            override fun onLoad(ad: IAd) {
                listener.onLoadResult(ad, true)
                super.onLoad(ad)
            }

            override fun onLoadFail(ad: IAd?) {
                listener.onLoadResult(ad, false)
            }
        }
        // Unlike the other formats, the splash ad also receives config, and its load result goes
        // to a SplashListener instead of a plain AdLoadListener.
        val ad = KsSplashAd(activity, container, config, option, app, innerListener)
        ad.setLoadTimeoutMillis(option.loadTimeoutMillis)
        ad.setLoadListener(listener)
        ad.load()
    }
}
