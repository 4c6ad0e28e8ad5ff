/*
 * Wraps a Taku interstitial so that one request loads, optionally caches, and then shows a single
 * ad, forwarding SDK events to the request's callback. loadAd picks a slot that is enabled and
 * matches the orientation type, the render type (null counts as 0) and codeId when one is given.
 * It then builds an ATInterstitial with a listener and loads it. In load-only mode a loaded ad
 * waits for show(); otherwise the load callback shows it at once. The ready, loadTime and expired
 * state gates every show, and fail or destroy detach the callback.
 */
package org.nordaren.quaterex.taku

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import app.ads.AdSourceStatusListener
import app.settings.InterstitialAdRequest
import app.quaterex.QuateRexManager

/**
 * Taku 插屏广告包装器。
 */
class TakuInterstitialAd(
    activity: ComponentActivity,
    provider: TakuAdProvider,
    val option: InterstitialAdRequest,
) : BaseTakuAd(activity, provider, option.adCallback) {
    /**
     * Created on each loadAd call, and stays null if loading stops before a slot is found, so show
     * and destroy reach it through null-safe calls.
     */
    private var interstitialAd: ATInterstitial? = null // Taku 插屏对象

    /**
     * All three checks must pass: ready is set, the wrapper has not expired, and either the SDK
     * reports a cached ad or less than 10 000 ms have passed since loadTime. Example: an ad loaded
     * at t and checked at t+4 000 ms with isAdReady false is still ready; at t+12 000 ms it is
     * not.
     */
    override fun isReady(): Boolean {
        // 通过标记和实际对象共同判断缓存状态
        return ready && (
                (interstitialAd?.isAdReady() == true) ||
                        (System.currentTimeMillis() - loadTime) < 10_000
                ) && !expired
    }

    override fun loadAd() {
        val act = activity
        // With no activity nothing can be built, so fail is called with no message; the callback
        // is told and the wrapper expires, but nothing is logged.
        if (act == null) {
            fail(null)
            return
        }
        val positionType = if (option.vertical) "interstitial_vertical" else "interstitial_landscape"
        // find returns the first match in list order, so when several slots match, the earliest
        // one wins; a blank codeId accepts any slot code.
        val slot = provider.media.slots.find {
            it.enabled &&
                    it.type == positionType &&
                    (option.renderType ?: 0) == it.renderType &&
                    (option.codeId.isNullOrBlank() || it.code == option.codeId)
        }
        val unitId = slot?.code
        // This covers both no matching slot and a matching slot whose code is blank.
        if (unitId.isNullOrBlank()) {
            fail("没有可用广告位")
            return
        }

        interstitialAd = ATInterstitial(act, unitId).apply {
            setAdSourceStatusListener(AdSourceStatusListener(this@TakuInterstitialAd))
            setAdListener(object : ATInterstitialExListener {
                override fun onInterstitialAdLoaded() {
                    QuateRexManager.logger.debug("${getSimpleName()} onInterstitialAdLoaded")
                    adCallback?.onAdLoaded(this@TakuInterstitialAd)
                    // Both branches report onAdLoaded then onAdCompleted; only load-only mode sets
                    // ready and the loadTime that starts the 10 second window in isReady.
                    if (option.loadOnly) {
                        // 预加载模式
                        ready = true
                        loadTime = System.currentTimeMillis()
                        adCallback?.onAdCompleted(this@TakuInterstitialAd)
                    } else {
                        // 非预加载模式
                        adCallback?.onAdCompleted(this@TakuInterstitialAd)
                        // TakuInterstitialAd.show() 方法中 show 方法中会进行 ready 判断，但非预加载模式此时 ready = false，因此需要直接调用 showAd(activity)
                        showAd(act)
                    }
                }

                override fun onInterstitialAdLoadFail(adError: AdError?) {
                    QuateRexManager.logger.error("${getSimpleName()} onInterstitialAdLoadFail，$adError")
                    fail(adError?.toString())
                }

                override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName()} onInterstitialAdClicked")
                    adCallback?.onAdClicked(this@TakuInterstitialAd)
                }

                override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName()} onInterstitialAdShow，${describeAdInfo(adInfo)}，eCPM：${formatPrice(adInfo?.ecpm, adInfo?.currency)}")
                    adCallback?.onAdShown(this@TakuInterstitialAd)
                    // Clearing ready once the ad is on screen keeps the same ad from passing
                    // isReady again.
                    provider.saveDisplayTime(positionType)
                    ready = false
                }

                override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName()} onInterstitialAdClose")
                    // The callback stays attached after close; it is cleared only by fail or
                    // destroy.
                    adCallback?.onAdClosed(this@TakuInterstitialAd)
                }

                override fun onInterstitialAdReward(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName()} onInterstitialAdReward")
                }

                override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName()} onInterstitialAdVideoStart")
                }

                override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName()} onInterstitialAdVideoEnd")
                }

                override fun onInterstitialAdVideoError(adError: AdError?) {
                    QuateRexManager.logger.debug("${getSimpleName()} onInterstitialAdVideoError，$adError")
                }

                override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {
                    QuateRexManager.logger.debug("${getSimpleName()} onDeeplinkCallback，isSuccess = $isSuccess")
                }

                override fun onDownloadConfirm(
                    context: Context?,
                    adInfo: ATAdInfo?,
                    confirmInfo: ATNetworkConfirmInfo?,
                ) {
                    QuateRexManager.logger.debug("${getSimpleName()} onDownloadConfirm")
                }
            })
        }
        // The property was assigned just above, so the non-null assertion holds here.
        interstitialAd!!.load()
    }

    override fun show() {
        // Does nothing unless isReady passes and the activity is still available.
        if (isReady()) {
            activity?.let { showAd(it) }
        }
    }

    private fun showAd(act: ComponentActivity) {
        // After fail has expired this wrapper, no ad is shown; clearing ready after the show
        // request makes a repeated show() call fail isReady.
        if (expired) {
            return
        }
        interstitialAd?.show(act)
        ready = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    override fun destroy() {
        QuateRexManager.logger.debug("${getSimpleName()} destroy")
        ready = false
        // Detaching every listener stops later SDK events from reaching this wrapper or its
        // callback.
        interstitialAd?.apply {
            setAdSourceStatusListener(null)
            setAdDownloadListener(null)
            setAdListener(null)
            setAdMultipleLoadedListener(null)
        }
        adCallback = null
    }

    /**
     * The callback is told before it is dropped, and expired is set so isReady and showAd reject
     * this wrapper from then on; a null msg only skips the log line.
     */
    private fun fail(msg: String?) {
        msg?.let {
            QuateRexManager.logger.error("${getSimpleName()} $msg")
        }
        adCallback?.onAdFailed(this)
        adCallback = null
        expired = true
    }
}
