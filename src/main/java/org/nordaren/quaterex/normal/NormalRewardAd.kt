/*
 * Abstract base for reward video ads that tracks how a playback ended and reports it when the ad
 * closes. rewardValid is set from outside through setRewardValid, and videoPlayError is set by
 * callVideoPlayError. callAdClosed posts to the main thread and, for a RewardAdListener, reports
 * exactly one of reward, video error or skip, then onClose, then clears the listener. Load
 * failures route through onLoadTimeout, which dismisses the loading mask, reports onLoadFail and
 * clears the listener, so nothing further is reported afterwards.
 */
package org.nordaren.quaterex.normal

import androidx.activity.ComponentActivity
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.RewardAdListener
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.option.RewardAdOption

abstract class NormalRewardAd(
    activity: ComponentActivity,
    val option: RewardAdOption,
    app: NormalAdApp,
    listener: AdListener
) : BaseNormalAd(activity, app, listener) {

    /**
     * At close time, the reward flag outranks the error flag.
     */
    private var rewardValid = false
    protected var videoPlayError = false

    protected fun getRewardValid(): Boolean = rewardValid

    fun setRewardValid(rewardValid: Boolean) {
        this.rewardValid = rewardValid
    }

    override fun adType(): String {
        if (option.vertical) {
            return "reward_vertical"
        } else {
            return "reward_landscape"
        }
    }

    fun callAdClosed() {
        // Once the listener is cleared, by a failure or an earlier close, nothing is posted; the
        // posted block still uses ?. because the listener may be cleared before it runs.
        if (listener == null) {
            return
        }
        mainHandler.post {
            (listener as? RewardAdListener)?.also {
                if (rewardValid) {
                    it.onRewardArrived(this)
                } else if (videoPlayError) {
                    it.onVideoError(this)
                } else {
                    it.onSkip(this)
                }
            }
            listener?.onClose(this)
            listener = null
        }
    }

    /**
     * Failure reuses the timeout path, so both dismiss the loading mask and send onLoadFail
     * exactly once.
     */
    override fun callLoadFail() {
        super.callLoadFail()
        onLoadTimeout()
    }

    /**
     * The pending load timeout is cancelled so it cannot later report a load failure. The listener
     * is not told here; the error surfaces as onVideoError when the ad closes, unless the reward
     * was already valid.
     */
    fun callVideoPlayError() {
        cancelLoadTimeoutRunnable()
        //dismiss
        option.loadingMask?.dismiss()
        videoPlayError = true
    }

    /**
     * 根据渲染方式获取一个可用adcode
     */
    protected fun getCodeInfo(
        renderType: Int,
        callback: (activity: ComponentActivity, code: String) -> Unit
    ) {
        val act = activity
        if (act == null) {
            callLoadFail()
            return
        }

        //选择的是一个可用adcode
        val adcode =
            app.codeList?.firstOrNull {
                it.renderType == renderType
                        && it.type == adType()
                        && it.enabled == true
                        && (option.codeId.isNullOrBlank() || it.codeId == option.codeId)
            }?.codeId
        if (adcode.isNullOrBlank()) {
            QuateRex.logger.e("${logPrefix()} 没有可用广告位")
            callLoadFail()
            return
        }

        callback(act, adcode)
    }

    /**
     * This also serves as the failure path for callLoadFail.
     */
    override fun onLoadTimeout() {
        //dismiss
        option.loadingMask?.dismiss()
        listener?.onLoadFail(this)
        listener = null
    }
}
