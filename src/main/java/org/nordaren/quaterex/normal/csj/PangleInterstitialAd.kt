/*
 * Wraps a Pangle full-screen video ad as an interstitial, with the same flow as the full-video
 * wrapper but no loading mask. doLoad builds an AdSlot from the resolved code id and starts a
 * timed load. The load callback stores the ad via setAd and reports onLoad. The cache callback
 * marks it ready in loadOnly mode or shows it immediately. The stored ad, adReady and loadFailed
 * are shared state: isReady requires all three, and showAd clears the ad and readiness after use.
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
import org.nordaren.quaterex.normal.NormalInterstitialAd
import org.nordaren.quaterex.option.InterstitialAdOption
import org.nordaren.quaterex.utils.ThreadUtils

/**
 * 穿山甲插屏封装
 * @param activity ComponentActivity
 * @param option InterstitialAdOption
 * @param app NormalAdApp
 * @param listener AdListener
 */
internal class PangleInterstitialAd(
    activity: ComponentActivity,
    option: InterstitialAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalInterstitialAd(activity, option, app, listener) {

    /**
     * Set once by setAd and cleared by showAd or destroy. A non-null value blocks any later setAd
     * from replacing it.
     */
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null

    /**
     * Dropping the listener turns every later listener?. callback from the SDK into a no-op.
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
        // setAd is reached from both the load and the cached callbacks. This return keeps the
        // first ad and avoids registering the interaction listener twice.
        if (this.fullScreenVideoAd != null) {
            return
        }
        this.fullScreenVideoAd = ttFullScreenVideoAd
        ttFullScreenVideoAd?.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                QuateRex.logger.d("${logPrefix()} onAdShow")
                listener?.onShow(adObj = this@PangleInterstitialAd)
                // Display time is saved when the ad appears. adReady is cleared so isReady no
                // longer reports true for an ad already shown.
                saveDisplayTime()
                adReady = false
            }

            override fun onAdVideoBarClick() {
                QuateRex.logger.d("${logPrefix()} onAdVideoBarClick")
                listener?.onClicked(adObj = this@PangleInterstitialAd)
            }

            override fun onAdClose() {
                QuateRex.logger.d("${logPrefix()} onAdClose")
                listener?.onClose(adObj = this@PangleInterstitialAd)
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
        // A null renderType is treated as 0 when the code info is looked up.
        getCodeInfo(option.renderType ?: 0) { activity, codeId ->
            val adSlot = AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setAdLoadType(TTAdLoadType.LOAD)
                .build()
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            // Started before loading. Only onFullScreenVideoAdLoad cancels it in this class.
            startLoadTimeoutRunnable()
            ttAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    QuateRex.logger.e("${logPrefix()} onError，code = $code，msg = $msg")
                    // Code 20001 saves the display time as well, then reports the load as failed.
                    if (code == 20001) {
                        saveDisplayTime()
                    }
                    callLoadFail()
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    QuateRex.logger.d("${logPrefix()} onFullScreenVideoAdLoad")
                    cancelLoadTimeoutRunnable()
                    listener?.onLoad(adObj = this@PangleInterstitialAd)
                    setAd(ad)
                }

                // This overload without an ad is left empty. The overload that receives the ad
                // does the work.
                override fun onFullScreenVideoCached() {
                }

                // Example: with loadOnly true this sets adReady and leaves showing to show(). With
                // loadOnly false it calls showAd with the activity from getCodeInfo. Either way
                // onRenderSuccess follows.
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    QuateRex.logger.d("${logPrefix()} onFullScreenVideoCached")
                    setAd(ad)
                    if (option.loadOnly) {
                        adReady = true
                    } else {
                        showAd(activity)
                    }
                    listener?.onRenderSuccess(adObj = this@PangleInterstitialAd)
                }
            })
        }
    }

    override fun isReady(): Boolean {
        // True only between a loadOnly cache callback and the next showAd or onAdShow, and never
        // after a failed load.
        return adReady && fullScreenVideoAd != null && !loadFailed
    }

    override fun show() {
        if (isReady()) {
            // A null activity field makes show a silent no-op.
            activity?.let { showAd(activity = it) }
        }
    }

    /**
     * 展示广告
     */
    internal fun showAd(activity: ComponentActivity) {
        // A failed load blocks showing even on the direct path from the cache callback.
        if (this.loadFailed) {
            return
        }
        ThreadUtils.runOnUiThread {
            fullScreenVideoAd?.showFullScreenVideoAd(
                activity,
                TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                "插屏"
            )
            // The ad is cleared after the show call, so it cannot be shown twice without a fresh
            // load.
            fullScreenVideoAd = null
        }
        // Cleared on every path past the loadFailed check, even when no ad was stored.
        adReady = false
    }
}
