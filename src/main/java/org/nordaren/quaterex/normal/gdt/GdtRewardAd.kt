/*
 * Wraps a GDT rewarded video in the library's NormalRewardAd flow. doLoad builds a RewardVideoAD,
 * and its listener turns SDK callbacks into base-class state and AdListener calls. onADLoad stops
 * the load timeout. onVideoCached either marks the ad ready (loadOnly) or shows it at once, and
 * onADShow clears adReady. show and isReady combine adReady and loadFailed with the SDK's own
 * shown and valid flags, so show only works after a loadOnly load has cached the video. destroy
 * drops the SDK object and the listener, after which listener calls in late callbacks do nothing.
 */
package org.nordaren.quaterex.normal.gdt

import androidx.activity.ComponentActivity
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalRewardAd
import org.nordaren.quaterex.option.RewardAdOption
import org.nordaren.quaterex.utils.AdUtil

class GdtRewardAd(
    activity: ComponentActivity,
    option: RewardAdOption,
    app: NormalAdApp,
    listener: AdListener
) :
    NormalRewardAd(activity, option, app, listener) {

    private var rewardAd: RewardVideoAD? = null

    /**
     * Every condition must hold: with a null rewardAd, isValid == true is false, so nothing loaded
     * means not ready, and an ad still flagged adReady but reporting hasShown() is rejected too.
     */
    override fun isReady(): Boolean {
        return adReady && rewardAd?.hasShown() != true && rewardAd?.isValid == true && !loadFailed
    }

    override fun show() {
        if (isReady()) {
            // When the activity reference is null nothing is shown.
            activity?.let {
                showAd(it)
            }
        }
    }

    override fun destroy() {
        QuateRex.logger.d("${this.logPrefix()} destroy")
        // Clearing adReady makes isReady false; clearing listener turns the listener?. calls in
        // any later SDK callback into no-ops.
        adReady = false
        rewardAd = null
        listener = null
    }

    override fun doLoad() {
        // Cleared at the start of every load attempt; onError sets the play-error state again
        // through callVideoPlayError.
        videoPlayError = false
        // renderType defaults to 0 when unset; the block gets the activity and code id for the SDK
        // request, and sound is on unless option.muted is set.
        getCodeInfo(option.renderType ?: 0) { act, cId ->
            rewardAd = RewardVideoAD(
                act,
                cId,
                object : RewardVideoADListener {
                    override fun onADClick() {
                        QuateRex.logger.d("${this@GdtRewardAd.logPrefix()} onADClick")
                        listener?.onClicked(this@GdtRewardAd)
                    }

                    override fun onADClose() {
                        QuateRex.logger.d("${this@GdtRewardAd.logPrefix()} onADClose")
                        callAdClosed()
                    }

                    override fun onADExpose() {
                        QuateRex.logger.d("${this@GdtRewardAd.logPrefix()} onADExpose")
                    }

                    override fun onADLoad() {
                        QuateRex.logger.d("${this@GdtRewardAd.logPrefix()} onADLoad")
                        // Loading has finished, so the timeout armed in doLoad is cancelled;
                        // readiness and showing wait for onVideoCached.
                        cancelLoadTimeoutRunnable()
                        listener?.onLoad(this@GdtRewardAd)
                    }

                    override fun onADShow() {
                        QuateRex.logger.d("${this@GdtRewardAd.logPrefix()} onADShow")
                        listener?.onShow(this@GdtRewardAd)
                        saveDisplayTime()
                        adReady = false
                    }

                    override fun onError(error: AdError?) {
                        QuateRex.logger.e("${this@GdtRewardAd.logPrefix()} onError，code = ${error?.errorCode}，msg = ${error?.errorMsg}")
                        // SDK errors are reported as play errors, not through callLoadFail; for
                        // errors that AdUtil.isGdtNoTryError accepts, the display time is saved as
                        // well.
                        callVideoPlayError()
                        if (AdUtil.isGdtNoTryError(error)) {
                            saveDisplayTime()
                        }
                    }

                    override fun onReward(extra: MutableMap<String, Any>?) {
                        QuateRex.logger.d("${this@GdtRewardAd.logPrefix()} onReward")
                        setRewardValid(true)
                    }

                    override fun onVideoCached() {
                        QuateRex.logger.d("${this@GdtRewardAd.logPrefix()} onVideoCached")
                        // The mask shown in doLoad is dismissed before the duplicate check, so it
                        // also closes when the ad is rejected.
                        option.loadingMask?.dismiss()
                        // A missing extraInfo or request_id gives an empty string.
                        val request_id = rewardAd!!.extraInfo?.get("request_id")?.toString() ?: ""
                        // An ad whose request_id was already shown counts as a failed load
                        if (AdUtil.isGdtAdShown(adType(), request_id)) {
                            QuateRex.logger.e("${this@GdtRewardAd.logPrefix()} 广告request_id重复")
                            callLoadFail()
                            return
                        }
                        // loadOnly keeps the ad for a later show(); otherwise it is shown at once
                        // in the activity the SDK ad was built with.
                        if (option.loadOnly) adReady = true
                        else showAd(act)
                        listener?.onRenderSuccess(this@GdtRewardAd)
                    }

                    override fun onVideoComplete() {
                        QuateRex.logger.d("${this@GdtRewardAd.logPrefix()} onVideoComplete")
                    }
                },
                !option.muted
            )
            // The timeout is armed before loadAD so onADLoad always has one to cancel; the mask
            // appears only when the ad will be shown right after caching.
            startLoadTimeoutRunnable()
            if (!option.loadOnly) option.loadingMask?.show()
            rewardAd!!.loadAD()
        }
    }

    private fun showAd(act: ComponentActivity) {
        // After a failed load nothing is shown; adReady is cleared before showAD so a second
        // show() is turned away by isReady.
        if (loadFailed) return
        adReady = false
        rewardAd?.showAD(act)
    }
}
