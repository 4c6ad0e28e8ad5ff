/*
 * Plugs the BeiZis SDK into the provider contract. init checks that the SDK is present, waits
 * briefly for an OAID, then initializes the SDK on the UI thread and reports the outcome to the
 * AdnInitCallback. Only feed, interstitial and splash ads are built; banner, full-screen video and
 * reward requests report failure at once. Each supported show method refuses until a successful
 * SDK init sets isInit. It then creates the ad with a listener that forwards load success and
 * failure to the AdLoadListener, sets its timeout and load listener, and calls load.
 */
package org.nordaren.quaterex.normal.bz

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import com.dalrilor.fusion.BeiZis
import com.dalrilor.fusion.InitializeListener
import org.nordaren.quaterex.AdLoadListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.QuateRexConfig
import org.nordaren.quaterex.InternalSimpleAdListener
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

@Keep
internal class DalriLorAdProvider(
    application: Application, config: QuateRexConfig, app: NormalAdApp
) : AdnAdProvider(application, config, app) {

    /**
     * Set only in onInitSuccess and never reset here; every supported show method checks it first.
     */
    private var isInit = false

    override fun init(callback: AdnInitCallback) {
        if (!QuateRex.isADNSdkExists(adnName())) {
            QuateRex.logger.w("倍孜SDK未接入")
            callback.onInitComplete(this, false)
            return
        }

        // The build-time value is only compared and logged; a mismatch does not stop init.
        val editVersion = QuateRex.getBuildFieldValue("DALRILOR_FUSION_SDK_VERSION")
        val currentVersion = BeiZis.getSdkVersion()
        if (currentVersion != editVersion) {
            QuateRex.logger.w("倍孜SDK当前版本与编译版本不一致，当前 = $currentVersion，编译 = $editVersion")
        } else {
            QuateRex.logger.d("倍孜SDK版本：${currentVersion}")
        }

        // Runs off the calling thread because the wait below sleeps.
        QuateRex.executor.execute {
            // 最多等待1秒获取OAID
            var oaid: String? = null
            val start = System.currentTimeMillis()
            // Polls config.oaid every 50 ms for up to 1000 ms, about 20 tries; e.g. a value that
            // appears at 120 ms is read on the poll after the third sleep, at about 150 ms.
            while (System.currentTimeMillis() - start < 1000) {
                oaid = config.oaid
                if (oaid.isNullOrBlank()) {
                    Thread.sleep(50)
                } else {
                    break
                }
            }

            // Without an OAID the SDK is not initialized at all, and isInit stays false.
            if (oaid.isNullOrBlank()) {
                QuateRex.logger.e("OAID获取失败，无法初始化倍孜SDK")
                callback.onInitComplete(this, false)
                return@execute
            }

            // Init and the settings that follow are all made on the UI thread.
            ThreadUtils.runOnUiThread {
                BeiZis.init(application, app.appId, object : InitializeListener {
                    // Guards against a repeated success callback, so the init callback gets
                    // success at most once.
                    private var hadHandleSuccess = false

                    override fun onInitSuccess() {
                        if (hadHandleSuccess) {
                            return
                        }
                        hadHandleSuccess = true
                        isInit = true
                        callback.onInitComplete(this@DalriLorAdProvider, true)
                    }

                    // Failure is logged and reported to the callback; isInit stays false.
                    override fun onInitFailed(code: Int, errMsg: String?) {
                        QuateRex.logger.e("倍孜 init failed，code = $code，errMsg = $errMsg")
                        callback.onInitComplete(this@DalriLorAdProvider, false)
                    }
                }, null, oaid)
                // Personalized ads are limited when programmatic ads are disabled, and
                // shake-triggered ads are closed when the config forbids shaking.
                BeiZis.setLimitPersonalAds(!config.isProgrammaticAdsEnabled)
                BeiZis.setSupportPersonalized(config.isPersonalAdsEnabled)
                if (!config.shakable()) {
                    BeiZis.closeShakeAd()
                }

                QuateRex.logger.d("倍孜初始化成功，appId = ${app.appId}，oaid = $oaid")
                // Success is reported from onInitSuccess, which also sets isInit.
            }
        }
    }

    override fun showBanner(
        activity: ComponentActivity, container: ViewGroup, option: BannerAdOption,
        listener: AdLoadListener
    ) {
        // 不支持横幅
        QuateRex.logger.e("倍孜不支持横幅")
        // Reports failure with no ad so the caller can move on.
        listener.onLoadResult(null, false)
    }

    override fun showFeed(
        activity: ComponentActivity, container: ViewGroup, option: FeedAdOption,
        listener: AdLoadListener
    ) {

        // Before a successful init, the request fails at once without creating an ad.
        if (!isInit) {
            listener.onLoadResult(null, false)
            return
        }

        val app = this.app
        // Wraps option.listener: load success goes to the AdLoadListener before the base onLoad
        // runs. Load failure reaches only the AdLoadListener, since that override does not call
        // super.
        val ad = BieZiFeedAd(activity, container, option, app, object : InternalSimpleAdListener(option.listener) {
            override fun onLoad(ad: IAd) {
                listener.onLoadResult(ad, true)
                super.onLoad(ad)
            }

            override fun onLoadFail(ad: IAd?) {
                listener.onLoadResult(ad, false)
            }
        }).also {
            // Timeout and load listener are set before load() so the load sees them.
            it.loadTimeoutMillis = option.loadTimeoutMillis
            it.loadListener = listener
        }
        ad.load()
    }

    override fun showFullVideo(
        activity: ComponentActivity, option: FullVideoAdOption, listener: AdLoadListener
    ) {
        // 不支持全屏视频
        QuateRex.logger.e("倍孜不支持全屏视频")
        listener.onLoadResult(null, false)
    }

    override fun showInterstitial(
        activity: ComponentActivity, option: InterstitialAdOption, listener: AdLoadListener
    ) {
        if (!isInit) {
            listener.onLoadResult(null, false)
            return
        }

        val app = this.app
        // Same wiring as the feed path, but with no container passed in.
        val ad = DalriLorInterstitialAd(activity, option, app, object : InternalSimpleAdListener(option.listener) {
            override fun onLoad(ad: IAd) {
                listener.onLoadResult(ad, true)
                super.onLoad(ad)
            }

            override fun onLoadFail(ad: IAd?) {
                listener.onLoadResult(ad, false)
            }
        }).also {
            it.loadTimeoutMillis = option.loadTimeoutMillis
            it.loadListener = listener
        }
        ad.load()
    }

    override fun showReward(
        activity: ComponentActivity, option: RewardAdOption, listener: AdLoadListener
    ) {
        // 不支持激励视频
        QuateRex.logger.e("倍孜不支持激励视频")
        listener.onLoadResult(null, false)
    }

    override fun showSplash(
        activity: ComponentActivity, container: ViewGroup, option: SplashAdOption,
        listener: SplashListener
    ) {
        if (!isInit) {
            listener.onLoadResult(null, false)
            return
        }

        val app = this.app
        val ad = DalriLorSplashAd(activity, container, option, app, object : InternalSimpleAdListener(option.listener) {
            // Empty override, so the base onCreate handling is skipped for splash ads.
            override fun onCreate(ad: IAd) {
            }

            override fun onLoad(ad: IAd) {
                // The SplashListener receives the result the same way an AdLoadListener does in
                // the other paths.
                listener.onLoadResult(ad, true)
                super.onLoad(ad)
            }

            override fun onLoadFail(ad: IAd?) {
                listener.onLoadResult(ad, false)
            }
        }).also {
            it.loadTimeoutMillis = option.loadTimeoutMillis
            it.loadListener = listener
        }
        ad.load()
    }

}
