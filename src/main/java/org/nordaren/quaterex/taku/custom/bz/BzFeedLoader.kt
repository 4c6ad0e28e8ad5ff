/*
 * Loads one native express ad from the network SDK and hands it to the mediation layer wrapped in
 * BzFeedExpressAd, using its eCPM as the bid price. The load method checks for an Activity context
 * and then runs on the UI thread. It starts the load timeout, creates the NativeAd with a
 * listener, and requests the ad at the container width. The listener cancels the timeout on both
 * success and failure. The same NativeAd backs the BzBiddingNotice used for win and loss reports.
 * Activity pause, resume and destroy events are forwarded to the ad, and destroy also runs
 * destory.
 */
package org.nordaren.quaterex.taku.custom.bz

import android.app.Activity
import android.view.View
import org.nordaren.quaterex.utils.UiUtils
import com.anythink.core.api.ATBiddingNotice
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.dalrilor.fusion.BeiZis
import com.dalrilor.fusion.NativeAd
import com.dalrilor.fusion.NativeAdListener
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.bean.ADN
import org.nordaren.quaterex.utils.ThreadUtils
import org.nordaren.quaterex.taku.custom.BaseAdnFeedLoader

/**
 * @Description: 倍孜信息流加载器
 */
class BzFeedLoader : BaseAdnFeedLoader() {
    private var notice: ATBiddingNotice? = null
    private var nativeAd: NativeAd? = null
    var adView: View? = null

    override fun adn(): ADN? {
        // Picks the provider media account named "dalrilor"; the result is null if none matches or
        // any link in the chain is null.
        return adProvider?.media?.accounts?.firstOrNull { it.name == "dalrilor" }
    }

    override fun biddingNotice(): ATBiddingNotice {
        // Once load has stored the notice, that instance is returned; before then, a new unstored
        // notice wraps the current nativeAd, which may still be null.
        return notice ?: BzBiddingNotice(nativeAd)
    }

    override fun destory() {
        super.destory()
        // Detaches the view from its parent before destroying the ad, then clears both fields so
        // later pause and resume calls do nothing.
        adView?.let { UiUtils.removeFromContainer(it) }
        nativeAd?.destroy()
        nativeAd = null
        adView = null
    }

    override fun getNetworkSDKVersion(): String? {
        // Returns an empty string when the SDK is unavailable, so the SDK's version call is
        // skipped.
        return if (QuateRexManager.isAdnSdkAvailable("dalrilor")) {
            BeiZis.getSdkVersion()
        } else {
            ""
        }
    }

    override fun load(localExtra: Map<String, Any>) {
        // A non-Activity context fails at once with code 111, before any timeout is started.
        if (context !is Activity) {
            val message = "context is not Activity"
            logE(message)
            callSuperLoadFail(111, message)
            return
        }
        ThreadUtils.runOnUiThread {
            startLoadTimeoutRunnable()
            // Captured by the listener; it stays null until onAdLoaded, so impression, click and
            // dislike events that arrive earlier are dropped by the safe calls.
            var expressAd: BzFeedExpressAd? = null
            nativeAd = NativeAd((context as Activity), adnSlotId, object : NativeAdListener {
                override fun onAdLoaded(view: View?) {
                    logD("onAdLoaded，ecpm = ¥${"%.2f".format((nativeAd?.eCPM ?: 0) / 100.0f)}")
                    cancelLoadTimeoutRunnable()
                    // A null view or an unset nativeAd fails the load with code 111 after the
                    // timeout has already been cancelled.
                    if (view == null || nativeAd == null) {
                        callSuperLoadFail(111, "view = null")
                        return
                    }
                    adView = view
                    val list = ArrayList<CustomNativeAd>()
                    expressAd = BzFeedExpressAd(this@BzFeedLoader, view)
                    list.add(expressAd!!)
                    // A negative eCPM is clamped to zero, so -1 is reported as 0.0; the value is
                    // in the same cents unit that the log divides by 100.
                    var ecpm: Double = nativeAd!!.eCPM.toDouble()
                    ecpm = if (ecpm < 0) 0.0 else ecpm
                    callSuperLoadSuccess(expressAd!!, ecpm)
                }

                override fun onAdShown() {
                    logD("onAdShown")
                    expressAd?.notifyAdImpression()
                }

                override fun onAdClick() {
                    expressAd?.notifyAdClicked()
                }

                override fun onAdClosed() {
                    logD("onAdClosed")
                }

                override fun onAdFailed(code: Int) {
                    // Known SDK codes map to fixed messages; any other code gets a generic
                    // message, and the raw code is still passed on as the failure code.
                    val msg = when (code) {
                        10000 -> "广告未初始化或初始化失败"
                        9999 -> "广告请求超时"
                        10001 -> "配置文件错误"
                        10100 -> "未发现此广告位"
                        10110 -> "广告类型不匹配"
                        10120 -> "广告请求时间过短"
                        3 -> "广告未填充"
                        10150 -> "没有广告位信息"
                        else -> {
                            "加载失败"
                        }
                    }
                    logE("onAdFailed，code = $code，msg = $msg")
                    cancelLoadTimeoutRunnable()
                    callSuperLoadFail(code, msg)
                }

                // This overload reports a dislike and passes the closed view to
                // takuFeedAd.closeIfChild.
                override fun onAdClosed(view: View?) {
                    logD("onAdClosed")
                    expressAd?.notifyAdDislikeClick()
                    takuFeedAd?.closeIfChild(view)
                }
            }, 5000L, 1)
            // Parses "key_width" from localExtra; a missing key or a non-integer value falls back
            // to the display width, while "720" gives 720.
            val containerW = try {
                localExtra["key_width"]!!.toString().toInt()
            } catch (e: Throwable) {
                UiUtils.getDisplayScreenWidth(context!!)
            }
            // Stored after the NativeAd exists, so biddingNotice returns this instance wrapping
            // the real ad.
            notice = BzBiddingNotice(nativeAd)
            nativeAd!!.loadAd(containerW, 0f)
        }
    }

    override fun onDestroy(activity: Activity?) {
        super.onDestroy(activity)
        // Activity destruction also releases the view and the ad through destory.
        destory()
    }

    override fun onPause(activity: Activity?) {
        super.onPause(activity)
        nativeAd?.pause()
    }

    override fun onResume(activity: Activity?) {
        super.onResume(activity)
        nativeAd?.resume()
    }
}
