/*
 * Adapts the ad SDK's reward video ad to NormalRewardAd. doLoad resets the play-error flag,
 * creates the ad with a listener that forwards its events to AdListener, and starts loading under
 * a timeout. A successful video download dismisses the optional loading mask. It then either shows
 * the ad at once or, with loadOnly, sets adReady for a later show(). The reward result from
 * onRewardVerify is kept in rewardValid, and close, play errors and load failures go through the
 * base class helpers.
 */
package org.nordaren.quaterex.normal.bd

import androidx.activity.ComponentActivity

import com.baidu.mobads.sdk.api.RewardVideoAd

import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalRewardAd
import org.nordaren.quaterex.option.RewardAdOption
import org.nordaren.quaterex.utils.ThreadUtils

class BaiDuRewardAd(
  activity: ComponentActivity,
  option: RewardAdOption,
  app: NormalAdApp,
  listener: AdListener
) : NormalRewardAd(activity, option, app, listener) {

  private var rewardAd: RewardVideoAd? = null

  override fun doLoad() {
    // Reset on every load so that a play error from an earlier attempt does not carry into this
    // one.
    videoPlayError = false
    getCodeInfo(option.renderType ?: 0) { activity, codeId ->
      rewardAd = RewardVideoAd(activity, codeId, object : RewardVideoAd.RewardVideoAdListener {
        override fun onAdClick() {
          QuateRex.logger.d("${logPrefix()} onAdClick")
          listener?.onClicked(this@BaiDuRewardAd)
        }

        override fun onAdClose(p0: Float) {
          QuateRex.logger.d("${logPrefix()} onAdClose， playScale = $p0")
          callAdClosed()
        }

        override fun onAdFailed(p0: String?) {
          QuateRex.logger.e("${logPrefix()} onAdFailed，msg = $p0")
          callLoadFail()
        }

        override fun onAdLoaded() {
          QuateRex.logger.d("${logPrefix()} onAdLoaded")
          cancelLoadTimeoutRunnable()
          listener?.onLoad(this@BaiDuRewardAd)
        }

        override fun onAdShow() {
          QuateRex.logger.d("${logPrefix()} onAdShow")
          listener?.onShow(this@BaiDuRewardAd)
          saveDisplayTime()
          adReady = false
        }

        override fun onAdSkip(p0: Float) {
          QuateRex.logger.d("${logPrefix()} onAdSkip，playScale = $p0")
        }

        override fun onRewardVerify(p0: Boolean) {
          QuateRex.logger.d("${logPrefix()} onRewardVerify，rewardVerify = $p0")
          // Records each verify result, so a later false overwrites an earlier true.
          setRewardValid(p0)
        }

        override fun onVideoDownloadFailed() {
          QuateRex.logger.e("${logPrefix()} onVideoDownloadFailed")
          // A failed video download is reported as a play error, not as a load failure.
          callVideoPlayError()
        }

        override fun onVideoDownloadSuccess() {
          QuateRex.logger.d("${logPrefix()} onVideoDownloadSuccess")
          option.loadingMask?.dismiss()
          // Only mark as ready when the caller wants to show it later
          if (option.loadOnly) {
            adReady = true
          } else {
            showAd(activity)
          }
          listener?.onRenderSuccess(this@BaiDuRewardAd)
        }

        override fun playCompletion() {
          QuateRex.logger.d("${logPrefix()} playCompletion")
        }

      })
      // Asks the SDK to show a dialog when the user skips the video.
      rewardAd!!.setShowDialogOnSkip(true)
      startLoadTimeoutRunnable()
      // The mask is shown only when the ad will be displayed right after download, and
      // onVideoDownloadSuccess dismisses it.
      if (!option.loadOnly) option.loadingMask?.show()
      ThreadUtils.runInBackground {
        rewardAd!!.load()
      }
    }
  }

  override fun isReady(): Boolean {
    return adReady && rewardAd?.isReady == true && !loadFailed
  }

  override fun show() {
    if (!isReady()) {
      return
    }
    showAd(activity ?: return)
  }

  fun showAd(activity: ComponentActivity) {
    if (loadFailed) {
      return
    }
    rewardAd?.show(activity)
    // Cleared after showing, so isReady refuses a repeat display.
    adReady = false
  }

  override fun destroy() {
    QuateRex.logger.d("${logPrefix()} destroy")
    rewardAd = null
    adReady = false
    listener = null
  }

}
