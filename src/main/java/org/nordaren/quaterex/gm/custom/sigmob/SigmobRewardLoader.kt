/*
 * Adapts a Sigmob reward video ad to the mediation custom-loader base class. load builds the
 * Sigmob ad, registers a listener and starts loading. The listener turns each Sigmob event into
 * the matching base-class callback. isReadyCondition and showAd both act on the ad that load
 * stored. receiveBidResult reports the bidding outcome back to Sigmob, and a shared flag locked on
 * the loader limits it to one notification.
 */
package org.nordaren.quaterex.gm.custom.sigmob

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.sigmob.windad.WindAdBiddingLossReason
import com.sigmob.windad.WindAdError
import com.sigmob.windad.rewardVideo.WindRewardAdRequest
import com.sigmob.windad.rewardVideo.WindRewardInfo
import com.sigmob.windad.rewardVideo.WindRewardVideoAd
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener

import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnRewardLoader
import org.nordaren.quaterex.utils.runInBackground
import org.nordaren.quaterex.utils.runOnThreadPool
import org.nordaren.quaterex.utils.runOnUiThread

class SigmobRewardLoader : BaseAdnRewardLoader() {

    /**
     * Null until load runs and replaced by every later load. The listener, the readiness check,
     * showAd and the bid notifications all read it.
     */
    private var rewardAd: WindRewardVideoAd? = null

