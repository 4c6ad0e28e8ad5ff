/*
 * Loads a Pangle (CSJ) rewarded video through the platform SDK and maps its callbacks onto the
 * shared NormalRewardAd lifecycle. doLoad resolves a code id, builds a slot with a reward amount
 * of 1, starts the base load timeout and requests the ad. The load callback stores the ad and
 * reports onLoad, and the cached callback attaches the interaction listener and then either marks
 * the ad ready (loadOnly) or plays it at once. show() later plays an ad kept by loadOnly. adReady,
 * rewardAd and loadFailed together decide isReady().
 */
package org.nordaren.quaterex.normal.csj

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalRewardAd
import org.nordaren.quaterex.option.RewardAdOption
import org.nordaren.quaterex.utils.ThreadUtils

internal class PangleRewardAd(
    activity: ComponentActivity,
    option: RewardAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalRewardAd(activity, option, app, listener) {
    /**
     * Set by both the load and the cached callbacks, but only the cached one attaches the
     * interaction listener and sets adReady, so show() can play only an ad that went through
     * onRewardVideoCached.
     */
    private var rewardAd: TTRewardVideoAd? = null

    /**
     * Clears the ad and the listener, so SDK callbacks that arrive later reach listener?. and
     * report nothing, and isReady() turns false.
     */
    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        adReady = false
        rewardAd = null
        listener = null
    }

    /**
     * Returns early after a failed load. The play call is posted to the UI thread, but adReady is
     * cleared at once on the calling thread, so a second show() before the post runs finds
     * isReady() false.
     */
    private fun showAd(activity: ComponentActivity) {
        if (loadFailed) return
        ThreadUtils.runOnUiThread {
            rewardAd?.showRewardVideoAd(activity)
        }
        adReady = false
    }

    override fun doLoad() {
        videoPlayError = false
        // A missing renderType falls back to 0; the block receives the activity and code id to
        // load with.
        getCodeInfo(option.renderType ?: 0) { activity, codeId ->
            val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setRewardAmount(1)
                .setRewardName("解锁功能")
                .build()

            // Only onRewardVideoAdLoad cancels this timeout; the error path goes through
            // callLoadFail instead.
            startLoadTimeoutRunnable()
            // The mask appears only when the ad will play straight after caching, and onAdShow
            // dismisses it.
            if (!option.loadOnly) {
                option.loadingMask?.show()
            }
            val callback = object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    QuateRex.logger.e("${logPrefix()} onError: $code, $msg")
                    callLoadFail()
                    // Error code 20001 also records a display time, the same step onAdShow takes.
                    if (code == 20001) saveDisplayTime()
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    QuateRex.logger.d("${logPrefix()} onRewardVideoAdLoad")
                    cancelLoadTimeoutRunnable()
                    // Stored here, but adReady stays false until onRewardVideoCached, so isReady()
                    // is still false at this point.
                    rewardAd = ad
                    listener?.onLoad(this@PangleRewardAd)
                }

                @Deprecated("Deprecated in Java")
                override fun onRewardVideoCached() {
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    QuateRex.logger.d("${logPrefix()} onRewardVideoCached")

                    rewardAd = ad
                    // A null cached ad is still stored, which drops any ad kept by
                    // onRewardVideoAdLoad, and is then reported as a load failure.
                    ad ?: return callLoadFail()
                    ad.setRewardAdInteractionListener(object :
                        TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                            option.loadingMask?.dismiss()
                            QuateRex.logger.d("${logPrefix()} onAdShow")
                            listener?.onShow(this@PangleRewardAd)
                            saveDisplayTime()
                            // Clearing readiness on show turns any later show() call into a no-op.
                            adReady = false
                        }

                        override fun onAdVideoBarClick() {
                            QuateRex.logger.d("${logPrefix()} onAdVideoBarClick")
                            listener?.onClicked(this@PangleRewardAd)
                        }

                        override fun onAdClose() {
                            QuateRex.logger.d("${logPrefix()} onAdClose")
                            callAdClosed()
                        }

                        override fun onVideoError() {
                            QuateRex.logger.e("${logPrefix()} onVideoError")
                            callVideoPlayError()
                        }

                        @Deprecated(
                            "Deprecated in Java",
                            ReplaceWith("onRewardArrived(isRewardValid,rewardType,extraInfo)")
                        )
                        // Left empty; the reward result is handled in onRewardArrived.
                        override fun onRewardVerify(
                            p0: Boolean,
                            p1: Int,
                            p2: String?,
                            p3: Int,
                            p4: String?
                        ) {
                        }

                        override fun onRewardArrived(
                            isRewardValid: Boolean,
                            p1: Int,
                            p2: Bundle?
                        ) {
                            QuateRex.logger.d("${logPrefix()} onRewardArrived")
                            // Only the SDK's validity flag is passed on; the reward type and extra
                            // bundle are ignored.
                            setRewardValid(isRewardValid)
                        }

                        override fun onSkippedVideo() {
                            QuateRex.logger.d("${logPrefix()} onSkippedVideo")
                        }

                        override fun onVideoComplete() {
                            QuateRex.logger.d("${logPrefix()} onVideoComplete")
                        }
                    })
                    // With loadOnly the ad waits for show(); otherwise it plays at once and
                    // adReady is never set, so isReady() stays false.
                    if (option.loadOnly) {
                        adReady = true
                    } else {
                        showAd(activity)
                    }
                    // Reported in both branches, after the interaction listener is attached.
                    listener?.onRenderSuccess(this@PangleRewardAd)
                }

            }
            // Each load creates a new TTAdNative from the activity passed to the block.
            TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, callback)
        }
    }

    override fun isReady(): Boolean {
        // All three must hold, so an ad kept by loadOnly returns false once loadFailed is set.
        return adReady && rewardAd != null && !loadFailed
    }

    /**
     * Does nothing when the ad is not ready or the activity reference is null.
     */
    override fun show() {
        if (isReady()) {
            activity?.let {
                showAd(it)
            }
        }
    }

}
