/*
 * Loads one express native ad from the com.qq.e SDK per doLoad call and shows it in the container
 * as a NormalFeedAd. Each load resolves the code info, starts the load timeout and builds a fresh
 * NativeExpressAD that requests one ad. onADLoaded first discards the previous view, then rejects
 * an empty result or a request_id that AdUtil reports as already shown, and otherwise stores the
 * view and renders it. A successful render either attaches the view at once or only marks it ready
 * for show() when loadOnly is set. Exposure records the display time and clears readiness, and
 * destroy releases the view and the listener.
 */
package org.nordaren.quaterex.normal.gdt

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalFeedAd
import org.nordaren.quaterex.option.FeedAdOption
import org.nordaren.quaterex.utils.AdUtil
import org.nordaren.quaterex.utils.UiUtils

class GdtFeedAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: FeedAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalFeedAd(activity, container, option, app, listener) {

    /**
     * Replaced on every load callback and destroyed on the next load or on destroy.
     */
    internal var adView: NativeExpressADView? = null

    override fun isReady(): Boolean {
        // A view that is already visible on screen counts as not ready; a null view fails the
        // isValid check.
        if (adReady && (adView?.isShown != true) && adView?.isValid == true && !loadFailed) return true
        return false
    }

    override fun doLoad() {
        getCodeInfo(option.renderType ?: 0) { activity, codeId ->
            startLoadTimeoutRunnable()
            // A width of 0 or less becomes MATCH_PARENT; the height always wraps the content.
            val size = ADSize(
                if (option.width > 0) option.width else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val nativeExpressAD = NativeExpressAD(activity, size, codeId, object : NativeExpressAD.NativeExpressADListener {

                override fun onADLoaded(list: MutableList<NativeExpressADView>?) {
                    QuateRex.logger.d("${logPrefix()} onADLoaded")
                    // The old view is destroyed before the new list is checked, so even a failed
                    // reload leaves no previous ad behind.
                    adView?.let {
                        UiUtils.removeFromContainer(it)
                        it.destroy()
                    }
                    adView = null
                    if (list.isNullOrEmpty()) {
                        callLoadFail()
                        return
                    }
                    val ad = list[0]
                    // Falls back to an empty string when extraInfo or the key is absent.
                    val requestId = ad.extraInfo?.get("request_id")?.toString() ?: ""
                    // A request_id already seen is destroyed and treated as a load failure instead
                    // of being shown twice.
                    if (AdUtil.isGdtAdShown(adType(), requestId)) {
                        QuateRex.logger.e("${logPrefix()} 广告request_id重复")
                        ad.destroy()
                        callLoadFail()
                        return
                    }
                    adView = ad
                    // The timeout is cancelled only once a usable view has been stored.
                    cancelLoadTimeoutRunnable()
                    listener?.onLoad(this@GdtFeedAd)
                    // render leads to onRenderSuccess or onRenderFail below.
                    ad.render()
                }

                override fun onRenderSuccess(p0: NativeExpressADView?) {
                    QuateRex.logger.d("${logPrefix()} onRenderSuccess")
                    if (option.loadOnly) adReady = true else showAd()
                    listener?.onRenderSuccess(this@GdtFeedAd)
                }

                override fun onRenderFail(p0: NativeExpressADView?) {
                    QuateRex.logger.e("${logPrefix()} onRenderFail")
                    // A render failure only notifies the listener; it does not call callLoadFail,
                    // and adView stays set.
                    listener?.onRenderFail(this@GdtFeedAd)
                }

                override fun onADExposure(p0: NativeExpressADView?) {
                    QuateRex.logger.d("${logPrefix()} onADExposure")
                    listener?.onShow(this@GdtFeedAd)
                    saveDisplayTime()
                    adReady = false
                }

                override fun onADClicked(p0: NativeExpressADView?) {
                    QuateRex.logger.d("${logPrefix()} onADClicked")
                    listener?.onClicked(this@GdtFeedAd)
                }

                override fun onADClosed(p0: NativeExpressADView?) {
                    QuateRex.logger.d("${logPrefix()} onADClosed")
                    listener?.onClose(this@GdtFeedAd)
                }

                override fun onADLeftApplication(p0: NativeExpressADView?) {
                    QuateRex.logger.d("${logPrefix()} onADLeftApplication")
                }

                override fun onNoAD(error: AdError?) {
                    QuateRex.logger.e("${logPrefix()} onNoAD，code = ${error?.errorCode}，msg = ${error?.errorMsg}")
                    callLoadFail()
                    // Matching errors also record a display time, as an exposure would.
                    if (AdUtil.isGdtNoTryError(error)) {
                        saveDisplayTime()
                    }
                }

            })
            // Video creatives start muted when they autoplay.
            nativeExpressAD.setVideoOption(VideoOption.Builder().setAutoPlayPolicy(1).setAutoPlayMuted(true).build())
            // Asks for exactly one ad, which matches onADLoaded using only list[0].
            nativeExpressAD.loadAD(1)
        }
    }

    override fun show() {
        if (isReady()) {
            showAd()
        }
    }

    internal fun showAd() {
        if (loadFailed) return
        val view = adView
        if (view != null) {
            // The view is detached from any earlier parent before the container is cleared, so
            // addView does not meet a view that still has a parent.
            UiUtils.removeFromContainer(view)
            container.removeAllViews()
            container.addView(view)
        }
        adReady = false
    }

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        adView?.let {
            UiUtils.removeFromContainer(it)
            it.destroy()
        }
        adView = null
        // Unlike the banner, destroy also clears adReady, so isReady is false straight away.
        adReady = false
        listener = null
    }
}
