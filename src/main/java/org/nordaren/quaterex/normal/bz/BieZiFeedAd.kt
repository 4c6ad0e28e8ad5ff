/*
 * Wraps an SDK NativeAd as a feed ad placed into the given container. doLoad resolves a code id
 * through getCodeInfo, arms the load timeout and lifecycle observer, and builds the NativeAd whose
 * callbacks drive everything else. A loaded view is either shown at once or, with option.loadOnly,
 * kept until show() is called. adReady, adView and loadFailed together decide readiness, and both
 * showAd and onAdShown clear adReady, so a view is put up at most once through show().
 */
package org.nordaren.quaterex.normal.bz

import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

import com.dalrilor.fusion.NativeAd
import com.dalrilor.fusion.NativeAdListener

import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalFeedAd
import org.nordaren.quaterex.option.FeedAdOption
import org.nordaren.quaterex.utils.UiUtils

class BieZiFeedAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: FeedAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalFeedAd(activity, container, option, app, listener) {

    /**
     * BeiZis - 信息流广告实例
     */
    private var nativeAd: NativeAd? = null

    /**
     * 广告view实例
     */
    private var adView: View? = null

    override fun show() {
        if (isReady()) showAd()
    }

    private fun showAd() {
        if (loadFailed) return
        adView?.apply {
            // The view is detached from any earlier parent first because addView fails on a view
            // that still has one; removeAllViews also drops whatever the container held.
            UiUtils.removeFromContainer(this)
            container.removeAllViews()
            container.addView(this)
        }
        // Clearing adReady makes later show() calls return early until a new load marks the ad
        // ready again.
        adReady = false
    }

    override fun isReady(): Boolean {
        return adReady
                && adView != null
                && !loadFailed
    }

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        unregisterLifecycleObserver()
        adView?.apply {
            UiUtils.removeFromContainer(this)
        }
        nativeAd?.destroy()
        nativeAd = null
        adReady = false
        listener = null
        // Listeners are nulled so SDK callbacks arriving after destroy notify nobody.
        loadListener = null
    }

    override fun doLoad() {
        nativeAd?.destroy()
        // A null renderType selects key 0 for getCodeInfo.
        val key = option.renderType ?: 0
        getCodeInfo(key) { theActivity, codeId ->
            startLoadTimeoutRunnable()
            registerLifecycleObserver()
            nativeAd = NativeAd(theActivity, codeId, object : NativeAdListener {

                override fun onAdLoaded(view: View?) {
                    QuateRex.logger.d("${logPrefix()} onAdLoaded，codeId = $codeId，ecpm = ${nativeAd?.eCPM}")
                    cancelLoadTimeoutRunnable()
                    adView = view
                    // With loadOnly the view waits for show(); otherwise it goes on screen now and
                    // adReady stays false. onLoad and onRenderSuccess then fire in both cases.
                    if (option.loadOnly) {
                        adReady = true
                    } else {
                        showAd()
                    }
                    listener?.onLoad(this@BieZiFeedAd)
                    listener?.onRenderSuccess(this@BieZiFeedAd)
                }

                // This overload only logs; the view overload below notifies the listener and drops
                // the lifecycle observer.
                override fun onAdClosed() {
                    QuateRex.logger.d("${logPrefix()} onAdClosed")
                }

                override fun onAdClosed(view: View?) {
                    QuateRex.logger.d("${logPrefix()} onAdClosed(view)")
                    listener?.onClose(this@BieZiFeedAd)
                    unregisterLifecycleObserver()
                }

                override fun onAdFailed(code: Int) {
                    // The message only feeds the log; every code, known or not, ends in the same
                    // callLoadFail.
                    val msg = when (code) {
                        9999 -> "广告请求超时"
                        10000 -> "广告未初始化或初始化失败"
                        10001 -> "配置文件错误"
                        10100 -> "未发现此广告位"
                        10110 -> "广告类型不匹配"
                        10120 -> "广告请求时间过短"
                        10150 -> "没有广告位信息"
                        3 -> "广告未填充"
                        else -> "加载失败"
                    }
                    QuateRex.logger.e("${logPrefix()} onAdFailed，code = $code，msg = $msg")
                    callLoadFail()
                }

                override fun onAdShown() {
                    QuateRex.logger.d("${logPrefix()} onAdShown")
                    listener?.onShow(this@BieZiFeedAd)
                    // Records the display time and clears adReady, so this load cannot be shown
                    // again through show().
                    saveDisplayTime()
                    adReady = false
                }

                override fun onAdClick() {
                    QuateRex.logger.d("${logPrefix()} onAdClicked")
                    listener?.onClicked(this@BieZiFeedAd)
                }
            }, 5000, 1)

            // A width of 0 or less falls back to the screen width, converted with px2dpF; the
            // height is passed as 0F.
            val adWidth = if (option.width > 0) option.width else UiUtils.getDisplayScreenWidth(theActivity)
            nativeAd!!.loadAd(UiUtils.px2dpF(theActivity, adWidth), 0F)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Forwards activity resume to the SDK ad when one exists.
        nativeAd?.resume()
    }
}
