/*
 * Wraps the ad SDK's express interstitial so it fits the NormalInterstitialAd contract. doLoad
 * builds the SDK ad, wires its callbacks to the shared AdListener and starts the load under a
 * timeout. When caching succeeds, the ad is either shown at once or, with loadOnly, marked ready
 * for a later show() call. The inherited adReady flag is set on cache success and cleared on
 * exposure, show and destroy, so isReady allows one display per load.
 */
package org.nordaren.quaterex.normal.bd

import androidx.activity.ComponentActivity

import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener

import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalInterstitialAd
import org.nordaren.quaterex.option.InterstitialAdOption
import org.nordaren.quaterex.utils.ThreadUtils

class BaiDuInterstitialAd(
  activity: ComponentActivity,
  option: InterstitialAdOption,
  app: NormalAdApp,
  listener: AdListener
) : NormalInterstitialAd(activity, option, app, listener) {

  private var interstitialAd: ExpressInterstitialAd? = null

  override fun doLoad() {
    // Releases the ad from any earlier load before a new instance replaces it.
    interstitialAd?.destroy()
    getCodeInfo(option.renderType ?: 0) { activity, codeId ->
      interstitialAd = ExpressInterstitialAd(activity, codeId)
      interstitialAd!!.setLoadListener(object : ExpressInterstitialListener {
        override fun onADExposed() {
          QuateRex.logger.d("onADExposed")
          listener?.onShow(this@BaiDuInterstitialAd)
          saveDisplayTime()
          adReady = false
          // The dislike listener is attached only once the ad has been exposed.
          interstitialAd?.setAdDislikeListener {
            listener?.onDislike(this@BaiDuInterstitialAd, null)
          }
        }

        override fun onADExposureFailed() {
          QuateRex.logger.e("onADExposureFailed")
        }

        override fun onADLoaded() {
          QuateRex.logger.d("onADLoaded")
          // Cancels the timeout started in doLoad once the load has succeeded.
          cancelLoadTimeoutRunnable()
          listener?.onLoad(this@BaiDuInterstitialAd)
        }

        override fun onAdCacheFailed() {
          QuateRex.logger.d("onAdCacheFailed")
          callLoadFail()
        }

        override fun onAdCacheSuccess() {
          QuateRex.logger.d("onAdCacheSuccess")
          // Only mark as ready when the caller wants to show it later
          if (option.loadOnly) {
            adReady = true
          } else {
            showAd(activity)
          }
          listener?.onRenderSuccess(this@BaiDuInterstitialAd)
        }

        override fun onAdClick() {
          QuateRex.logger.d("onAdClick")
          listener?.onClicked(this@BaiDuInterstitialAd)
        }

        override fun onAdClose() {
          QuateRex.logger.d("onAdClose")
          listener?.onClose(this@BaiDuInterstitialAd)
        }

        override fun onAdFailed(p0: Int, p1: String?) {
          QuateRex.logger.e("onAdFailed，code = $p0，msg = $p1")
          // Both onAdFailed and onNoAd end in the same base failure path, and their code and
          // message are only logged.
          callLoadFail()
        }

        override fun onLpClosed() {
          QuateRex.logger.d("onLpClosed")
          listener?.onClose(this@BaiDuInterstitialAd)
        }

        override fun onNoAd(p0: Int, p1: String?) {
          QuateRex.logger.e("onNoAd，code = $p0，msg = $p1")
          callLoadFail()
        }

        override fun onVideoDownloadFailed() {
          QuateRex.logger.d("onVideoDownloadFailed")
        }

        override fun onVideoDownloadSuccess() {
          QuateRex.logger.d("onVideoDownloadSuccess")
        }
      })
      // The timeout runs from just before the load is requested, and onADLoaded cancels it.
      startLoadTimeoutRunnable()
      ThreadUtils.runInBackground {
        interstitialAd!!.load()
      }
    }
  }

  override fun isReady(): Boolean {
    // All three must hold: the ready flag set on cache success, the SDK's own readiness and no
    // recorded load failure.
    return adReady && interstitialAd?.isReady == true && !loadFailed
  }

  override fun show() {
    if (!isReady()) {
      return
    }
    // A null activity makes show() return without displaying anything.
    showAd(activity ?: return)
  }

  fun showAd(activity: ComponentActivity) {
    if (loadFailed) {
      return
    }
    interstitialAd?.show(activity)
    // Cleared right after showing, so a second show() is refused by isReady.
    adReady = false
  }

  override fun destroy() {
    QuateRex.logger.d("${logPrefix()} destroy")
    interstitialAd?.destroy()
    interstitialAd = null
    adReady = false
    listener = null
  }

}
