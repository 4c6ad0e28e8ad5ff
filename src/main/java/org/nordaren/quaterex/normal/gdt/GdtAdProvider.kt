/*
 * Connects the library to the GDT ad SDK behind the shared AdnAdProvider contract. init checks
 * that the SDK is present, warns if the integrated version differs from the build field, and
 * writes personalization, privacy, app-list and channel settings into GlobalSetting. It then
 * starts the SDK on QuateRex.executor and reports the outcome through AdnInitCallback. The isInit
 * flag, set only when start succeeds, gates every show method, so init must finish successfully
 * before any ad can load. Each show method wraps the caller's listener, builds a Gdt ad object,
 * sets its timeout and loadListener, calls load(), and then pushes user data via
 * AdUtil.setGdtUserData.
 */
package org.nordaren.quaterex.normal.gdt

import android.app.Application
import android.view.ViewGroup

import androidx.activity.ComponentActivity

import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.managers.status.SDKStatus

import org.nordaren.quaterex.AdLoadListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.QuateRexConfig
import org.nordaren.quaterex.SplashListener
import org.nordaren.quaterex.InternalSimpleAdListener
import org.nordaren.quaterex.InternalSimpleRewardAdListener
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
import org.nordaren.quaterex.utils.AdUtil

internal class GdtAdProvider(application: Application, config: QuateRexConfig, app: NormalAdApp) :
    AdnAdProvider(application, config, app) {

    /**
     * Written only in onStartSuccess, which may run on the executor thread. It stays false when
     * the SDK is missing or start fails, so each show call then reports a failed load with a null
     * ad.
     */
    private var isInit: Boolean = false

    override fun init(callback: AdnInitCallback) {
        // When the SDK is absent, the callback fires synchronously on the caller's thread with
        // false, before any GlobalSetting call is made.
        if (!QuateRex.isADNSdkExists(adnName())) {
            QuateRex.logger.w("优量汇SDK未接入")
            callback.onInitComplete(this, false)
            return
        }
        val buildVersion = QuateRex.getBuildFieldValue("GDT_SDK_VERSION")
        val sdkVersion = SDKStatus.getIntegrationSDKVersion()
        // A mismatch is only logged; init carries on with whatever SDK version is integrated.
        if (sdkVersion != buildVersion) {
            QuateRex.logger.w("优量汇SDK当前版本与编译版本不一致，当前 = $sdkVersion，编译 = $buildVersion")
        } else {
            QuateRex.logger.d("优量汇SDK版本：$sdkVersion")
        }

        // 是否开启个性化广告，“1” = 关闭
        GlobalSetting.setPersonalizedState(if (config.isPersonalAdsEnabled) 0 else 1)
        // 是否允许采集已安装应用信息
        GlobalSetting.setEnableCollectAppInstallStatus(config.canReadAppList())
        // 隐私信息授权
        val privacy = hashMapOf(
            "mac_address" to config.canReadMacAddress(),
            "android_id" to config.canUseAndroidId(),
            "device_id" to config.canReadPhoneState(),
            "location" to config.canReadLocation()
        )
        // Each flag comes straight from config, so a false value withholds that identifier from
        // the SDK.
        GlobalSetting.setAgreeReadPrivacyInfo(privacy)
        // 声明已获取用户隐私授权
        GlobalSetting.setAgreePrivacyStrategy(true)
        // 声明渠道信息
        val channel = when (config.channel()) {
            "xiaomi" -> 10          // 小米
            "huawei" -> 8           // 华为
            "vivo" -> 7             // VIVO
            "oppo" -> 6             // OPPO
            "tencent" -> 9          // 应用宝
            "baidu" -> 12           // 百度
            "meizu" -> 13           // 魅族
            else -> 999             // 其他渠道
        }
        // Any channel string not listed above, such as "samsung", falls through to 999.
        GlobalSetting.setChannel(channel)

        // Captured here because, inside the anonymous OnStartListener below, `this` refers to the
        // listener object rather than the provider.
        val adnAdBridge = this
        // SDK init and start run on QuateRex.executor, so init returns before the result is known.
        // The callback may arrive on another thread, once, with true or false.
        QuateRex.executor.execute {
            // The app id is registered before start is requested. start reports only through the
            // listener below, and initWithoutStart alone never sets isInit.
            GDTAdSdk.initWithoutStart(application, app.appId)
            GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
                override fun onStartFailed(e: Exception?) {
                    QuateRex.logger.e("优量汇初始化失败，${e?.message}")
                    // There is no retry on this path. isInit stays false, so later show calls keep
                    // failing until init runs again and succeeds.
                    callback.onInitComplete(adnAdBridge, false)
                }

                override fun onStartSuccess() {
                    QuateRex.logger.d("优量汇初始化成功，appId = ${app.appId}")
                    // Set before the callback so that a show call made from inside onInitComplete
                    // already sees the SDK as ready.
                    isInit = true
                    callback.onInitComplete(adnAdBridge, true)
                }
            })
        }
    }

    override fun showBanner(
        activity: ComponentActivity,
        container: ViewGroup,
        option: BannerAdOption,
        listener: AdLoadListener
    ) {
        // Same guard as in every show method: the caller gets one immediate failure with a null
        // ad, and no ad object is created.
        if (!isInit) {
            listener.onLoadResult(null, false)
            return
        }
        // Cleared after the first result, so the caller hears at most one load result through this
        // wrapper, even if onLoad or onLoadFail is called again.
        var bridgeListener: AdLoadListener? = listener
        val ad = GdtBannerAd(
            activity, container, option, app,
            object : InternalSimpleAdListener(option.listener) {
                override fun onLoad(ad: IAd) {
                    bridgeListener?.onLoadResult(ad, true)
                    bridgeListener = null
                    // The caller gets the result before super forwards the event to
                    // option.listener. onLoadFail does not call super, so the base class's failure
                    // handling is skipped.
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    bridgeListener?.onLoadResult(ad, false)
                    bridgeListener = null
                }
            }
        )
        // The timeout and loadListener are assigned before load() so that they apply to this load.
        ad.loadTimeoutMillis = option.loadTimeoutMillis
        ad.loadListener = listener
        ad.load()
        // Runs after load() has been started, not before it.
        AdUtil.setGdtUserData(config)
    }

    override fun showFeed(
        activity: ComponentActivity,
        container: ViewGroup,
        option: FeedAdOption,
        listener: AdLoadListener
    ) {
        if (!isInit) {
            listener.onLoadResult(null, false)
            return
        }
        val ad = GdtFeedAd(
            activity, container, option, app,
            object : InternalSimpleAdListener(option.listener) {
                override fun onLoad(ad: IAd) {
                    // Unlike the banner path, this listener is not cleared, so every onLoad or
                    // onLoadFail call reaches the caller.
                    listener.onLoadResult(ad, true)
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    listener.onLoadResult(ad, false)
                }
            }
        )
        ad.loadTimeoutMillis = option.loadTimeoutMillis
        ad.loadListener = listener
        ad.load()
        AdUtil.setGdtUserData(config)
    }

    override fun showFullVideo(
        activity: ComponentActivity,
        option: FullVideoAdOption,
        listener: AdLoadListener
    ) {
        if (!isInit) {
            listener.onLoadResult(null, false)
            return
        }
        val ad = GdtFullVideoAd(
            activity, option, app,
            object : InternalSimpleAdListener(option.listener) {
                // Same wrapping as the feed path: the result goes to the caller first, then super
                // forwards the event to option.listener.
                override fun onLoad(ad: IAd) {
                    listener.onLoadResult(ad, true)
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    listener.onLoadResult(ad, false)
                }
            }
        )
        ad.loadTimeoutMillis = option.loadTimeoutMillis
        ad.loadListener = listener
        ad.load()
        AdUtil.setGdtUserData(config)
    }

    override fun showInterstitial(
        activity: ComponentActivity,
        option: InterstitialAdOption,
        listener: AdLoadListener
    ) {
        if (!isInit) {
            listener.onLoadResult(null, false)
            return
        }
        val ad = GdtInterstitialAd(
            activity, option, app,
            object : InternalSimpleAdListener(option.listener) {
                // Same pattern as full video. Only the load success and failure events are
                // intercepted here; the rest go through the base listener.
                override fun onLoad(ad: IAd) {
                    listener.onLoadResult(ad, true)
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    listener.onLoadResult(ad, false)
                }
            }
        )
        ad.loadTimeoutMillis = option.loadTimeoutMillis
        ad.loadListener = listener
        ad.load()
        AdUtil.setGdtUserData(config)
    }

    override fun showReward(
        activity: ComponentActivity,
        option: RewardAdOption,
        listener: AdLoadListener
    ) {
        if (!isInit) {
            listener.onLoadResult(null, false)
            return
        }
        val ad = GdtRewardAd(
            activity, option, app,
            object : InternalSimpleRewardAdListener(option.listener) {
                override fun onLoad(ad: IAd) {
                    listener.onLoadResult(ad, true)
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    listener.onLoadResult(ad, false)
                }
            }
        )
        ad.loadTimeoutMillis = option.loadTimeoutMillis
        ad.loadListener = listener
        ad.load()
        AdUtil.setGdtUserData(config)
    }

    override fun showSplash(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SplashAdOption,
        listener: SplashListener
    ) {
        if (!isInit) {
            listener.onLoadResult(null, false)
            return
        }
        val ad = GdtSplashAd(
            activity, container, option, app,
            object : InternalSimpleAdListener(option.listener) {
                // 开屏广告不转发onCreate
                override fun onCreate(ad: IAd) {
                }

                // Only load success and failure are bridged to the SplashListener. Every other
                // event except onCreate goes through the base class to option.listener.
                override fun onLoad(ad: IAd) {
                    listener.onLoadResult(ad, true)
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    listener.onLoadResult(ad, false)
                }
            }
        )
        ad.loadTimeoutMillis = option.loadTimeoutMillis
        // The SplashListener is stored as the ad's loadListener, in the same way as the
        // AdLoadListener in the other show methods.
        ad.loadListener = listener
        ad.load()
        AdUtil.setGdtUserData(config)
    }
}
