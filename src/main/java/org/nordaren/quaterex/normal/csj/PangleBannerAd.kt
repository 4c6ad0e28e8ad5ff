/*
 * Loads one express banner through the Pangle SDK into the given container and reports each stage
 * to the AdListener. doLoad resolves the code info, sizes the slot, starts the load timeout and
 * requests the ad. On load it attaches dislike and interaction listeners and calls render. A
 * successful render either shows the view at once or, with loadOnly, only marks it ready so that a
 * later show() attaches it. ttAd and adReady are the state that isReady, show, showAd and destroy
 * read and reset.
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
import org.nordaren.quaterex.normal.NormalBannerAd
import org.nordaren.quaterex.option.BannerAdOption
import org.nordaren.quaterex.utils.UiUtils

class PangleBannerAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: BannerAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalBannerAd(activity, container, option, app, listener) {
    /**
     * Holds the single banner kept from the last successful load; it is replaced on every load
     * result and cleared by destroy.
     */
    private var ttAd: TTNativeExpressAd? = null

    override fun doLoad() {
        // A missing renderType falls back to 0 before the code info is looked up.
        val renderType = option.renderType ?: 0
        getCodeInfo(renderType) { activity, codeInfo ->
            val size = getViewSize(activity, codeInfo)
            // getViewSize returns pixels, but the SDK expects the accepted size in dp, so both
            // sides are converted with px2dpF; only one ad is requested.
            val adSlot = AdSlot.Builder().setCodeId(codeInfo.codeId).setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(UiUtils.px2dpF(activity, size.width), UiUtils.px2dpF(activity, size.height))
                .build()
            val adNative = TTAdSdk.getAdManager().createAdNative(activity)
            // The timeout starts before the request, so a slow response can set loadFailed before
            // onNativeExpressAdLoad runs.
            startLoadTimeoutRunnable()
            adNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, msg: String?) {
                    QuateRex.logger.e("${logPrefix()} onError，code = $code，msg = $msg")
                    // Error code 20001 still records a display time before the failure is
                    // reported; every other code only reports the failure.
                    if (code == 20001) {
                        saveDisplayTime()
                    }
                    callLoadFail()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd?>?) {
                    // Any previous banner is destroyed before the new result is checked, so an
                    // empty or late result also drops the old ad.
                    ttAd?.expressAdView?.let {
                        UiUtils.removeFromContainer(it)
                    }
                    ttAd?.destroy()
                    ttAd = null
                    QuateRex.logger.d("${logPrefix()} onNativeExpressAdLoad，size = ${ads?.size}")
                    // A result that arrives after loadFailed is already set is treated as a
                    // failure, so the listener never gets both a failure and a load.
                    if (ads.isNullOrEmpty() || loadFailed) {
                        ads?.forEach { it?.destroy() }
                        callLoadFail()
                        return
                    }
                    cancelLoadTimeoutRunnable()
                    listener?.onLoad(this@PangleBannerAd)
                    ttAd = ads[0]
                    // With no loopInterval, the carousel interval defaults to 30 * 1000 = 30000
                    // milliseconds.
                    ttAd!!.setSlideIntervalTime(option.loopInterval ?: 30 * 1000)
                    ttAd!!.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                        override fun onShow() {}

                        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                            QuateRex.logger.d("${logPrefix()} onSelected, position = $position, value = $value")
                            listener?.onDislike(this@PangleBannerAd, value)
                        }

                        override fun onCancel() {}
                    })
                    ttAd!!.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View?, type: Int) {
                            QuateRex.logger.d("${logPrefix()} onAdClicked, type = $type")
                            listener?.onClicked(this@PangleBannerAd)
                        }

                        override fun onAdShow(view: View?, type: Int) {
                            QuateRex.logger.d("${logPrefix()} onAdShow, type = $type")
                            listener?.onShow(this@PangleBannerAd)
                            saveDisplayTime()
                            adReady = false
                        }

                        override fun onRenderFail(view: View?, msg: String?, code: Int) {
                            QuateRex.logger.e("${logPrefix()} onRenderFail, code = $code，msg = $msg")
                            listener?.onRenderFail(this@PangleBannerAd)
                        }

                        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                            QuateRex.logger.d("${logPrefix()} onRenderSuccess, width = $width，height = $height")
                            // With loadOnly the rendered view is not attached yet; isReady turns
                            // true and show() attaches it later.
                            if (option.loadOnly) {
                                adReady = true
                            } else {
                                showAd()
                            }
                            listener?.onRenderSuccess(this@PangleBannerAd)
                        }
                    })
                    // The listeners must be set before render, because render triggers
                    // onRenderSuccess or onRenderFail.
                    ttAd!!.render()
                }
            })
        }
    }

    override fun isReady(): Boolean {
        // All three conditions must hold, so a destroyed ad (null ttAd) or a timed-out load never
        // counts as ready, even if adReady is still set.
        return adReady && ttAd != null && !loadFailed
    }

    override fun show() {
        if (!isReady()) {
            return
        }
        showAd()
    }

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        ttAd?.destroy()
        ttAd = null
        adReady = false
        // Dropping the listener stops any SDK callback that arrives after destroy from reaching
        // the caller.
        listener = null
    }

    private fun showAd() {
        if (loadFailed) {
            return
        }
        // The view is first detached from any parent and the container is emptied, so the
        // container holds exactly this one banner view.
        ttAd?.expressAdView?.let {
            UiUtils.removeFromContainer(it)
            container.removeAllViews()
            container.addView(it)
        }
        // Clearing adReady makes a repeated show() return early until the flag is set again.
        adReady = false
    }
}
