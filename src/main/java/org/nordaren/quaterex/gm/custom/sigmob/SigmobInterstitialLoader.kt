/*
 * Wraps a Sigmob interstitial ad as a custom network inside the mediation framework's base
 * interstitial loader. load builds the request and a listener whose callbacks forward load, show,
 * click and close events to the base class's call* methods. isReadyCondition, showAd and
 * receiveBidResult all use the ad that load creates, so load must run first. Bid results are
 * reported to the Sigmob ad at most once, guarded by the shared biddingResultNotified flag.
 */
package org.nordaren.quaterex.gm.custom.sigmob

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.sigmob.windad.WindAdBiddingLossReason
import com.sigmob.windad.WindAdError
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnInterstitialLoader
import org.nordaren.quaterex.utils.runInBackground
import org.nordaren.quaterex.utils.runOnMainThread
import org.nordaren.quaterex.utils.runOnThreadPool

class SigmobInterstitialLoader : BaseAdnInterstitialLoader() {

    /**
     * Set by load and read by every other method. It stays null until load runs, so a readiness
     * check reports not ready and show does nothing before then.
     */
    private var interstitialAd: WindNewInterstitialAd? = null

    override fun adn(): GroMoreADN? {
        // Returns the first adn entry named sigmob, or null if the provider, media or list is null
        // or nothing matches.
        return adProvider?.media?.adnList?.firstOrNull { it.name == "sigmob" }
    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // The isReady query runs on the thread pool, and the caller waits at most 500 ms for it. A
        // timeout or any exception from get is logged and treated as not ready.
        val future = runOnThreadPool(Callable {
            if (interstitialAd?.isReady == true) {
                MediationConstant.AdIsReadyStatus.AD_IS_READY
            } else {
                MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }
        })
        val ready = try {
            future.get(500, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }

        return ready
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        val request =
            WindNewInterstitialAdRequest(config.adnNetworkSlotId, null, null).apply {
                isEnableKeepOn = true
            }
        interstitialAd = WindNewInterstitialAd(request).apply {
            windNewInterstitialAdListener = object : WindNewInterstitialAdListener {
                override fun onInterstitialAdLoadError(p0: WindAdError?, p1: String?) {
                    logE("onInterstitialAdLoadError，$p0")
                    // When the error object is null, the failure is reported with code -1 and an
                    // empty message.
                    callSuperLoadFail(p0?.errorCode ?: -1, p0?.message ?: "")
                }

                override fun onInterstitialAdPreLoadSuccess(p0: String?) {
                    // The ecpm string is parsed to a double, and null or blank gives 0.0; for
                    // example "12.5" becomes 12.5. Preload success is only logged, because success
                    // is reported in onInterstitialAdLoadSuccess.
                    val ecpm =
                        if (interstitialAd?.ecpm.isNullOrBlank()) 0.0 else interstitialAd?.ecpm!!.toDouble()
                    logD("onInterstitialAdPreLoadSuccess，ecpm = $ecpm")
                }

                override fun onInterstitialAdPreLoadFail(p0: String?) {
                    logE("onInterstitialAdPreLoadFail")
                    // A preload failure carries no error object, so the fixed code 998 is
                    // reported.
                    callSuperLoadFail(998, "")
                }

                override fun onInterstitialAdLoadSuccess(p0: String?) {
                    val ecpm =
                        if (interstitialAd?.ecpm.isNullOrBlank()) 0.0 else interstitialAd?.ecpm!!.toDouble()
                    logD("onInterstitialAdLoadSuccess，ecpm = $ecpm")
                    // Under client bidding the parsed ecpm is passed on as the bid price.
                    if (isClientBidding) callSuperLoadSuccess(ecpm) else callSuperLoadSuccess()
                }

                override fun onInterstitialAdShowError(p0: WindAdError?, p1: String?) {
                    logE("onInterstitialAdShowError，$p0")
                }

                override fun onInterstitialAdShow(p0: String?) {
                    logD("onInterstitialAdShow")
                    callInterstitialShow()
                }

                override fun onInterstitialAdClicked(p0: String?) {
                    logD("onInterstitialAdClicked")
                    callInterstitialAdClick()
                }

                override fun onInterstitialAdClosed(p0: String?) {
                    logD("onInterstitialAdClosed")
                    callInterstitialClosed()
                }

            }
        }
        interstitialAd?.loadAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        interstitialAd?.destroy()
    }

    override fun receiveBidResult(
        isWin: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: MutableMap<String, Any>?
    ) {
        // Runs off the caller's thread because the loss branch can block for up to 30 seconds
        // while it polls for a winner.
        runInBackground {
            if (!isWin) {
                // 竞争失败
                val hasWinner = gmInterstitialAd?.winner != null
                // The text built here is only logged. Reasons 1 and 2 add no prefix, and any other
                // reason adds its number followed by a parenthesis.
                val noWinnerTips = if (hasWinner) {
                    val errTips = when (loseReason) {
                        1 -> ""
                        2 -> ""
                        else -> "$loseReason)"
                    }
                    "$errTips${gmInterstitialAd?.winner}"
                } else {
                    val errTips = when (loseReason) {
                        1 -> ""
                        2 -> ""
                        else -> "$loseReason)"
                    }
                    "$errTips"
                }
                logD(noWinnerTips)

                // Polls every 100 ms for up to 30 seconds and stops as soon as a winner is set;
                // the winner may still be null at the end.
                var winner: BiddingAdn? = null
                val deadLine = System.currentTimeMillis() + 1000 * 30
                while (System.currentTimeMillis() < deadLine) {
                    winner = gmInterstitialAd?.winner
                    if (winner != null) {
                        break
                    }
                    Thread.sleep(100)
                }

                if (!hasWinner) {
                    logD("$winner")
                }

                // A positive winnerPrice takes priority and is truncated, so 15.9 becomes 15.
                // Otherwise the polled winner's ecpm is used. A missing or non-positive price
                // means no loss notice is sent.
                var winPrice: Int? = if (winnerPrice > 0) {
                    winnerPrice.toInt()
                } else {
                    winner?.ecpm?.toInt()
                }
                if ((winPrice ?: 0) <= 0) return@runInBackground

                // Reason 2 maps to the timeout reason and every other value maps to low price. The
                // winner's adn name is mapped to a code string, and a null or unknown winner gets
                // the fallback code.
                val callBidWinInfo = mutableMapOf(
                    "AUCTION_PRICE" to winPrice,
                    "CURRENCY" to "",
                    "LOSS_REASON" to (if (loseReason == 1) WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE else if (loseReason == 2) WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT else WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE).code,
                    "" to if (winner == null) {
                        "10001" // 无
                    } else when (winner.adnName) {
                        "pangle" -> "2" // 穿山甲
                        "gdt" -> "3" // 广点通
                        "ks" -> "4" // 快手
                        "baidu" -> "5" // 百度
                        "mintegral" -> "6" // Mintegral
                        else -> "10001" // 无
                    }
                )

                // The flag is checked and set under the loader's lock, so only the first result of
                // either kind is sent, even if this method is called more than once.
                synchronized(this) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }

                interstitialAd?.sendLossNotificationWithInfo(callBidWinInfo as Map<String, Any?>?)
            } else {
                // 竞争成功
                logD("$winnerPrice")

                if (winnerPrice <= 0) return@runInBackground
                // Records this loader as the winner; this step is skipped when codeId is null.
                this.codeId?.let { gmInterstitialAd?.setWinner(it, "sigmob", winnerPrice) }

                var hightPriceAdn: BiddingAdn? = null
                // The highest loser is the first entry in the sorted list whose codeId differs
                // from this loader's. Its ecpm is sent as HIGHEST_LOSS_PRICE only when such an
                // entry exists.
                gmInterstitialAd?.sortedBiddingAdn?.let { bid ->
                    hightPriceAdn = bid.firstOrNull { it.codeId != codeId }
                }

                val mapInfo = mutableMapOf<String, Any>()
                mapInfo["AUCTION_PRICE"] = winnerPrice
                if (hightPriceAdn != null) {
                    mapInfo["HIGHEST_LOSS_PRICE"] = hightPriceAdn!!.ecpm
                }
                mapInfo["CURRENCY"] = ""

                synchronized(this) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }

                interstitialAd?.sendWinNotificationWithInfo(mapInfo)
            }
        }
    }

    override fun showAd(activity: Activity?) {
        // show is posted to the main thread, and any exception is logged instead of being thrown.
        runOnMainThread {
            try {
                interstitialAd?.show(null)
            } catch (e: Exception) {
                logE("${e.message}")
            }
        }
    }

}
