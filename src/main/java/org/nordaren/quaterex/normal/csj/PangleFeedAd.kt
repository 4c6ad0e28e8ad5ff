/*
 * Loads one express feed ad through the Pangle SDK and places its view in the given container,
 * reporting load, render, show, click, dislike and close to the AdListener. doLoad resolves a code
 * id, sizes the slot to a fixed width with height left to the SDK, starts the load timeout, and on
 * load wires the dislike and interaction callbacks before notifying onLoad and rendering. With
 * loadOnly the rendered ad only becomes ready and show() attaches it later. nativeExpressAd and
 * adReady are shared by isReady, show, showAd and destroy.
 */
package org.nordaren.quaterex.normal.csj

import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalFeedAd
import org.nordaren.quaterex.option.FeedAdOption
import org.nordaren.quaterex.utils.UiUtils

class PangleFeedAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: FeedAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalFeedAd(activity, container, option, app, listener) {
    /**
     * Holds the one ad from the most recent load; it is destroyed when a new result arrives or on
     * destroy.
     */
    private var nativeExpressAd: TTNativeExpressAd? = null

    override fun doLoad() {
        val renderType = option.renderType ?: 0
        getCodeInfo(renderType) { activity, codeId ->
            val width = if (option.width <= 0) UiUtils.getDisplayScreenWidth(activity) else option.width
            // The accepted height is passed as 0f, so only the width is fixed for the express
            // view.
            val adSlot = AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(UiUtils.px2dpF(activity, width.toFloat()), 0f)
                .setAdLoadType(TTAdLoadType.LOAD).build()
            val adNative = TTAdSdk.getAdManager().createAdNative(activity)
            // The timeout is armed before the request and cancelled only once a non-empty result
            // arrives.
            startLoadTimeoutRunnable()
            adNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, msg: String?) {
                    QuateRex.logger.e("${logPrefix()}($codeId) onError，code = $code, msg = $msg")
                    // The failure is reported first; error code 20001 additionally records a
                    // display time afterwards.
                    callLoadFail()
                    if (code == 20001) {
                        saveDisplayTime()
                    }
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd?>?) {
                    QuateRex.logger.d("${logPrefix()}($codeId) onNativeExpressAdLoad，size = ${ads?.size}")
                    // The previous ad is destroyed even when the new result is empty, so a failed
                    // reload leaves no ad behind.
                    nativeExpressAd?.expressAdView?.let {
                        UiUtils.removeFromContainer(it)
                    }
                    nativeExpressAd?.destroy()
                    nativeExpressAd = null
                    // Unlike the banner, this check does not look at loadFailed, so a result that
                    // arrives after the timeout is still used.
                    if (ads.isNullOrEmpty()) {
                        callLoadFail()
                        return
                    }
                    cancelLoadTimeoutRunnable()
                    nativeExpressAd = ads[0]
                    nativeExpressAd!!.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                        override fun onShow() {}

                        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                            QuateRex.logger.d("${logPrefix()}($codeId) onSelected, position = $position, value = $value")
                            listener?.onDislike(this@PangleFeedAd, value)
                        }

                        override fun onCancel() {}
                    })
                    // This listener type also reports onAdDismiss, which is forwarded as onClose.
                    nativeExpressAd!!.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                        override fun onAdDismiss() {
                            QuateRex.logger.d("${logPrefix()}($codeId) onAdDismiss")
                            listener?.onClose(this@PangleFeedAd)
                        }

                        override fun onAdClicked(view: View?, type: Int) {
                            QuateRex.logger.d("${logPrefix()}($codeId) onAdClicked, type = $type")
                            listener?.onClicked(this@PangleFeedAd)
                        }

                        override fun onAdShow(view: View?, type: Int) {
                            QuateRex.logger.d("${logPrefix()}($codeId) onAdShow, type = $type")
                            listener?.onShow(this@PangleFeedAd)
                            saveDisplayTime()
                            // Once the ad has been shown, adReady goes back to false, so isReady
                            // stays false until another render with loadOnly.
                            adReady = false
                        }

                        override fun onRenderFail(view: View?, msg: String?, code: Int) {
                            QuateRex.logger.e("${logPrefix()}($codeId) onRenderFail, code = $code，msg = $msg")
                            listener?.onRenderFail(this@PangleFeedAd)
                        }

                        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                            QuateRex.logger.d("${logPrefix()}($codeId) onRenderSuccess, width = $width，height = $height")
                            if (option.loadOnly) {
                                adReady = true
                            } else {
                                showAd()
                            }
                            listener?.onRenderSuccess(this@PangleFeedAd)
                        }
                    })
                    // onLoad fires only after both callbacks are attached, and before render, so
                    // the caller learns of the load before any render result.
                    listener?.onLoad(this@PangleFeedAd)
                    nativeExpressAd!!.render()
                }
            })
        }
    }

    override fun show() {
        if (!isReady()) {
            return
        }
        showAd()
    }

    override fun isReady(): Boolean {
        // The ad counts as ready only if the flag is set, an ad is held and the load has not
        // failed.
        return adReady && nativeExpressAd != null && !loadFailed
    }

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        // The view is detached from its parent before the SDK object is destroyed, so the
        // container does not keep a view of a destroyed ad.
        nativeExpressAd?.expressAdView?.let {
            UiUtils.removeFromContainer(it)
        }
        nativeExpressAd?.destroy()
        nativeExpressAd = null
        adReady = false
        // Clearing the listener silences any SDK callbacks that still arrive after destroy.
        listener = null
    }

    private fun showAd() {
        if (loadFailed) {
            return
        }
        // Detaching the view from any earlier parent and emptying the container leaves this ad's
        // view as the container's only child.
        nativeExpressAd?.expressAdView?.let {
            UiUtils.removeFromContainer(it)
            container.removeAllViews()
            container.addView(it)
        }
        adReady = false
    }
}