    override fun adn(): GroMoreADN? {
        // Returns the first entry named "sigmob" in the provider's media adn list, or null if any
        // link in the chain is null or nothing matches.
        return adProvider?.media?.adnList?.find {
            it.name == "sigmob"
        }
    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // The isReady query runs on the thread pool and is awaited for at most 500 ms. A timeout
        // or any exception from get yields AD_IS_NOT_READY, so callers never block longer than
        // that.
        val future = runOnThreadPool(Callable {
            if (rewardAd?.isReady == true) MediationConstant.AdIsReadyStatus.AD_IS_READY
            else MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        })
        return try {
            future.get(500, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // The mediation config's adn slot id becomes the Sigmob placement id; the other two
        // request arguments are left null.
        val adRequest = WindRewardAdRequest(config.adnNetworkSlotId, null, null)
        adRequest.setEnableKeepOn(true)
        rewardAd = WindRewardVideoAd(adRequest)
        // The listener is attached before loadAd so that callbacks from this load reach it.
        rewardAd!!.setWindRewardVideoAdListener(object : WindRewardVideoAdListener {

            override fun onRewardAdPreLoadSuccess(id: String?) {
                // A null or blank ecpm string counts as 0.0; otherwise the string is parsed, so
                // "12.5" gives 12.5.
                val ecpm = if (rewardAd?.ecpm.isNullOrBlank()) 0.0 else rewardAd!!.ecpm.toDouble()
                logD("onRewardAdPreLoadSuccess\uff0cecpm = $ecpm")
            }

            override fun onRewardAdPreLoadFail(id: String?) {
                logD("onRewardAdPreLoadFail")
                // A preload failure is reported to the base class as a load failure with code 998
                // and an empty message.
                callSuperLoadFail(998, "")
            }

            override fun onRewardAdLoadError(error: WindAdError?, id: String?) {
                logE("onRewardAdLoadError\uff0c$error")
                // If Sigmob passes no error object, the failure goes out with code -1 and an empty
                // message.
                callSuperLoadFail(error?.errorCode ?: -1, error?.message ?: "")
            }

            override fun onRewardAdLoadSuccess(id: String?) {
                val ecpm = if (rewardAd?.ecpm.isNullOrBlank()) 0.0 else rewardAd!!.ecpm.toDouble()
                logD("onRewardAdLoadSuccess\uff0cecpm = $ecpm")
                // Under client bidding the parsed ecpm goes to the base class as the bid price. In
                // both branches callAdVideoCache follows the success call.
                if (isClientBidding) {
                    callSuperLoadSuccess(ecpm)
                } else {
                    callSuperLoadSuccess()
                }
                callAdVideoCache()
            }

            // Play start is reported as the ad show, play end as video complete, and a play error
            // as a video error.
            override fun onRewardAdPlayStart(id: String?) {
                logD("onRewardAdPlayStart")
                callRewardVideoAdShow()
            }

            override fun onRewardAdPlayEnd(id: String?) {
                logD("onRewardAdPlayEnd")
                callRewardVideoComplete()
            }

            override fun onRewardAdPlayError(error: WindAdError?, id: String?) {
                logE("onRewardAdPlayError\uff0c$error")
                callRewardVideoError()
            }

            override fun onRewardAdClicked(id: String?) {
                logD("onRewardAdClicked")
                callRewardVideoAdClick()
            }

            override fun onRewardAdClosed(id: String?) {
                logD("onRewardAdClosed")
                callRewardVideoAdClosed()
            }

            override fun onRewardAdRewarded(info: WindRewardInfo?, id: String?) {
                logD("onRewardAdRewarded")
                // Reward name and amount come from the AdSlot, not from Sigmob. Custom data is a
                // mutable copy of the Sigmob options. The reward verifies only when info is
                // non-null and isReward is true.
                callRewardVideoRewardVerify(object : MediationRewardItem {
                    override fun getRewardName() = adSlot.rewardName ?: ""
                    override fun getAmount() = adSlot.rewardAmount.toFloat()
                    override fun getCustomData() = info?.options?.toMutableMap()
                    override fun rewardVerify() = info?.isReward == true
                })
            }
        })
        rewardAd!!.loadAd()
    }

    override fun showAd(activity: Activity?) {
        // The show call is posted to the UI thread, and any exception it throws is logged there
        // rather than rethrown.
        runOnUiThread {
            try {
                rewardAd?.show(null)
            } catch (e: Exception) {
                logE("${e.message}")
            }
        }
    }

    override fun receiveBidResult(isWin: Boolean, price: Double, losReason: Int, adnName: Map<String, Any>?) {
        // All reporting runs off the calling thread because the loss branch can sleep for up to 30
        // seconds.
        runInBackground {
            fun getReason(): String {
                return when (losReason) {
                    1 -> ""
                    2 -> ""
                    else -> "$losReason)"
                }
            }

            if (isWin) {
                logD("$price")
                // A win with a price of zero or less returns here, before any winner is recorded
                // and before any notification is sent.
                if (price <= 0) return@runInBackground
                codeId?.let { gmRewardAd?.setWinner(it, "sigmob", price) }
                val minOtherEc =
                    gmRewardAd?.sortedBiddingAdn?.find { it.codeId != codeId }
                val biddingInfo = HashMap<String, Any>()
                biddingInfo["AUCTION_PRICE"] = price
                if (minOtherEc != null) {
                    biddingInfo["HIGHEST_LOSS_PRICE"] = minOtherEc.ecpm
                }
                biddingInfo["CURRENCY"] = ""
                // The flag is checked and set under a lock on this loader before sending, so at
                // most one win or loss notification leaves it.
                synchronized(this@SigmobRewardLoader) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }
                rewardAd?.sendWinNotificationWithInfo(biddingInfo)
            } else {
                val reasonMsg = getReason()
                val hadWinner = gmRewardAd?.winner != null
                if (hadWinner) {
                    logD("$reasonMsg${gmRewardAd?.winner}")
                } else {
                    logD("$reasonMsg")
                }
                // wait up to 30s for the winning adn to be known
                val startTime = System.currentTimeMillis()
                var winner: BiddingAdn? = null
                // Polls every 100 ms and stops at the first non-null winner. If none appears
                // within 30000 ms, winner stays null.
                while (System.currentTimeMillis() - startTime < 30000) {
                    winner = gmRewardAd?.winner
                    if (winner != null) {
                        break
                    }
                    Thread.sleep(100)
                }
                if (!hadWinner) {
                    logD("$winner")
                }
                // A positive price is truncated to an Int, so 12.9 becomes 12. Otherwise the
                // winner's ecpm is truncated, or 0 is used when there is no winner; a result of 0
                // or less sends nothing.
                val loss = if (price > 0) {
                    price.toInt()
                } else {
                    winner?.ecpm?.toInt() ?: 0
                }
                if (loss <= 0) return@runInBackground
                val bidInfo = HashMap<String, Any>()
                bidInfo["AUCTION_PRICE"] = loss
                bidInfo["CURRENCY"] = ""
                // losReason 2 maps to the return-timeout reason and every other value to low
                // price; .code is then read from whichever was chosen.
                bidInfo["LOSS_REASON"] = if (losReason == 2) {
                    WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT
                } else {
                    WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE
                }.code
                // sigmob's channel code for the winning adn
                bidInfo[""] = when (winner?.adnName) {
                    "pangle" -> "2"
                    "gdt" -> "3"
                    "ks" -> "4"
                    "baidu" -> "5"
                    "mintegral" -> "6"
                    else -> "10001"
                }
                // This is the same once-only guard as the win branch, sharing the same flag.
                synchronized(this@SigmobRewardLoader) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }
                rewardAd?.sendLossNotificationWithInfo(bidInfo)
            }
        }
    }
}
