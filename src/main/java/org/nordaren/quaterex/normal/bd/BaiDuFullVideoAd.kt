/*
 * Loads a Baidu full-screen video ad and plays it either as soon as its video has downloaded or,
 * when option.loadOnly is set, on a later show() call. doLoad builds the FullScreenVideoAd with
 * its listener, starts the timeout, shows the loading mask in immediate mode and posts load().
 * onVideoDownloadSuccess is the point where the ad counts as ready, and onAdShow dismisses the
 * mask. The adReady flag is shared by the callbacks, showAd, isReady and destroy.
 */
package org.nordaren.quaterex.normal.bd

import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.FullScreenVideoAd
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalFullVideoAd
import org.nordaren.quaterex.option.FullVideoAdOption
import org.nordaren.quaterex.utils.ThreadUtils

class BaiDuFullVideoAd(
    activity: ComponentActivity,
    option: FullVideoAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalFullVideoAd(activity, option, app, listener) {

    /**
     * A new instance is built on each doLoad, and destroy clears it.
     */
    private var fullScreenVideoAd: FullScreenVideoAd? = null

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        // Only the reference and the listener are dropped here; no SDK method is called.
        fullScreenVideoAd = null
        adReady = false
        listener = null
    }

    private fun showAd() {
        if (loadFailed) {
            return
        }
        fullScreenVideoAd?.show()
        // Cleared right after the show request, so isReady is false until the next download
        // succeeds.
        adReady = false
    }

    override fun doLoad() {
        getCodeInfo(option.renderType ?: 0) { activity, codeId ->
            fullScreenVideoAd = FullScreenVideoAd(
                activity,
                codeId,
                object : FullScreenVideoAd.FullScreenVideoAdListener {
                    override fun onAdLoaded() {
                        QuateRex.logger.d("${logPrefix()} onAdLoaded")
                        // Loading alone only stops the timeout. Readiness waits for
                        // onVideoDownloadSuccess.
                        cancelLoadTimeoutRunnable()
                    }

                    override fun onAdFailed(msg: String?) {
                        QuateRex.logger.e("${logPrefix()} onAdFailed，msg = $msg")
                        callLoadFail()
                    }

                    override fun onVideoDownloadSuccess() {
                        QuateRex.logger.d("${logPrefix()} onVideoDownloadSuccess")
                        // loadOnly keeps the ad for show(); otherwise it plays at once.
                        // onRenderSuccess fires in both cases.
                        if (option.loadOnly) {
                            adReady = true
                        } else {
                            showAd()
                        }
                        listener?.onRenderSuccess(this@BaiDuFullVideoAd)
                    }

                    override fun onVideoDownloadFailed() {
                        QuateRex.logger.d("${logPrefix()} onVideoDownloadFailed")
                        // Unlike the feed ad, a failed video download counts as a load failure
                        // here.
                        callLoadFail()
                    }

                    override fun playCompletion() {
                        QuateRex.logger.d("${logPrefix()} playCompletion")
                    }

                    override fun onAdShow() {
                        QuateRex.logger.d("${logPrefix()} onAdShow")
                        listener?.onShow(this@BaiDuFullVideoAd)
                        saveDisplayTime()
                        // The mask is shown in doLoad only when loadOnly is false, and it is
                        // hidden once the ad appears.
                        option.loadingMask?.dismiss()
                        adReady = false
                    }

                    override fun onAdClick() {
                        QuateRex.logger.d("${logPrefix()} onAdClick")
                        listener?.onClicked(this@BaiDuFullVideoAd)
                    }

                    override fun onAdClose(playScale: Float) {
                        QuateRex.logger.d("${logPrefix()} onAdClose，播放进度 = $playScale")
                        listener?.onClose(this@BaiDuFullVideoAd)
                    }

                    override fun onAdSkip(playScale: Float) {
                        QuateRex.logger.d("${logPrefix()} onAdSkip，播放进度 = $playScale")
                    }

                })
            // Started after the ad object is built and before load is posted.
            startLoadTimeoutRunnable()
            if (!option.loadOnly) {
                option.loadingMask?.show()
            }
            ThreadUtils.post {
                fullScreenVideoAd?.load()
            }
        }
    }

    override fun isReady(): Boolean {
        // The SDK's own isReady must also be true, besides this class's flag and the absence of a
        // load failure.
        return adReady && fullScreenVideoAd?.isReady == true && !loadFailed
    }

    override fun show() {
        // If isReady is false, the call is ignored without any callback.
        if (isReady()) {
            showAd()
        }
    }
}
