/*
 * Wraps a GDT UnifiedInterstitialAD as an interstitial ad. The flow matches the full-screen video
 * wrapper, but it calls loadAD and show instead of the full-screen calls and shows no loading
 * mask. The init block gets a code id from getCodeInfo, builds the SDK ad with a listener that
 * forwards events to the AdListener, and sets its video options. After doLoad, onRenderSuccess
 * either keeps the ad for show() when loadOnly is set or displays it at once. destroy releases the
 * SDK ad and the listener.
 */
package org.nordaren.quaterex.normal.gdt

import androidx.activity.ComponentActivity
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalInterstitialAd
import org.nordaren.quaterex.option.InterstitialAdOption
import org.nordaren.quaterex.utils.AdUtil

/*** GDT 插屏广告*/
class GdtInterstitialAd(
    activity: ComponentActivity, option: InterstitialAdOption, app: NormalAdApp, listener: AdListener
) : NormalInterstitialAd(activity, option, app, listener) {

    /**
     * Set only inside the getCodeInfo callback and reset to null by destroy; every method that
     * uses it checks it first.
     */
    private var interstitialAD: UnifiedInterstitialAD? = null

    init {
        val renderType = option.renderType ?: 0
        // If this callback has not run, there is no SDK ad, so doLoad is a no-op and isReady
        // returns false.
        getCodeInfo(renderType) { _, codeId ->
            interstitialAD = UnifiedInterstitialAD(activity, codeId, object : UnifiedInterstitialADListener {
                override fun onADReceive() {
                    QuateRex.logger.d("${logPrefix()} onADReceive")
                    this@GdtInterstitialAd.listener?.onLoad(this@GdtInterstitialAd)
                }

                // The failure is reported through callLoadFail. saveDisplayTime follows only for
                // errors that AdUtil.isGdtNoTryError accepts, matching the call made after an
                // exposure.
                override fun onNoAD(error: AdError?) {
                    QuateRex.logger.e("${logPrefix()} onNoAD，code = ${error?.errorCode}，msg = ${error?.errorMsg}")
                    callLoadFail()
                    if (AdUtil.isGdtNoTryError(error)) {
                        saveDisplayTime()
                    }
                }

                override fun onADOpened() {
                    QuateRex.logger.d("${logPrefix()} onADOpened")
                    // Once opened, the loaded ad is used up and isReady turns false.
                    adReady = false
                }

                override fun onADExposure() {
                    QuateRex.logger.d("${logPrefix()} onADExposure")
                    this@GdtInterstitialAd.listener?.onShow(this@GdtInterstitialAd)
                    saveDisplayTime()
                }

                override fun onADClicked() {
                    QuateRex.logger.d("${logPrefix()} onADClicked")
                    this@GdtInterstitialAd.listener?.onClicked(this@GdtInterstitialAd)
                }

                override fun onADLeftApplication() {
                    QuateRex.logger.d("${logPrefix()} onADLeftApplication")
                }

                override fun onADClosed() {
                    QuateRex.logger.d("${logPrefix()} onADClosed")
                    this@GdtInterstitialAd.listener?.onClose(this@GdtInterstitialAd)
                }

                override fun onRenderSuccess() {
                    QuateRex.logger.d("${logPrefix()} onRenderSuccess")
                    // A callback that arrives after destroy finds no ad and returns.
                    val ad = interstitialAD ?: return
                    val requestId = ad.extraInfo?.get("request_id")?.toString() ?: ""
                    // A repeated request_id for this adType is treated as a failed load. The early
                    // return skips cancelLoadTimeoutRunnable, so the timeout is still pending.
                    val shown = AdUtil.isGdtAdShown(adType(), requestId)
                    if (shown) {
                        QuateRex.logger.e("${logPrefix()} 广告request_id重复")
                        callLoadFail()
                        return
                    }
                    // Cancelling happens only for a new request_id. loadOnly keeps the ad for a
                    // later show(); otherwise it is shown on the constructor's activity straight
                    // away.
                    cancelLoadTimeoutRunnable()
                    if (option.loadOnly) {
                        adReady = true
                    } else {
                        showAd(activity)
                    }
                    this@GdtInterstitialAd.listener?.onRenderSuccess(this@GdtInterstitialAd)
                }

                override fun onRenderFail() {
                    QuateRex.logger.e("${logPrefix()} onRenderFail")
                    this@GdtInterstitialAd.listener?.onRenderFail(this@GdtInterstitialAd)
                }

                override fun onVideoCached() {
                    QuateRex.logger.d("${logPrefix()} onVideoCached")
                }
            })
            interstitialAD!!.setVideoOption(
                VideoOption.Builder().setAutoPlayPolicy(1)
                    .setAutoPlayMuted(option.muted).build()
            )
        }
    }

    internal fun showAd(activity: ComponentActivity) {
        // A failed load blocks showing. Unlike the full-screen variant, adReady is cleared before
        // the SDK show call.
        if (loadFailed) return
        adReady = false
        interstitialAD?.show(activity)
    }

    override fun doLoad() {
        if (interstitialAD != null) {
            // The timeout starts before loadAD, and onRenderSuccess cancels it. No loading mask is
            // used for interstitials.
            startLoadTimeoutRunnable()
            interstitialAD!!.loadAD()
        }
    }

    override fun isReady(): Boolean {
        // True only after a loadOnly render that has not been opened or shown, while the SDK ad
        // exists and is valid and no failure is recorded.
        return adReady && interstitialAD != null && interstitialAD!!.isValid && !loadFailed
    }

    override fun show() {
        if (isReady()) {
            // The activity field may be null, in which case the ready ad is not shown.
            activity?.let { showAd(it) }
        }
    }

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        adReady = false
        // After this, the listener is gone, so SDK callbacks reach no AdListener, and doLoad,
        // isReady and show have no effect.
        interstitialAD?.destroy()
        interstitialAD = null
        listener = null
    }
}
