/*
 * Loads and shows a rewarded video ad, using the same code-list lookup, slot building and loadOnly
 * handling as the interstitial flow. It differs in using a fixed reward slot type and the option's
 * own loading mask. Interaction callbacks record whether the reward was granted and whether
 * playback failed. onAdClosed turns these flags into exactly one of reward, video error or skip on
 * a RewardAdListener, then calls onClose. Unlike the interstitial, showAd calls the SDK directly
 * and keeps the ad reference.
 */
package org.nordaren.quaterex.gm

import android.os.Bundle

import androidx.activity.ComponentActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

import app.quaterex.QuateRexManager
import org.nordaren.quaterex.RewardAdListener
import org.nordaren.quaterex.option.RewardAdOption

class GMRewardAd(
    activity: ComponentActivity,
    provider: GroMoreAdProvider,
    val option: RewardAdOption
) : BaseGMAd(activity, provider, option.listener) {

    private var rewardAd: TTRewardVideoAd? = null
    /**
     * Set by onRewardVerify and onRewardArrived, the later call winning; read when the ad closes.
     */
    private var rewardValid = false
    /**
     * Reset on each load and set by onVideoError; it decides the close outcome only when no reward
     * was granted.
     */
    private var videoPlayError = false

    override fun doLoad() {
        // Restored on each load, since failure, destroy and close all set it to null.
        listener = option.listener
        videoPlayError = false
        val activity = activity
        if (null == activity) {
            onLoadFail(null)
            return
        }
        // Must match a code-list entry's type. For example, a landscape option needs an enabled
        // reward_landscape entry whose render type equals the option's, with null counting as 0.
        val type = if (option.vertical) "reward_vertical" else "reward_landscape"
        val code = provider.media.codeList
            .find {
                it.enabled
                        && it.type == type
                        && (option.renderType ?: 0) == it.renderType
                        && (option.codeId.isNullOrBlank() || it.codeId == option.codeId)
            }
            ?.codeId
        if (code.isNullOrBlank()) {
            onLoadFail("没有可用广告位")
            return
        }
        val ttan = TTAdSdk.getAdManager().createAdNative(activity)
        // orientation: 1 = vertical, 2 = landscape
        val slot = AdSlot.Builder()
            .setCodeId(code)
            .setOrientation(if (option.vertical) 1 else 2)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(option.muted)
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .setExtraObject(GMRewardAd::class.java.simpleName, this)
                    .build()
            )
            .build()

        // 广告监听
        val listener = object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                onLoadFail("onError，code = $code，msg = $msg")
                if (code == 20001) {
                    provider.saveDisplayTime(type)
                }
            }

            @Deprecated(
                message = "Deprecated",
                replaceWith = ReplaceWith("onRewardVideoCached(TTRewardVideoAd)")
            )
            override fun onRewardVideoCached() = Unit

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                QuateRexManager.logger.d("${logPrefix()} onRewardVideoAdLoad")
                setAd(type, ad)
                // listener here is the inherited field, because the local val being declared is
                // not in scope inside its own initializer.
                listener?.onLoad(this@GMRewardAd)
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                QuateRexManager.logger.d("${logPrefix()} onRewardVideoCached")
                setAd(type, ad)
                // loadOnly leaves the ad ready for show(). Otherwise it plays once cached, behind
                // the mask shown in doLoad.
                if (option.loadOnly) {
                    adReady = true
                } else {
                    showAd(activity)
                }
                listener?.onRenderSuccess(this@GMRewardAd)
            }
        }

        // 加载广告
        if (!option.loadOnly) option.loadingMask?.show()
        ttan.loadRewardVideoAd(slot, listener)
    }

    override fun show() {
        if (!isReady()) return
        activity?.let { showAd(it) }
    }

    /**
     * False once a show has been requested, since onAdShow and showAd clear adReady, and false
     * after any load failure.
     */
    override fun isReady(): Boolean = adReady && null != rewardAd && !loadFailed

    override fun destroy() {
        QuateRexManager.logger.d("${logPrefix()} destroy")
        adReady = false
        rewardAd?.mediationManager?.destroy()
        rewardAd = null
        listener = null
    }

    private fun onLoadFail(msg: String?) {
        msg?.let { QuateRexManager.logger.e("${logPrefix()} $it") }
        option.loadingMask?.dismiss()
        listener?.onLoadFail(this)
        // Nulling the listener makes later callbacks and onAdClosed do nothing; loadFailed keeps
        // isReady false and showAd inert.
        listener = null
        loadFailed = true
    }

    private fun setAd(type: String, value: TTRewardVideoAd?) {
        // Only the first ad object is kept, so the interaction listener is set once although both
        // load callbacks deliver the ad.
        if (null == rewardAd) {
            rewardAd = value
            rewardAd?.setRewardAdInteractionListener(object :
                TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    QuateRexManager.logger.d("${logPrefix()} onAdShow")
                    option.loadingMask?.dismiss()
                    adReady = false
                    listener?.onShow(this@GMRewardAd)
                    provider.saveDisplayTime(type)
                    value?.mediationManager?.let { callAdShow(it) }
                }

                override fun onAdVideoBarClick() {
                    QuateRexManager.logger.d("${logPrefix()} onAdVideoBarClick")
                    listener?.onClicked(this@GMRewardAd)
                }

                override fun onAdClose() {
                    QuateRexManager.logger.d("${logPrefix()} onAdClose")
                    onAdClosed()
                }

                override fun onVideoComplete() {
                    QuateRexManager.logger.d("${logPrefix()} onVideoComplete")
                }

                override fun onVideoError() {
                    QuateRexManager.logger.e("${logPrefix()} onVideoError")
                    // Dismisses the mask and marks the failure, so closing reports a video error
                    // instead of a skip unless a reward was granted.
                    option.loadingMask?.dismiss()
                    videoPlayError = true
                }

                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    QuateRexManager.logger.d("${logPrefix()} onRewardVerify，rewardVerify = $rewardVerify")
                    rewardValid = rewardVerify
                }

                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle?
                ) {
                    QuateRexManager.logger.d("${logPrefix()} onRewardArrived，isRewardValid = $isRewardValid")
                    rewardValid = isRewardValid
                }

                override fun onSkippedVideo() {
                    QuateRexManager.logger.d("${logPrefix()} onSkippedVideo")
                }

            })
        }
    }

    private fun showAd(activity: ComponentActivity) {
        if (loadFailed) return
        rewardAd?.showRewardVideoAd(activity)
        // adReady drops right after the show request, so repeated show() calls do nothing until
        // adReady is set again.
        adReady = false
    }

    private fun onAdClosed() {
        // Returns when there is no listener, so a close after load failure, destroy or an earlier
        // close notifies nothing.
        if (listener == null) return
        // 奖励
        val listener = listener
        if (listener is RewardAdListener) {
            // Reward takes precedence over playback error. For example, rewardValid true with
            // videoPlayError true still calls onRewardArrived, and both false means onSkip.
            // Listeners that are not RewardAdListener get only onClose.
            if (rewardValid) {
                listener.onRewardArrived(this)
            } else if (videoPlayError) {
                listener.onVideoError(this)
            } else {
                listener.onSkip(this)
            }
        }
        this.listener?.onClose(this)
        this.listener = null
    }
}
