/*
 * Wraps an SDK splash ad as a loader built on BaseAdnSplashLoader. load clears ready, then on the
 * UI thread builds the ad with a listener, starts the base timeout and requests the ad at the
 * loader's width and height converted to dp. A load success or failure cancels that timeout before
 * reporting to the base class, and clicks, shows and dismissal go to mImpressionListener. The
 * ready flag, set only in onAdLoaded, backs isAdReady. show places the ad in a container, and
 * onDestroy cancels and drops it.
 */
package org.nordaren.quaterex.taku.custom.bz

import android.app.Activity
import android.view.ViewGroup
import org.nordaren.quaterex.utils.UiUtils
import com.anythink.core.api.ATBiddingNotice
import com.dalrilor.fusion.AdListener
import com.dalrilor.fusion.BeiZis
import com.dalrilor.fusion.SplashAd
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.bean.ADN
import org.nordaren.quaterex.taku.custom.BaseAdnSplashLoader

class BzSplashLoader : BaseAdnSplashLoader() {
    private var splashAd: SplashAd? = null
    private var notice: ATBiddingNotice? = null
    /**
     * Nothing but load clears this flag, so it stays true after the ad has been shown or
     * destroyed.
     */
    private var ready = false

    /**
     * Returns the account named "dalrilor", or null when there is no provider, no media or no
     * matching account.
     */
    override fun adn(): ADN? = adProvider?.media?.accounts?.find { it.name == "dalrilor" }

    /**
     * Falls back to a notice that wraps the current splashAd, which is null before load and after
     * onDestroy.
     */
    override fun biddingNotice(): ATBiddingNotice = notice?: BzBiddingNotice(splashAd)

    override fun getNetworkSDKVersion(): String? {
        return if (QuateRexManager.isAdnSdkAvailable("dalrilor")) BeiZis.getSdkVersion() else ""
    }

    override fun isAdReady(): Boolean = ready

    override fun load(localExtra: Map<String, Any>) {
        // Rejects a non-Activity context with code 1002 before the SDK is touched.
        if (context !is Activity) {
            callSuperLoadFail(1002, "context not activity")
            return
        }
        ready = false
        org.nordaren.quaterex.utils.ThreadUtils.runOnUiThread {
            splashAd = SplashAd(context!!, null, adnSlotId, object : AdListener {
                override fun onAdClosed() {
                    logD("onAdClosed")
                    mImpressionListener?.onSplashAdDismiss()
                }

                override fun onAdFailedToLoad(code: Int) {
                    // Unknown codes get the generic message, and the raw code still goes to
                    // callSuperLoadFail.
                    val msg = when (code) {
                        10000 -> "广告未初始化或初始化失败"
                        10001 -> "配置文件错误"
                        10100 -> "未发现此广告位"
                        10110 -> "广告类型不匹配"
                        10120 -> "广告请求时间过短"
                        10150 -> "没有广告位信息"
                        3 -> "广告未填充"
                        9999 -> "广告请求超时"
                        else -> "加载失败"
                    }
                    logE("onAdFailedToLoad，code = $code，msg = $msg")
                    // Cancelling first stops the timeout started in load from running once this
                    // result is known.
                    cancelTimeoutRunnable()
                    callSuperLoadFail(code, msg)
                }

                // Countdown ticks are ignored.
                override fun onAdTick(millisUntilFinished: Long) {
                }

                override fun onAdClicked() {
                    logD("onAdClicked")
                    mImpressionListener?.onSplashAdClicked()
                }

                override fun onAdShown() {
                    logD("onAdShown")
                    mImpressionListener?.onSplashAdShow()
                }

                override fun onAdLoaded() {
                    ready = true
                    // For example, an ecpm of 250 logs as ¥2.50.
                    logD("onAdLoaded，ecpm = ¥${String.format("%.2f", (splashAd?.ecpm?: 0).toFloat() / 100)}")
                    cancelTimeoutRunnable()
                    if (clientBidding) {
                        // A negative or unreadable ecpm is reported as 0.0.
                        val ecpm = try {
                            splashAd!!.ecpm.toDouble().let { if (it < 0) 0.0 else it }
                        } catch (t: Throwable) {
                            0.0
                        }
                        callSuperLoadSuccess(ecpm)
                    } else {
                        callSuperLoadSuccess()
                    }
                }
            }, 5000)
            // The timeout starts before loadAd, so it also covers a request that never calls back.
            startTimeoutRunnable()
            logD("加载广告，width = $width，height = $height")
            // width and height are converted by UiUtils.px2dp before being passed to the SDK.
            splashAd!!.loadAd(UiUtils.px2dp(context!!, width), UiUtils.px2dp(context!!, height))
            notice = BzBiddingNotice(splashAd)
        }
    }

    override fun show(activity: Activity?, container: ViewGroup?) {
        // A null container shows nothing. Otherwise the container's existing views are removed
        // before the ad is shown in it.
        container?.let {
            it.removeAllViews()
            splashAd?.show(it)
        }
    }

    override fun onDestroy(activity: Activity?) {
        super.onDestroy(activity)
        // After cancel, the field is nulled, so a later show or biddingNotice finds no ad.
        splashAd?.cancel(null)
        splashAd = null
    }
}
