/*
 * Connects the Pangle ad SDK to the QuateRex provider contract by first initialising the SDK and
 * then creating one ad object per show request. init checks that the SDK is present, builds a
 * TTAdConfig whose privacy and device-data answers all come from the shared QuateRexConfig, and
 * reports success or failure through AdnInitCallback. Every show method needs that initialisation
 * to have finished: it checks TTAdSdk.isSdkReady first, then builds the matching Pangle ad class.
 * It wraps option.listener so that load results also reach the caller's AdLoadListener, sets the
 * timeout and load listener, and calls load.
 */
package org.nordaren.quaterex.normal.csj

import android.app.Application
import android.view.ViewGroup

import androidx.activity.ComponentActivity

import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig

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
import org.nordaren.quaterex.utils.ThreadUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * 穿山甲广告供应商
 */
class PangleAdProvider(
    application: Application,
    config: QuateRexConfig,
    app: NormalAdApp
) : AdnAdProvider(application, config, app) {

    /**
     * Builds the extra data string passed to the SDK as a JSON array of name/value objects whose
     * values are "1" or "0". For example, personal ads on and shake off gives
     * [{"name":"personal_ads_type","value":"1"},{"name":"is_shake_ads","value":"0"}]. Any
     * exception yields an empty string, which init treats as "send no data".
     */
    private fun getData(): String {
        return try {
            val list = JSONArray()
            val personalAdsType = JSONObject()
            personalAdsType.put("name", "personal_ads_type")
            personalAdsType.put("value", if (config.isPersonalAdsEnabled) "1" else "0")

            val shakeType = JSONObject()
            shakeType.put("name", "is_shake_ads")
            shakeType.put("value", if (config.shakable()) "1" else "0")

            list.put(personalAdsType)
            list.put(shakeType)

            // The order of the two entries in the array follows the put calls above.
            list.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Always ends by calling callback.onInitComplete exactly once per path: at once with false
     * when the SDK is absent, otherwise from the start callback's success or fail.
     */
    override fun init(callback: AdnInitCallback) {
        // Without this check, the TTAdSdk calls below would run against an SDK that is not
        // present, so the method stops here and reports false.
        val exists = QuateRex.isADNSdkExists(adnName())
        if (!exists) {
            QuateRex.logger.w("穿山甲SDK未接入")
            callback.onInitComplete(this, false)
            return
        }
        // A mismatch between this hard-coded string and the build field is only logged as a
        // warning. Initialisation carries on either way.
        val target = "6.8.1.7"
        val sdkVersion = QuateRex.getBuildFieldValue("PANGLE_SDK_VERSION")
        if (target != sdkVersion) {
            QuateRex.logger.w("穿山甲SDK当前版本与编译版本不一致，当前 = $target，编译 = $sdkVersion")
        } else {
            QuateRex.logger.d("穿山甲SDK版本：$target")
        }

        // titleBarTheme(1) is passed as given. debug follows the logger switch, so SDK debug
        // output appears only when QuateRex logging is enabled.
        val builder = TTAdConfig.Builder()
            .appId(app.appId) //穿山甲AppId
            .titleBarTheme(1) //落地页主题
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .supportMultiProcess(config.supportMultiProcess()) //是否支持多进程
            .directDownloadNetworkType() //允许直接下载的网络状态集合
            .useMediation(false) //不使用聚合
            .debug(QuateRex.logger.enabled)  //随日志开关打开调试
        // Every permission and device identifier the SDK asks for is answered from config at the
        // moment the SDK calls in. Changes to config after init are therefore seen by later
        // queries.
        builder.customController(object : TTCustomController() {

            //是否允许读取应用列表
            override fun alist(): Boolean {
                return config.canReadAppList()
            }

            //设备IMEI
            override fun getDevImei(): String? {
                return config.imei
            }

            //开发者可返回已经获取到的oaid编号
            override fun getDevOaid(): String? {
                return config.oaid
            }

            //是否允许使用地理位置信息
            override fun isCanUseLocation(): Boolean {
                return config.canReadLocation()
            }

            //地理位置信息
            override fun getTTLocation(): LocationProvider? {
                // Takes a snapshot of config.location once per call. It returns null, meaning no
                // location, when none is set. Otherwise it returns a provider fixed to that
                // latitude and longitude.
                val location = config.location
                return if (location != null) {
                    object : LocationProvider {
                        override fun getLatitude(): Double {
                            return location.latitude
                        }

                        override fun getLongitude(): Double {
                            return location.longitude
                        }
                    }
                } else {
                    null
                }
            }

            override fun isCanUsePhoneState(): Boolean {
                return config.canReadPhoneState()
            }

            override fun getMacAddress(): String? {
                return config.macAddress
            }

            override fun isCanUseWifiState(): Boolean {
                return config.canReadMacAddress()
            }

            override fun isCanUseWriteExternal(): Boolean {
                return config.canUseStorage()
            }

            // The custom app list and IMEI list are always null and OAID use is always allowed.
            // Only the personal-ads flag comes from config.
            override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
                return object : IMediationPrivacyConfig {
                    override fun getCustomAppList(): List<String>? {
                        return null
                    }

                    override fun getCustomDevImeis(): List<String>? {
                        return null
                    }

                    override fun isCanUseOaid(): Boolean {
                        return true
                    }

                    /**
                     * This and isProgrammaticRecommend are always opposites. With personal ads
                     * enabled, limit is false and programmatic recommend is true.
                     */
                    override fun isLimitPersonalAds(): Boolean {
                        return !config.isPersonalAdsEnabled
                    }

                    override fun isProgrammaticRecommend(): Boolean {
                        return config.isPersonalAdsEnabled
                    }
                }
            }

            override fun isCanUseAndroidId(): Boolean {
                return config.canUseAndroidId()
            }
        })

        // A blank result, including the empty string returned on an exception, leaves builder.data
        // unset.
        val data = getData()
        if (data.isNotBlank())
            builder.data(data)

        // TTAdSdk.init must run before TTAdSdk.start. The success or fail callback of start is
        // what finally answers the caller.
        ThreadUtils.runOnUiThread {
            //初始化sdk
            TTAdSdk.init(application, builder.build())
            //启动sdk
            TTAdSdk.start(object : TTAdSdk.Callback {
                // The provider passes itself, not the anonymous callback, so the caller can tell
                // which provider finished.
                override fun success() {
                    QuateRex.logger.d("穿山甲初始化成功，appId = " + app.appId)
                    callback.onInitComplete(this@PangleAdProvider, true)
                }

                // On failure only the code and message are logged; the caller just gets false.
                override fun fail(code: Int, msg: String?) {
                    QuateRex.logger.e("穿山甲初始化失败，code = $code，msg = $msg，appId = " + app.appId)
                    callback.onInitComplete(this@PangleAdProvider, false)
                }

            })
        }
    }

    /**
     * Shared pattern for all show methods: if the SDK is not ready, report a failure with a null
     * ad at once and never construct an ad object.
     */
    override fun showBanner(
        activity: ComponentActivity,
        container: ViewGroup,
        option: BannerAdOption,
        listener: AdLoadListener
    ) {
        // This guards against show calls that arrive before init's start callback succeeded.
        if (!TTAdSdk.isSdkReady()) {
            listener.onLoadResult(null, false)
            return
        }

        // The listener is nulled after its first result, so whichever of onLoad or onLoadFail
        // fires first is the only one reported through this wrapper. Later callbacks are dropped.
        var tempListener: AdLoadListener? = listener
        val pangle = PangleBannerAd(
            activity,
            container,
            option,
            app,
            object : InternalSimpleAdListener(option.listener) {
                // The caller hears about the load before the base listener's onLoad runs.
                override fun onLoad(ad: IAd) {
                    tempListener?.onLoadResult(ad, true)
                    tempListener = null
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    tempListener?.onLoadResult(ad, false)
                    tempListener = null
                }
            }
        )
        // The timeout and load listener are set before load(), because load starts the request
        // that uses them.
        pangle.setLoadTimeoutMillis(option.loadTimeoutMillis)
        pangle.setLoadListener(listener)
        pangle.load()
    }

    /**
     * Unlike the banner, this wrapper calls listener on every onLoad or onLoadFail with no
     * one-shot guard.
     */
    override fun showFeed(
        activity: ComponentActivity,
        container: ViewGroup,
        option: FeedAdOption,
        listener: AdLoadListener
    ) {
        if (!TTAdSdk.isSdkReady()) {
            listener.onLoadResult(null, false)
            return
        }

        // onLoad reports success and then defers to the base listener. onLoadFail reports failure
        // without calling the base implementation.
        val pangle = PangleFeedAd(activity, container, option, app, object : InternalSimpleAdListener(
            option.listener
        ) {
            override fun onLoad(ad: IAd) {
                listener.onLoadResult(ad, true)
                super.onLoad(ad)
            }

            // A failed load may pass a null ad, which is handed on to the caller unchanged.
            override fun onLoadFail(ad: IAd?) {
                listener.onLoadResult(ad, false)
            }
        })
        pangle.setLoadTimeoutMillis(option.loadTimeoutMillis)
        pangle.setLoadListener(listener)
        pangle.load()
    }

    /**
     * Has no container, so the ad object receives only the activity, option, app and wrapper.
     */
    override fun showFullVideo(
        activity: ComponentActivity,
        option: FullVideoAdOption,
        listener: AdLoadListener
    ) {
        if (!TTAdSdk.isSdkReady()) {
            listener.onLoadResult(null, false)
            return
        }

        val pangle = PangleFullVideoAd(activity, option, app, object : InternalSimpleAdListener(
            option.listener
        ) {
            override fun onLoad(ad: IAd) {
                listener.onLoadResult(ad, true)
                super.onLoad(ad)
            }

            override fun onLoadFail(ad: IAd?) {
                listener.onLoadResult(ad, false)
            }
        })
        pangle.setLoadTimeoutMillis(option.loadTimeoutMillis)
        pangle.setLoadListener(listener)
        pangle.load()
    }

    /**
     * Follows the same ready-check, wrap, configure and load sequence as the full-screen video.
     */
    override fun showInterstitial(
        activity: ComponentActivity,
        option: InterstitialAdOption,
        listener: AdLoadListener
    ) {
        if (!TTAdSdk.isSdkReady()) {
            listener.onLoadResult(null, false)
            return
        }

        val pangle = PangleInterstitialAd(
            activity, option, app, object : InternalSimpleAdListener(option.listener) {
                override fun onLoad(ad: IAd) {
                    listener.onLoadResult(ad, true)
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    listener.onLoadResult(ad, false)
                }
            })
        pangle.setLoadTimeoutMillis(option.loadTimeoutMillis)
        pangle.setLoadListener(listener)
        pangle.load()
    }

    /**
     * Uses InternalSimpleRewardAdListener as the base, so reward callbacks reach option.listener.
     * Load results are bridged to the caller in the same way as the other formats.
     */
    override fun showReward(
        activity: ComponentActivity,
        option: RewardAdOption,
        listener: AdLoadListener
    ) {
        if (!TTAdSdk.isSdkReady()) {
            listener.onLoadResult(null, false)
            return
        }

        val pangle = PangleRewardAd(
            activity,
            option,
            app,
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
        pangle.setLoadTimeoutMillis(option.loadTimeoutMillis)
        pangle.setLoadListener(listener)
        pangle.load()
    }

    /**
     * The caller here is a SplashListener, which receives the same onLoadResult calls as
     * AdLoadListener callers elsewhere.
     */
    override fun showSplash(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SplashAdOption,
        listener: SplashListener
    ) {
        if (!TTAdSdk.isSdkReady()) {
            listener.onLoadResult(null, false)
            return
        }

        // The splash ad is the only format whose wrapper also overrides onCreate.
        val pangle =
            PangleSplashAd(activity, container, option, app, object : InternalSimpleAdListener(
                option.listener
            ) {
                // The empty body means the base listener's onCreate handling is not run for splash
                // ads.
                override fun onCreate(ad: IAd) {
                }

                override fun onLoad(ad: IAd) {
                    listener.onLoadResult(ad, true)
                    super.onLoad(ad)
                }

                override fun onLoadFail(ad: IAd?) {
                    listener.onLoadResult(ad, false)
                }
            })
        pangle.setLoadTimeoutMillis(option.loadTimeoutMillis)
        pangle.setLoadListener(listener)
        pangle.load()
    }
}
