/*
 * Adapts a Baidu reward video ad into a custom mediation reward loader. load builds a
 * RewardVideoAd from the Activity context and the config's slot id. Its listener forwards each SDK
 * event to the base class callbacks: load success or failure, show, click, close, skip, completion
 * and reward verify. rewardAd is shared by the other methods: isReadyCondition, showAd and
 * receiveBidResult all act through it, so until load runs they report not ready or do nothing.
 * receiveBidResult runs on a pool thread, builds a report map and sends either biddingFail or
 * biddingSuccess, skipping the send if biddingResultNotified was already set under the lock.
 */
package org.nordaren.quaterex.gm.custom.bd

import android.app.Activity
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnRewardLoader
import org.nordaren.quaterex.utils.runOnThreadPool
import org.nordaren.quaterex.utils.runOnUiThread

class BdRewardLoader :
  BaseAdnRewardLoader(),
  BdAd {

  private var rewardAd: RewardVideoAd? = null

  /**
   * Returns the first adn entry named "baidu", or null if the provider, media or list is missing
   * or nothing matches.
   */
  override fun adn(): GroMoreADN? {
    return adProvider?.media?.adnList?.firstOrNull { it.name == "baidu" }
  }

  /**
   * The qualified super call selects BdAd's implementation of getAdnCode.
   */
  override fun getAdnCode(adnName: String?): Int {
    return super<BdAd>.getAdnCode(adnName)
  }

  /**
   * Polls readiness on a pool thread and waits at most 500 ms; a timeout, any exception or a null
   * rewardAd all yield AD_IS_NOT_READY.
   */
  override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
    val future = runOnThreadPool(Callable {
      if (rewardAd?.isReady == true) {
        MediationConstant.AdIsReadyStatus.AD_IS_READY
      } else {
        MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
      }
    })
    return try {
      future.get(500, TimeUnit.MILLISECONDS) as MediationConstant.AdIsReadyStatus
    } catch (e: Exception) {
      e.printStackTrace()
      MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
    }
  }

  override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
    // The ad is built from an Activity, so any other context fails at once with code 40000 and no
    // SDK call.
    if (context !is Activity) {
      logE("context is not Activity")
      callSuperLoadFail(40000, "context is not Activity")
      return
    }
    val activity = context as Activity
    rewardAd = RewardVideoAd(activity, config.adnNetworkSlotId, object : RewardVideoAd.RewardVideoAdListener {

      override fun onAdLoaded() {
        logD("onAdLoaded")
        if (isClientBidding) {
          val price = try {
            rewardAd!!.ecpmLevel.toDouble().let { if (it < 0) 0.0 else it }
          } catch (e: Throwable) {
            0.0
          }
          callSuperLoadSuccess(price)
        } else {
          callSuperLoadSuccess()
        }
      }

      // A download failure after loading is reported as a reward video error, not as a load
      // failure.
      override fun onVideoDownloadFailed() {
        logE("onVideoDownloadFailed")
        callRewardVideoError()
      }

      override fun onVideoDownloadSuccess() {
        logD("onVideoDownloadSuccess")
      }

      override fun playCompletion() {
        logD("playCompletion")
        callRewardVideoComplete()
      }

      override fun onAdShow() {
        logD("")
        callRewardVideoAdShow()
      }

      override fun onAdClick() {
        logD("")
        callRewardVideoAdClick()
      }

      override fun onAdClose(playScale: Float) {
        logD("onAdClose， playScale = $playScale")
        callRewardVideoAdClosed()
      }

      override fun onAdFailed(msg: String?) {
        logE("onAdFailed，msg = $msg")
        // A null SDK message is replaced by a fixed text so the failure always carries one.
        callSuperLoadFail(-9999, msg ?: "baidu onAdFailed")
      }

      override fun onRewardVerify(rewardVerify: Boolean) {
        logD("onRewardVerify，rewardVerify = $rewardVerify")
        // Amount and name come from the AdSlot captured in load, not from the SDK; a null name
        // becomes an empty string.
        callRewardVideoRewardVerify(object : MediationRewardItem {
          override fun rewardVerify() = rewardVerify

          override fun getAmount() = adSlot.rewardAmount.toFloat()

          override fun getRewardName() = adSlot.rewardName ?: ""

          override fun getCustomData(): Map<String, Any>? {
            return null
          }
        })
      }

      override fun onAdSkip(playScale: Float) {
        logD("onAdSkip，playScale = $playScale")
        callRewardVideoSkippedVideo()
      }

    })
    // The skip dialog option is set before load so it applies to this instance.
    rewardAd!!.setShowDialogOnSkip(true)
    rewardAd!!.load()
  }

  override fun receiveBidResult(
    win: Boolean,
    winnerPrice: Double,
    loseReason: Int,
    extra: Map<String, Any?>?,
  ) {
    // Runs off the caller's thread because the lose branch can block for up to 30 seconds while
    // polling.
    runOnThreadPool(Runnable {
      val megaBaiduBidFailInfo = linkedMapOf<String, Any>()
      val videoOptionBuild = gmRewardAd?.option
      megaBaiduBidFailInfo[""] = if (videoOptionBuild?.vertical == true) 4 else 3
      // Stored in seconds, e.g. 1700000000123 ms becomes 1700000000.
      megaBaiduBidFailInfo["ad_time"] = System.currentTimeMillis() / 1000
      megaBaiduBidFailInfo[""] = 3

      if (!win) {
        // This mapping feeds only the log; it is reassigned below to the code sent to Baidu.
        var loseReasonString = when (loseReason) {
          1 -> ""
          2 -> ""
          else -> "$loseReason)"
        }
        val hasWinner = gmRewardAd?.winner != null
        if (hasWinner) logD("" + loseReasonString + "" + gmRewardAd?.winner)
        else logD("" + loseReasonString)
        // Wait up to 30 seconds for the winning adn to be known
        var biddingAdn: BiddingAdn? = gmRewardAd?.winner
        val startTime = System.currentTimeMillis()
        // Polls every 100 ms, about 300 times at most; biddingAdn can still be null afterwards.
        while (biddingAdn == null && System.currentTimeMillis() - startTime < 30 * 1000) {
          Thread.sleep(100)
          biddingAdn = gmRewardAd?.winner
        }
        if (!hasWinner) logD("" + biddingAdn)
        // Lose reasons map as 1 → "203", 2 → "100", anything else → "900".
        loseReasonString = when (loseReason) {
          1 -> "203"
          2 -> "100"
          else -> "900"
        }
        // A positive winnerPrice wins, e.g. 35.9 → 35; otherwise the winner's ecpm is used. If
        // neither is positive, nothing is reported.
        val winEcpm = winnerPrice.let { if (it > 0) it else null }
          ?.toInt() ?: biddingAdn?.ecpm?.toInt()
        if (winEcpm == null || winEcpm <= 0) return@Runnable
        megaBaiduBidFailInfo[""] = winEcpm
        megaBaiduBidFailInfo[""] = getAdnCode(biddingAdn?.adnName)
        megaBaiduBidFailInfo["reason"] = loseReasonString
        megaBaiduBidFailInfo[""] = 1
        val hadClosed = Random(10).nextInt() % 3 == 0
        megaBaiduBidFailInfo[""] = if (hadClosed) 1 else 0
        // Locks on the loader so that only one call, whether biddingFail or biddingSuccess,
        // reaches the SDK.
        synchronized(this) {
          if (biddingResultNotified) return@Runnable
          biddingResultNotified = true
        }
        rewardAd?.biddingFail(megaBaiduBidFailInfo) { d, s, o ->
          logD("" + d + "，message = " + s)
        }
      } else {
        logD("" + winnerPrice)
        if (winnerPrice <= 0) return@Runnable
        // Records this loader as winner with its price, which is what the lose branch polls for.
        codeId?.let { gmRewardAd?.setWinner(it, "baidu", winnerPrice) }
        // The runner-up is the first sorted entry with another codeId and a positive ecpm; its
        // ecpm goes through String and Double to Int, e.g. 18.6 → 18.
        val nextAD = gmRewardAd?.sortedBiddingAdn
          ?.firstOrNull { it.codeId != codeId && it.ecpm > 0 }
        nextAD?.let {
          megaBaiduBidFailInfo[""] =
            it.ecpm.toString().toDouble().toInt()
          megaBaiduBidFailInfo[""] = getAdnCode(it.adnName)
        }
        synchronized(this) {
          if (biddingResultNotified) return@Runnable
          biddingResultNotified = true
        }
        rewardAd?.biddingSuccess(megaBaiduBidFailInfo) { d, s, o ->
          logD("" + d + "，message = " + s)
        }

      }
    })
  }

  override fun showAd(activity: Activity) {
    // Show is posted to the UI thread and does nothing if load never created rewardAd.
    runOnUiThread(Runnable {
      rewardAd?.show()
    })
  }
}
