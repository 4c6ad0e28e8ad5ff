/*
 * Wraps a Taku rewarded video that is loaded, optionally cached, and shown, then reports one of
 * three outcomes to a RewardCallback when it closes. loadAd picks a slot by orientation type,
 * render type and optional codeId, shows the loading mask unless in load-only mode, builds an
 * ATRewardVideoAd with a listener and loads it. Listener events set the rewarded and playFailed
 * flags and the shared ready state. dispatchClosed reads those flags once and then drops the
 * callback. The loading mask is dismissed on load failure, play start and play failure.
 */
package org.nordaren.quaterex.taku

import androidx.activity.ComponentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import app.ads.AdSourceStatusListener
import app.settings.RewardOption
import app.quaterex.QuateRexManager
import app.quaterex.RewardCallback

/**
 * Taku 激励视频广告包装器。
 */
class TakuRewardAd(
    activity: ComponentActivity,
    provider: TakuAdProvider,
    val option: RewardOption,
) : BaseTakuAd(activity, provider, option.adCallback) {
    private var rewardVideoAd: ATRewardVideoAd? = null // Taku 激励对象

    /**
     * Set by onReward and read in dispatchClosed, where a reward takes precedence over a playback
     * failure.
     */
    private var rewarded = false
    /**
     * Reset at the start of each load; when set, closing reports an error rather than
     * not-finished, unless a reward has already arrived.
     */
    private var playFailed = false

    /**
     * Same rule as the interstitial: ready is set, the wrapper has not expired, and either the SDK
     * holds a cached ad or less than 10 000 ms have passed since loadTime.
     */
    override fun isReady(): Boolean {
        // 通过标记和实际对象共同判断缓存状态
        return ready && (
                (rewardVideoAd?.isAdReady() == true) ||
                (System.currentTimeMillis() - loadTime) < 10_000
            ) && !expired
    }

    override fun loadAd() {
        playFailed = false
        val act = activity
        if (act == null) {
            fail(null)
            return
        }
        val positionType = if (option.vertical) "reward_vertical" else "reward_landscape"
        // Takes the first slot in list order that matches; a blank codeId accepts any code.
        val slot = provider.media.slots.find {
            it.enabled &&
                    it.type == positionType &&
                    (option.renderType ?: 0) == it.renderType &&
                    (option.codeId.isNullOrBlank() || it.code == option.codeId)
        }
        val unitId = slot?.code
        if (unitId.isNullOrBlank()) {
            // fail returns Unit, so returning its result ends loadAd just like a bare return.
            return fail("没有可用广告位")
        }

        rewardVideoAd = ATRewardVideoAd(act, unitId).apply {
            setAdSourceStatusListener(AdSourceStatusListener(this@TakuRewardAd))
            setAdListener(object : ATRewardVideoListener {
                override fun onReward(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName()} onReward")
                    rewarded = true
                }

                override fun onRewardedVideoAdLoaded() {
                    QuateRexManager.logger.debug("${getSimpleName()} onRewardedVideoAdLoaded")
                    adCallback?.onAdLoaded(this@TakuRewardAd)
                    // Only load-only mode sets ready and loadTime; otherwise the ad is shown
                    // straight from this callback.
                    if (option.loadOnly) {
                        // 预加载模式
                        ready = true
                        loadTime = System.currentTimeMillis()
                        adCallback?.onAdCompleted(this@TakuRewardAd)
                    } else {
                        // 非预加载模式
                        adCallback?.onAdCompleted(this@TakuRewardAd)
                        // TakuRewardAd.show() 方法中 show 方法中会进行 ready 判断，但非预加载模式此时 ready = false，因此需要直接调用 showAd(activity)
                        showAd(act)
                    }
                }

                override fun onRewardedVideoAdFailed(adError: AdError?) {
                    fail("onRewardedVideoAdFailed，$adError")
                }

                override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName()} onRewardedVideoAdPlayStart，${describeAdInfo(adInfo)}，eCPM：${formatPrice(adInfo?.ecpm, adInfo?.currency)}")
                    // The mask shown before an immediate-show load is dismissed once playback
                    // really starts, and ready is cleared so the same ad cannot pass isReady
                    // twice.
                    option.loadingMask?.dismiss()
                    ready = false
                    adCallback?.onAdShown(this@TakuRewardAd)
                    provider.saveDisplayTime(positionType)
                }

                override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName()} onRewardedVideoAdPlayEnd")
                }

                override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
                    QuateRexManager.logger.error("${getSimpleName()} onRewardedVideoAdPlayFailed")
                    option.loadingMask?.dismiss()
                    // No callback is made here; the failure is reported only when the ad closes,
                    // through dispatchClosed.
                    playFailed = true
                }

                override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName()} onRewardedVideoAdClosed")
                    dispatchClosed()
                }

                override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
                    QuateRexManager.logger.debug("${getSimpleName()} onRewardedVideoAdPlayClicked")
                    adCallback?.onAdClicked(this@TakuRewardAd)
                }
            })
        }
        // The mask covers the wait for loading only when the ad will be shown right away;
        // load-only callers show the ad later with no mask.
        if (!option.loadOnly) {
            // 非预加载模式
            option.loadingMask?.show()
        }
        // The property was assigned just above, so the non-null assertion holds.
        rewardVideoAd!!.load()
    }

    override fun show() {
        if (isReady()) {
            activity?.let {
                showAd(it)
            }
        }
    }

    private fun showAd(act: ComponentActivity) {
        if (expired) {
            return
        }
        rewardVideoAd?.show(act)
        ready = false
    }

    /**
     * Example: with rewarded and playFailed both true, the callback gets onAdRewarded. A callback
     * that is not a RewardCallback gets only onAdClosed. The callback is cleared afterwards, so a
     * second close reports nothing.
     */
    fun dispatchClosed() {
        adCallback?.let {
            if (it is RewardCallback) {
                if (rewarded) {
                    it.onAdRewarded(this)
                } else if (playFailed) {
                    it.onAdError(this, "play failed")
                } else {
                    it.onAdNotFinished(this)
                }
            }
            adCallback?.onAdClosed(this)
            adCallback = null
        }
    }

    /**
     * Unlike fail, this does not set expired; it clears ready and drops the SDK object and
     * callback, so isReady returns false until a new load.
     */
    override fun destroy() {
        QuateRexManager.logger.debug("${getSimpleName()} destroy")
        ready = false
        rewardVideoAd?.apply {
            setAdSourceStatusListener(null)
            setAdDownloadListener(null)
            setAdListener(null)
            setAdMultipleLoadedListener(null)
        }
        rewardVideoAd = null
        adCallback = null
    }

    /**
     * Dismissing the mask keeps a failed immediate-show load from leaving it on screen; the
     * callback is told before it is cleared, and the wrapper is marked expired.
     */
    private fun fail(msg: String?) {
        msg?.let {
            QuateRexManager.logger.error("${getSimpleName()} $msg")
        }
        option.loadingMask?.dismiss()
        adCallback?.onAdFailed(this)
        adCallback = null
        expired = true
    }
}
