/*
 * Adapts a Sigmob interstitial ad to the mediation base loader for full-screen video. load builds
 * a request from the slot id, stores the ad in fullVideoAd, and attaches a listener that forwards
 * load, show, click, close and error events to the base-class callbacks before loading starts.
 * isReadyCondition, showAd, receiveBidResult and onDestroy all act on that stored ad, so before
 * load runs they report not ready or do nothing. After an auction, receiveBidResult works on a
 * background thread and sends at most one win or loss notice, guarded by the shared
 * biddingResultNotified flag.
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
import java.util.concurrent.TimeUnit
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnFullVideoLoader
import org.nordaren.quaterex.utils.ThreadUtils

class SigmobFullVideoLoader : BaseAdnFullVideoLoader() {

    /**
     * Null until load runs; each load call replaces it with a new instance.
     */
    private var fullVideoAd: WindNewInterstitialAd? = null

    /**
     * Null when the provider, media or list is missing, or when no entry is named "sigmob".
     */
    override fun adn(): GroMoreADN? {
        return adProvider?.media?.adnList?.find {
            it.name == "sigmob"
        }
    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // The caller waits at most 500 ms for the pool task; a timeout, an interruption or any
        // exception gives not ready, and so does a null ad.
        val dataTask = ThreadUtils.runOnThreadPool {
            return@runOnThreadPool if (fullVideoAd?.isReady == true)
                MediationConstant.AdIsReadyStatus.AD_IS_READY else MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
        return try {
            dataTask.get(500, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }


    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // The slot id comes from the mediation config; both extra request arguments are null.
        val request = WindNewInterstitialAdRequest(config.adnNetworkSlotId, null, null)
        request.setEnableKeepOn(true)
        fullVideoAd = WindNewInterstitialAd(request)
        fullVideoAd!!.setWindNewInterstitialAdListener(object : WindNewInterstitialAdListener {
            override fun onInterstitialAdClicked(placementId: String?) {
                logD("onInterstitialAdClicked")
                callFullVideoAdClick()
            }

            override fun onInterstitialAdClosed(placementId: String?) {
                logD("onInterstitialAdClosed")
                callFullVideoAdClosed()
            }

            override fun onInterstitialAdLoadError(error: WindAdError?, placementId: String?) {
                logE("onInterstitialAdLoadError，$error")
                // A missing error is reported with code -1 and an empty message.
                val code = error?.errorCode ?: -1
                callSuperLoadFail(code, error?.message ?: "")
            }

            override fun onInterstitialAdLoadSuccess(placementId: String?) {
                // A null or blank ecpm counts as 0.0, otherwise it is parsed, e.g. "12.5" gives
                // 12.5; only client bidding passes that price to the base class.
                val ecpm = if (fullVideoAd?.ecpm.isNullOrBlank()) 0.0
                else fullVideoAd!!.ecpm.toDouble()
                logD("onInterstitialAdLoadSuccess，ecpm = $ecpm")
                if (isClientBidding) {
                    callSuperLoadSuccess(ecpm)
                } else {
                    callSuperLoadSuccess()
                }
                callAdVideoCache()
            }

            override fun onInterstitialAdPreLoadFail(placementId: String?) {
                logE("onInterstitialAdPreLoadFail")
                // A preload failure is reported as a load failure with code 998 and an empty
                // message.
                callSuperLoadFail(998, "")
            }

            override fun onInterstitialAdPreLoadSuccess(placementId: String?) {
                val ecpm = if (fullVideoAd?.ecpm.isNullOrBlank()) 0.0
                else fullVideoAd!!.ecpm.toDouble()
                // Only logs here; success is reported from onInterstitialAdLoadSuccess.
                logD("onInterstitialAdPreLoadSuccess，ecpm = $ecpm")
            }

            override fun onInterstitialAdShow(placementId: String?) {
                logD("onInterstitialAdShow")
                callFullVideoAdShow()
            }

            override fun onInterstitialAdShowError(error: WindAdError?, placementId: String?) {
                logE("onInterstitialAdShowError，$error")
                callFullVideoError()
            }
        })
        fullVideoAd!!.loadAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        fullVideoAd?.destroy()
    }

    override fun receiveBidResult(
        isWin: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extArgs: MutableMap<String, Any>?
    ) {
        ThreadUtils.runInBackground {
            val reasonStr = when (loseReason) {
                1 -> ""
                2 -> ""
                else -> "$loseReason)"
            }
            if (!isWin) {
                // Records whether a winner was already known, so that the winner found after
                // waiting is logged only when it was not known before.
                val alreadyHasWinner = gmFullVideoAd?.winner != null
                if (alreadyHasWinner)
                    logD("$reasonStr${gmFullVideoAd?.winner}")
                else
                    logD("$reasonStr")
                var win: BiddingAdn? = null
                // Wait up to 30 seconds for the winner to be decided
                val current = System.currentTimeMillis()
                // Polls every 100 ms for up to 30 s; win stays null if no winner appears.
                while ((System.currentTimeMillis() - current) < 30 * 1000) {
                    win = gmFullVideoAd?.winner
                    if (win != null) break
                    Thread.sleep(100)
                }
                if (!alreadyHasWinner) {
                    logD("$win")
                }
                // A positive winnerPrice is truncated, otherwise the winner's ecpm is used, e.g.
                // winnerPrice 0 and ecpm 35.8 give 35; a result of zero or less sends nothing.
                val lastPrice = if (winnerPrice > 0) {
                    winnerPrice.toInt()
                } else (win?.ecpm ?: 0.0).toInt()
                if (lastPrice <= 0) return@runInBackground
                val data: MutableMap<String, Any> = HashMap()
                data["AUCTION_PRICE"] = lastPrice
                data["CURRENCY"] = ""
                // Reason 2 maps to timeout; every other reason maps to low price.
                data["LOSS_REASON"] = when (loseReason) {
                    2 -> WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.code
                    1 -> WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.code
                    else -> WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.code
                }
                val winnerAdnName = win?.adnName
                // The winner's adn name maps to a code; an unknown or absent name gives "10001".
                val adn = if (winnerAdnName != null) {
                    when (winnerAdnName) {
                        "pangle" -> "2"
                        "gdt" -> "3"
                        "ks" -> "4"
                        "baidu" -> "5"
                        "mintegral" -> "6"
                        else -> "10001"
                    }
                } else "10001"
                data[""] = adn
                // The first call to reach this lock sets the flag and sends; every later call, win
                // or loss, returns without notifying.
                synchronized(this) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }
                fullVideoAd?.sendLossNotificationWithInfo(data)
            } else {
                logD("$winnerPrice")
                // A non-positive price returns before any winner is recorded or notice is sent.
                if (winnerPrice <= 0) return@runInBackground
                if (codeId != null)
                    // Sets sigmob as the winner on gmFullVideoAd, which the loss path polls.
                    gmFullVideoAd?.setWinner(codeId!!, "sigmob", winnerPrice)
                // The first entry in sortedBiddingAdn with another codeId supplies
                // HIGHEST_LOSS_PRICE; if there is none, the key is left out.
                val otherEcpm = gmFullVideoAd?.sortedBiddingAdn?.find {
                    it.codeId != codeId
                }
                val hasLessECPM = otherEcpm != null

                val data: MutableMap<String, Any> = HashMap()
                data["AUCTION_PRICE"] = winnerPrice
                if (hasLessECPM) data["HIGHEST_LOSS_PRICE"] = otherEcpm!!.ecpm
                data["CURRENCY"] = ""

                synchronized(this) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }
                fullVideoAd?.sendWinNotificationWithInfo(data)
            }
        }
    }

    override fun showAd(activity: Activity?) {
        // Shows on the main thread with null options; an exception is logged, not rethrown.
        ThreadUtils.runOnMainThread {
            try {
                fullVideoAd?.show(null)
            } catch (e: Exception) {
                logE("${e.message}")
            }
        }
    }
}
