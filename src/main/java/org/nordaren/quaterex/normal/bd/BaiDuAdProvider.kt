/*
 * Connects the Baidu ad SDK to the QuateRex providers. init checks that the SDK is present and
 * compares its version with the build field, then configures and starts the SDK on
 * QuateRex.executor. The SDK's success callback sets isInit. Each show method reads isInit: if it
 * is false, the method reports a failed load; otherwise it builds the matching Baidu ad with a
 * listener that forwards load results to the caller, sets the timeout and load listener, and
 * starts loading. Banners are not supported and always report failure.
 */
package org.nordaren.quaterex.normal.bd

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.AdSettings
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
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

internal class BaiDuAdProvider(
    application: Application,
    config: QuateRexConfig,
    app: NormalAdApp
) : AdnAdProvider(application, config, app) {

    /**
     * Only the SDK success callback sets this to true. Until then every show method except banner
     * reports failure at once, so a call made before init finishes fails instead of waiting.
     */
    private var isInit: Boolean = false

    override fun init(callback: AdnInitCallback) {
        // Returns before any Baidu class is used and reports init as not successful.
        if (!QuateRex.isADNSdkExists(adnName())) {
            QuateRex.logger.w("百度联盟SDK未接入")
            return callback.onInitComplete(this, false)
        }
        val dependentSdkVersion = QuateRex.getBuildFieldValue("BAIDU_SDK_VERSION")
        val baiDuSdkVersion = AdSettings.getSDKVersion()
        // A version mismatch is only logged and init carries on.
        if (baiDuSdkVersion != dependentSdkVersion) {
            QuateRex.logger.w("百度联盟SDK当前版本与编译版本不一致，当前 = $baiDuSdkVersion，编译 = $dependentSdkVersion")
        } else {
            QuateRex.logger.d("百度联盟SDK版本：$baiDuSdkVersion")
        }
        // The SDK is configured and started inside a task handed to QuateRex.executor. init itself
        // does not wait, so the result reaches callback only through the listener below.
        QuateRex.executor.execute {
            BDAdConfig.Builder()
                .setAppsid(app.appId)
                .setDialogParams(
                    BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build()
                )
                .setDebug(config.isDebugMode)
                .setLpMultiProcess(config.supportMultiProcess())
                .setCloseShake(!config.shakable())
                .setWXAppid(config.wxAppId)
                .setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
                    override fun success() {
                        QuateRex.logger.d("百度联盟初始化成功，appsid = ${app.appId}")
                        // isInit is set before callback is told, so ads requested from inside that
                        // callback already pass the isInit check.
                        isInit = true
                        callback.onInitComplete(this@BaiDuAdProvider, true)
                    }

                    override fun fail() {
                        QuateRex.logger.e("百度联盟初始化失败")
                        // isInit stays false after a failure, so later show calls keep reporting
                        // failure.
                        callback.onInitComplete(this@BaiDuAdProvider, false)
                    }
                })
                .build(application)
                .init()
            // These permission flags are set in the same task right after init() is called, and
            // they are applied again on each call to init.
            MobadsPermissionSettings.setPermissionAppList(config.canReadAppList())
            MobadsPermissionSettings.setPermissionLocation(config.canReadLocation())
            MobadsPermissionSettings.setPermissionReadDeviceID(config.canReadPhoneState())
            MobadsPermissionSettings.setPermissionStorage(config.canUseStorage())
            // Personalised ads are limited exactly when the config disables them.
            MobadsPermissionSettings.setLimitPersonalAds(!config.isPersonalAdsEnabled)
        }
    }

    override fun showBanner(
        activity: ComponentActivity,
        container: ViewGroup,
        option: BannerAdOption,
        listener: AdLoadListener
    ) {
        QuateRex.logger.e("百度联盟不支持横幅")
        // Always answers with a null ad and false, whatever the init state.
        listener.onLoadResult(null, false)
    }

    override fun showFeed(
        activity: ComponentActivity,
        container: ViewGroup,
        option: FeedAdOption,
        listener: AdLoadListener
    ) {
        if (!isInit) {
            return listener.onLoadResult(null, false)
        }
        val app = app
        val ad = BaiDuFeedAd(
            activity = activity,
            container = container,
            option = option,
            app = app,
            listener = object : InternalSimpleAdListener(option.listener) {
                override fun onLoad(ad: IAd) {
                    listener.onLoadResult(ad, true)
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    listener.onLoadResult(ad, false)
                }
            }
        )
        // Timeout and load listener are set before load() is called, so both are in place while
        // loading runs.
        ad.setLoadTimeoutMillis(option.loadTimeoutMillis)
        ad.setLoadListener(listener)
        ad.load()
    }

    override fun showFullVideo(
        activity: ComponentActivity,
        option: FullVideoAdOption,
        listener: AdLoadListener
    ) {
        if (!isInit) {
            return listener.onLoadResult(null, false)
        }
        val app = app
        val ad = BaiDuFullVideoAd(
            activity = activity,
            option = option,
            app = app,
            listener = object : InternalSimpleAdListener(option.listener) {
                override fun onLoad(ad: IAd) {
                    listener.onLoadResult(ad, true)
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    listener.onLoadResult(ad, false)
                }
            }
        )
        ad.setLoadTimeoutMillis(option.loadTimeoutMillis)
        ad.setLoadListener(listener)
        ad.load()
    }

    override fun showInterstitial(
        activity: ComponentActivity,
        option: InterstitialAdOption,
        listener: AdLoadListener
    ) {
        if (!isInit) {
            return listener.onLoadResult(null, false)
        }
        val app = app
        val ad = BaiDuInterstitialAd(
            activity = activity,
            option = option,
            app = app,
            listener = object : InternalSimpleAdListener(option.listener) {
                override fun onLoad(ad: IAd) {
                    listener.onLoadResult(ad, true)
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    listener.onLoadResult(ad, false)
                }
            }
        )
        ad.setLoadTimeoutMillis(option.loadTimeoutMillis)
        ad.setLoadListener(listener)
        ad.load()
    }

    override fun showReward(
        activity: ComponentActivity,
        option: RewardAdOption,
        listener: AdLoadListener
    ) {
        if (!isInit) {
            return listener.onLoadResult(null, false)
        }
        val app = app
        val ad = BaiDuRewardAd(
            activity = activity,
            option = option,
            app = app,
            listener = object : InternalSimpleRewardAdListener(option.listener) {
                override fun onLoad(ad: IAd) {
                    listener.onLoadResult(ad, true)
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    listener.onLoadResult(ad, false)
                }
            }
        )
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
        if (!isInit) {
            return listener.onLoadResult(null, false)
        }
        val app = app
        val ad = BaiDuSplashAd(
            activity = activity,
            container = container,
            option = option,
            app = app,
            listener = object : InternalSimpleAdListener(option.listener) {
                // This empty override means the base class's onCreate handling does not run for
                // splash ads, unlike the other ad types.
                override fun onCreate(ad: IAd) {
                }

                override fun onLoad(ad: IAd) {
                    listener.onLoadResult(ad, true)
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    listener.onLoadResult(ad, false)
                }
            }
        )
        ad.setLoadTimeoutMillis(option.loadTimeoutMillis)
        // The SplashListener is passed as the load listener here, so an ad that casts its load
        // listener to SplashListener can reach onFinish.
        ad.setLoadListener(listener)
        ad.load()
    }

}
