/*
 * Wraps a Pangle full-screen video ad. doLoad resolves a code id, builds an AdSlot and asks the
 * SDK to load it. The load callback stores the ad through setAd and fires onLoad. The cache
 * callback then either marks the ad ready (loadOnly) or shows it at once. setAd attaches an
 * interaction listener that forwards show, click and close events to the AdListener. The callbacks
 * share adReady, loadFailed and fullScreenVideoAd. isReady needs all three to agree, and showAd
 * clears the stored ad after handing it to the SDK.
 */
package org.nordaren.quaterex.normal.csj

import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalFullVideoAd
import org.nordaren.quaterex.option.FullVideoAdOption
import org.nordaren.quaterex.utils.ThreadUtils

/**
 * 穿山甲插全封装
 * @param activity ComponentActivity
 * @param option FullVideoAdOption
 * @param app NormalAdApp
 * @param listener AdListener
 */
internal class PangleFullVideoAd(
    activity: ComponentActivity,
    option: FullVideoAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalFullVideoAd(activity, option, app, listener) {

    /**
     * Holds the loaded ad until showAd passes it to the SDK and sets it back to null. setAd keeps
     * only the first non-null value it receives.
     */
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null

    /**
     * Clears readiness, the ad and the listener, so any later SDK callback finds listener null and
     * its listener?. calls do nothing.
     */
    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        adReady = false
        fullScreenVideoAd = null
        this.listener = null
    }

    /**
     * 设置广告
     */
    private fun setAd(ttFullScreenVideoAd: TTFullScreenVideoAd?) {
        // Both onFullScreenVideoAdLoad and onFullScreenVideoCached call setAd. Once an ad is
        // stored, the second call returns here, so the interaction listener is attached only once.
        if (this.fullScreenVideoAd != null) {
            return
        }
        this.fullScreenVideoAd = ttFullScreenVideoAd
        ttFullScreenVideoAd?.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                QuateRex.logger.d("${logPrefix()} onAdShow")
                listener?.onShow(adObj = this@PangleFullVideoAd)
                // Records the display time, dismisses the loading mask shown in doLoad, and clears
                // adReady so isReady turns false once the ad is on screen.
                saveDisplayTime()
                option.loadingMask?.dismiss()
                adReady = false
            }

            override fun onAdVideoBarClick() {
                QuateRex.logger.d("${logPrefix()} onAdVideoBarClick")
                listener?.onClicked(adObj = this@PangleFullVideoAd)
            }

            override fun onAdClose() {
                QuateRex.logger.d("${logPrefix()} onAdClose")
                listener?.onClose(adObj = this@PangleFullVideoAd)
            }

            override fun onVideoComplete() {
                QuateRex.logger.d("${logPrefix()} onVideoComplete")
            }

            override fun onSkippedVideo() {
                QuateRex.logger.d("${logPrefix()} onSkippedVideo")
            }
        })
    }

    override fun doLoad() {
        // renderType falls back to 0 when it is unset. The lambda receives the activity and code
        // id used for the request.
        getCodeInfo(option.renderType ?: 0) { activity, codeId ->
            val adSlot = AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setAdLoadType(TTAdLoadType.LOAD)
                .build()
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            // The timeout starts before the request. Of the callbacks here, only
            // onFullScreenVideoAdLoad cancels it.
            startLoadTimeoutRunnable()
            // In loadOnly mode nothing is shown right away, so no mask appears. Otherwise the mask
            // stays up until onAdShow dismisses it.
            if (!option.loadOnly) {
                option.loadingMask?.show()
            }
            ttAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    QuateRex.logger.e("${logPrefix()} onError，code = $code，msg = $msg")
                    // Error code 20001 also records the display time before the load is reported
                    // as failed.
                    if (code == 20001) {
                        saveDisplayTime()
                    }
                    callLoadFail()
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    QuateRex.logger.d("${logPrefix()} onFullScreenVideoAdLoad")
                    cancelLoadTimeoutRunnable()
                    listener?.onLoad(adObj = this@PangleFullVideoAd)
                    setAd(ad)
                }

                override fun onFullScreenVideoCached() {
                }

                // In loadOnly mode this only sets adReady and waits for show(). Otherwise it
                // displays at once using the activity from getCodeInfo. onRenderSuccess fires in
                // both cases, after that step.
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    QuateRex.logger.d("${logPrefix()} onFullScreenVideoCached")
                    setAd(ad)
                    if (option.loadOnly) {
                        adReady = true
                    } else {
                        showAd(activity)
                    }
                    listener?.onRenderSuccess(adObj = this@PangleFullVideoAd)
                }
            })
        }
    }

    override fun isReady(): Boolean {
        // Example: cached in loadOnly mode gives adReady true and a stored ad, so this returns
        // true. After showAd or onAdShow, adReady is false, so it returns false.
        return adReady && fullScreenVideoAd != null && !loadFailed
    }

    override fun show() {
        if (isReady()) {
            // activity is the nullable base-class field. When it is null, show does nothing.
            activity?.let { showAd(activity = it) }
        }
    }

    /**
     * 展示广告
     */
    internal fun showAd(activity: ComponentActivity) {
        // The cache callback calls showAd directly, bypassing isReady, so loadFailed is checked
        // again here.
        if (this.loadFailed) {
            return
        }
        ThreadUtils.runOnUiThread {
            fullScreenVideoAd?.showFullScreenVideoAd(
                activity,
                TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                "全屏视频"
            )
            // After the ad is handed off it is set to null, so a repeated showAd without a new
            // load shows nothing.
            fullScreenVideoAd = null
        }
        adReady = false
    }
}
