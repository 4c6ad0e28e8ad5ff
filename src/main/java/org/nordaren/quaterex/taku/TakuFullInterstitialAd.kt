/*
 * Loads and shows a full-screen interstitial through Taku's ATInterstitial, for a slot chosen by
 * orientation. loadAd selects the slot, creates the loader, attaches a listener and starts the
 * request. The listener's load callback either marks the ad ready for a later show() or shows it
 * at once. option.loadingMask is shown while a request for immediate display runs, and it is
 * dismissed on display or failure. Lifecycle destruction calls destroy, which detaches the
 * loader's listeners.
 */
package org.nordaren.quaterex.taku

import app.ads.AdSourceStatusListener
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import app.quaterex.QuateRexManager
import app.settings.FullVideoAdRequest

class TakuFullInterstitialAd(activity: ComponentActivity, provider: TakuAdProvider, val option: FullVideoAdRequest
) : BaseTakuAd(activity, provider, option.adCallback) {
    /**
     * Created once per loadAd; destroy detaches its listeners but keeps the reference.
     */
    private var interstitial: ATInterstitial? = null

    /**
     * Dismisses option.loadingMask first so nothing stays shown after a failure, then logs, notifies
     * onFail, drops the callback and sets expired so showAd and isReady stop.
     */
    private fun fail(cause: String?) {
        option.loadingMask?.dismiss()
        cause?.let { QuateRexManager.logger.error("${getSimpleName()} $it") }
        adCallback?.onAdFailed(this)
        adCallback = null
        expired = true
    }

    override fun destroy() {
        QuateRexManager.logger.info("${getSimpleName()} destroy")
        ready = false
        interstitial?.apply {
            setAdSourceStatusListener(null)
            setAdDownloadListener(null)
            setAdListener(null)
            setAdMultipleLoadedListener(null)
        }
        adCallback = null
    }

    override fun isReady(): Boolean {
        // ready comes only from a load with option.loadOnly. The SDK's own readiness, or a load less
        // than 10000 ms old, keeps the result true: at t+4000 ms an SDK that is not ready still
        // counts, and at t+10000 ms it does not.
        return ready && (interstitial?.isAdReady() == true || System.currentTimeMillis() - loadTime < 10000) && !expired
    }

    override fun loadAd() {
        val act = activity
        if (act == null) {
            fail(null)
            return
        }
        // option.vertical picks the vertical slot type and otherwise landscape; the same type
        // string is used when the display time is saved.
        val type = if (option.vertical) "full_video_vertical" else "full_video_landscape"
        // Uses the same matching as the feed ad: enabled, the right type, a render type equal to
        // option.renderType (null as 0), and a code equal to option.codeId when a name is given; the first
        // match wins.
        val code = provider.media.slots.firstOrNull {
            it.enabled&& it.type == type
                    && (option.renderType ?: 0) == it.renderType
                    && (
                    option.codeId.isNullOrBlank()
                            || it.code == option.codeId
                    )
        }?.code
        if (code.isNullOrBlank()) {
            fail("没有可用广告位")
            return
        }
        interstitial = ATInterstitial(act, code)
        interstitial?.setAdSourceStatusListener(AdSourceStatusListener(this))
        interstitial?.setAdListener(object : ATInterstitialExListener {
            override fun onDeeplinkCallback(adInfo: ATAdInfo, isSuccess: Boolean) {
                QuateRexManager.logger.info("${getSimpleName()} onDeeplinkCallback，isSuccess = $isSuccess")
            }
            override fun onDownloadConfirm(activity: Context, atAdInfo: ATAdInfo, atNetworkConfirmInfo: ATNetworkConfirmInfo) {
                QuateRexManager.logger.info("${getSimpleName()} onDownloadConfirm")
            }
            override fun onInterstitialAdClicked(adInfo: ATAdInfo) {
                QuateRexManager.logger.info("${getSimpleName()} onInterstitialAdClicked")
                adCallback?.onAdClicked(this@TakuFullInterstitialAd)
            }
            override fun onInterstitialAdClose(adInfo: ATAdInfo) {
                QuateRexManager.logger.info("${getSimpleName()} onInterstitialAdClose")
                adCallback?.onAdClosed(this@TakuFullInterstitialAd)
            }
            override fun onInterstitialAdLoadFail(error: AdError?) {
                QuateRexManager.logger.error("${getSimpleName()} onInterstitialAdLoadFail，$error")
                fail(error?.toString())
            }
            override fun onInterstitialAdLoaded() {
                QuateRexManager.logger.info("${getSimpleName()} onInterstitialAdLoaded")
                adCallback?.onAdLoaded(this@TakuFullInterstitialAd)
                // Other requests show straight away, using the activity captured when loadAd
                // ran; load-only ones wait for show().
                if (option.loadOnly) {
                    ready = true
                    loadTime = System.currentTimeMillis()
                    adCallback?.onAdCompleted(this@TakuFullInterstitialAd)
                } else {
                    adCallback?.onAdCompleted(this@TakuFullInterstitialAd)
                    showAd(act)
                }
            }

            override fun onInterstitialAdReward(adInfo: ATAdInfo) {
                QuateRexManager.logger.info("${getSimpleName()} onInterstitialAdReward")
            }
            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                QuateRexManager.logger.info("${getSimpleName()} onInterstitialAdShow，${describeAdInfo(adInfo)}，eCPM：${formatPrice(adInfo?.ecpm, adInfo?.currency)}")
                // Display ends the waiting state of option.loadingMask and clears ready so the same
                // ad is not offered twice.
                option.loadingMask?.dismiss()
                adCallback?.onAdShown(this@TakuFullInterstitialAd)
                provider.saveDisplayTime(type)
                ready = false
            }
            override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo) {
                QuateRexManager.logger.info("${getSimpleName()} onInterstitialAdVideoEnd")
            }
            override fun onInterstitialAdVideoError(error: AdError) {
                QuateRexManager.logger.info("${getSimpleName()} onInterstitialAdVideoError，$error")
            }

            override fun onInterstitialAdVideoStart(adInfo: ATAdInfo) {
                QuateRexManager.logger.info("${getSimpleName()} onInterstitialAdVideoStart")
            }
        })
        // Only requests that display on load show option.loadingMask; load-only requests load without
        // it.
        if (!option.loadOnly)
            option.loadingMask?.show()
        interstitial?.load()
    }

    /**
     * Tied to the owner's lifecycle, so the listeners are detached when the owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    override fun show() {
        if (isReady()) {
            activity?.let { showAd(it) }
        }
    }

    private fun showAd(act: ComponentActivity) {
        // An expired ad is never shown; otherwise ready is cleared right after the show call.
        if (expired) {
            return
        }
        interstitial?.show(act)
        ready = false
    }
}
