/*
 * Bridges a Huawei reward video into a mediation custom reward loader. load sends a
 * bidding-enabled request on the main thread and reports success, with the bid price scaled by 100
 * when the ad carries one. showAd plays the loaded ad and passes its open, close, error and reward
 * events to the base class callbacks. The rewardAd field is set by load and read by showAd and
 * receiveBidResult. receiveBidResult reports the auction outcome to the ad SDK at most once, on a
 * background thread.
 */
package org.nordaren.quaterex.gm.custom.hw

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.BiddingParam
import com.huawei.hms.ads.VideoConfiguration
import com.huawei.hms.ads.reward.Reward
import com.huawei.hms.ads.reward.RewardAd
import com.huawei.hms.ads.reward.RewardAdLoadListener
import com.huawei.hms.ads.reward.RewardAdStatusListener
import java.util.Locale
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.bean.ADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnRewardLoader

class HwRewardLoader : BaseAdnRewardLoader() {

  /**
   * Replaced on each load once the main-thread task runs, and null before that, so showAd does
   * nothing until a load has created it.
   */
  private var rewardAd: RewardAd? = null

  override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
    // The RewardAd is built with an Activity, so any other context fails at once with code 1002
    // and no request is sent.
    if (context !is Activity) {
      callSuperLoadFail(1002, "context not activity")
      return
    }
    val codeId = config.adnNetworkSlotId
    val activity = context as Activity
    TaskRunner.runOnMainThread {
      val biddingParam = BiddingParam()
      // The slot id keys the bidding parameter map, so the request asks for a bid on this same
      // slot; the tmax is passed as 500.
      val adParam = AdParam.Builder().apply {
        addBiddingParamMap(codeId, biddingParam)
        setTMax(500)
      }
      rewardAd = RewardAd(activity, codeId)
      rewardAd!!.loadAd(adParam.build(), object : RewardAdLoadListener() {

        override fun onRewardAdFailedToLoad(errorCode: Int) {
          logE("onRewardAdFailedToLoad，code = $errorCode")
          callSuperLoadFail(errorCode, "加载失败，code = $errorCode")
        }

        override fun onRewardedLoaded() {
          // Success is reported only when the ad says it is loaded; otherwise neither success nor
          // failure is signalled.
          if (rewardAd!!.isLoaded) {
            val biddingInfo = rewardAd!!.biddingInfo
            if (biddingInfo != null) {
              logD("onRewardedLoaded，ecpm = ${biddingInfo.price}元")
              // The price is scaled by 100, e.g. a price of 1.23 yields an ecpm of 123.0; a
              // negative result becomes 0.0, and any conversion error also gives 0.0.
              val ecpm = try {
                (biddingInfo.price.toDouble() * 100).let {
                  if (it < 0) 0.0 else it
                }
              } catch (_: Throwable) {
                0.0
              }
              callSuperLoadSuccess(ecpm)
            } else {
              logD("onAdLoaded")
              callSuperLoadSuccess()
            }
          }
        }

      })
    }
  }

  override fun showAd(activity: Activity?) {
    TaskRunner.runOnMainThread {
      rewardAd?.run {
        if (isLoaded) {
          // Showing a bid-carrying ad counts as a win: receiveBidResult gets the price times 100
          // and reason -1, but it takes effect only if no bid result was recorded before.
          if (rewardAd!!.biddingInfo != null) {
            receiveBidResult(true, rewardAd!!.biddingInfo.price.toFloat() * 100.0,  -1, null)
          }
          val configuration: VideoConfiguration =
            VideoConfiguration.Builder().apply {
              setAutoPlayNetwork(1)
              // Start-muted follows the option on gmRewardAd when present; otherwise the builder
              // default stays.
              gmRewardAd?.option?.let {
                setStartMuted(it.muted)
              }
            }.build()
          rewardAd!!.setVideoConfiguration(configuration)
          rewardAd!!.show(
            activity,
            object : RewardAdStatusListener() {
              override fun onRewardAdClosed() {
                logD("onRewardAdClosed")
                callRewardVideoAdClosed()
              }

              override fun onRewardAdFailedToShow(errorCode: Int) {
                logE("onRewardAdFailedToShow，code = $errorCode")
                callRewardVideoError()
              }

              override fun onRewardAdOpened() {
                logD("onRewardAdOpened")
                callRewardVideoAdShow()
              }

              override fun onRewarded(reward: Reward?) {
                logD("onRewarded")
                // The reward item gives the SDK reward's amount and name, with amount 0 and
                // verification false when the SDK passes no reward.
                callRewardVideoRewardVerify(object : MediationRewardItem{
                  override fun getAmount(): Float {
                    return reward?.amount ?: 0F
                  }

                  override fun getRewardName(): String? {
                    return reward?.name
                  }

                  override fun rewardVerify(): Boolean {
                    return null != reward
                  }

                  override fun getCustomData(): MutableMap<String, Any>? {
                    return null
                  }

                })
              }
            })
        }
      }
    }
  }

  override fun adn(): ADN? {
    // Returns the first entry named huawei, or null when the provider, media or list is absent.
    return adProvider?.media?.adnList?.firstOrNull { it.name == "huawei" }
  }

  override fun receiveBidResult(
    isWin: Boolean,
    secondPrice: Double,
    reason: Int,
    winnerAdInfo: Map<String, Any>?
  ) {
    // The flag is checked and set under the lock, so only the first call per loader goes on; every
    // later call, win or loss, returns here.
    synchronized(this) {
      if (biddingResultNotified) return
      biddingResultNotified = true
    }
    if (isWin) {
      logD("竞价获胜，价格 = $secondPrice")
      codeId?.let {
        gmRewardAd?.setWinner(it, "huawei", secondPrice)
      }

      // The runner-up is the first other slot in sortedBiddingAdn's order with a positive ecpm.
      val secondAdn = gmRewardAd?.sortedBiddingAdn?.firstOrNull { it.codeId != codeId && it.ecpm > 0 }
      TaskRunner.runInBackground {
        try {
          val data = HashMap<String, Any>()
          if (null != secondAdn) {
            // Dividing by 100 undoes the scaling from load, e.g. 250.0 becomes "2.50";
            // Locale.ENGLISH keeps a dot as the decimal separator.
            val secondPrice = String.format(Locale.ENGLISH, "%.2f", secondAdn.ecpm / 100)
            data["SECOND_PRICE"] = secondPrice
          } else {
            // With no runner-up, this ad's own bidding price is sent as the second price.
            val secondPrice = String.format(
              Locale.ENGLISH,
              "%.2f",
              rewardAd!!.biddingInfo.price
            )
            data["SECOND_PRICE"] = secondPrice
          }
          rewardAd?.sendBiddingSuccess(data, null)
        } catch (_: Exception) {
        }
      }
    } else {
      logD("竞价失败，原因 = $reason")
      TaskRunner.runInBackground {
        // A positive loss price passed in is used directly; only otherwise does the winner's ecpm
        // supply the price.
        val oldLoss = secondPrice
        try {
          val maxWaitTime = 30000L
          val startTime = System.currentTimeMillis()
          var winnerAdn: BiddingAdn? = null
          // Polls gmRewardAd.winner every 100 ms for up to 30 seconds on the background thread; if
          // none appears, the price falls back to 0.0.
          while (System.currentTimeMillis() - startTime < maxWaitTime) {
            winnerAdn = gmRewardAd?.winner
            if (null != winnerAdn) {
              break
            }
            // 每隔100ms检查一次winnerAdn的值
            Thread.sleep(100)
          }
          val secondPrice = if (oldLoss > 0.0) oldLoss else (winnerAdn?.ecpm ?: 0.0)
          val data = HashMap<String, Any>()
          // For example, a winner ecpm of 1234.0 is sent as "12.34".
          data["AUCTION_PRICE"] = String.format(Locale.ENGLISH, "%.2f", secondPrice / 100)
          // 广告竞价失败原因
          val value = if (reason == 1) 102 else 4005
          // Reason 1 is reported as 102, and every other reason as 4005.
          data["AUCTION_LOSS"] = value
          data["AUCTION_CURRENCY"] = "CNY"           // 货币单位
          data["AUCTION_APP_PKG"] = ""            // 竞得方的渠道包名
          data["AUCTION_APP_NAME"] = ""          // 竞得方的渠道包名对应的应用名称
          data["AUCTION_CP_ID"] = 100

          // Any exception while building or sending the loss data is caught and dropped, so the
          // SDK then gets no loss report.
          rewardAd?.sendBiddingFailed(data, null)
        } catch (e: Exception){
        }

      }
    }
  }
}
