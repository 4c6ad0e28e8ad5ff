/*
 * Adapts the interstitial ad from the com.qq.e SDK to the GroMore custom-adapter base class. load
 * requires an Activity, builds a listener that forwards SDK callbacks to the base class's call*
 * methods, creates the ad with or without a server-bidding adm, sets a video option and starts
 * loading. showAd reports the price according to the bidding mode and shows the ad on the UI
 * thread. receiveBidResult turns GroMore's bid outcome into a single win or loss notification to
 * the SDK, guarded by the shared biddingResultNotified flag, and onDestroy releases the ad.
 */
package org.nordaren.quaterex.gm.custom.gdt

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnInterstitialLoader
import org.nordaren.quaterex.utils.safety
import org.nordaren.quaterex.utils.safetyOnUiThread

class GdtInterstitialLoader : BaseAdnInterstitialLoader() {

    /**
     * Assigned in load and read by the listener, showAd and receiveBidResult; set back to null in
     * onDestroy.
     */
    private var interstitialAd: UnifiedInterstitialAD? = null

    override fun adn(): GroMoreADN? {
        return adProvider?.media?.adnList?.firstOrNull { it.name == "" }
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        val co = context
        // Creating the ad needs an Activity, so any other context fails the load with code 40000
        // and no ad object is created.
        if (co !is Activity) {
            val msg = "context is not Activity"
            logE(msg)
            callSuperLoadFail(40000, msg)
            return
        }

        val listener = object : UnifiedInterstitialADListener {
            override fun onADReceive() {
                logD("${interstitialAd?.ecpm}")

                // The listener assumes interstitialAd was assigned before the SDK calls back. A
                // negative ecpm is clamped to 0.0, so ecpm -1 reports 0.0 and ecpm 350 reports
                // 350.0. The price is passed on only under client bidding.
                val cpm = if (interstitialAd!!.ecpm < 0) 0.0 else interstitialAd!!.ecpm.toDouble()
                if (isClientBidding) {
                    callSuperLoadSuccess(cpm)
                } else {
                    callSuperLoadSuccess()
                }
            }

            override fun onNoAD(error: AdError?) {
                logE("${error?.errorCode}${error?.errorMsg}")
                // When the error or its fields are null, the failure falls back to code 40000 and
                // a default message.
                callSuperLoadFail(error?.errorCode ?: 40000, error?.errorMsg ?: "没有广告返回")
            }

            override fun onADOpened() {
                logD("onADOpened")
                callInterstitialAdOpened()
            }

            override fun onADLeftApplication() {
                logD("onADLeftApplication")
                callInterstitialAdLeftApplication()
            }

            override fun onADClicked() {
                logD("onADClicked")
                callInterstitialAdClick()
            }

            override fun onADExposure() {
                logD("onADExposure")
                callInterstitialShow()
            }

            override fun onADClosed() {
                logD("onADClosed")
                callInterstitialClosed()
            }

            override fun onRenderSuccess() {
                logD("onRenderSuccess")
            }

            override fun onRenderFail() {
                logD("onRenderFail")
            }

            override fun onVideoCached() {
                logD("onVideoCached")
            }
        }

        // Under server bidding the adm payload goes into the constructor; otherwise only the slot
        // id and listener are passed.
        interstitialAd = if (isServerBidding) {
            UnifiedInterstitialAD(co, config.adnNetworkSlotId, listener, null, adm)
        } else {
            UnifiedInterstitialAD(co, config.adnNetworkSlotId, listener)
        }

        // Autoplay is always on, and muting follows the muted() setting of gmInterstitialAd.
        val videoOption = VideoOption
            .Builder()
            .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
            .setAutoPlayMuted(gmInterstitialAd!!.muted())
            .build()
        interstitialAd!!.setVideoOption(videoOption)

        interstitialAd!!.loadAD()
    }

    override fun onDestroy() {
        // Base cleanup runs first; then the SDK ad is destroyed and the reference cleared, so a
        // later showAd or bid result finds no ad and does nothing.
        super.onDestroy()
        safety {
            interstitialAd?.destroy()
            interstitialAd = null
        }
    }

    override fun receiveBidResult(isWin: Boolean, winnerPrice: Double, loseReason: Int, extra: Map<String, Any>?) {
        safety {
            val loseReasonText = when (loseReason) {
                1 -> {
                    ""
                }

                2 -> {
                    ""
                }

                else -> {
                    "$loseReason)"
                }
            }

            if (isWin) {
                logD("$winnerPrice")
                // A non-positive winning price returns before the flag is set, so a later result
                // can still be sent.
                if (winnerPrice <= 0) return@safety

                this.codeId?.let { gmInterstitialAd?.setWinner( it, "", winnerPrice) }

                // The flag is checked and set under a lock, so only the first result, win or loss,
                // reaches the SDK.
                synchronized(this) {
                    if (this.biddingResultNotified) return@safety
                    this.biddingResultNotified = true
                }
                interstitialAd?.sendWinNotification(
                    mapOf(
                        "expectCostPrice" to winnerPrice,
                    )
                )
            } else {
                val gmWinner = gmInterstitialAd?.winner != null
                logD(
                    buildString {
                        if (gmWinner) {
                            append("")
                            append(loseReasonText)
                            append(gmInterstitialAd?.winner)
                        } else {
                            append("")
                            append(loseReasonText)
                        }
                    }
                )

                // Wait up to 30 seconds for the winning ADN to be known
                val timeStart = System.currentTimeMillis()
                var winM: BiddingAdn? = null
                // Polls every 100 ms, for at most 30 seconds, on the calling thread until
                // gmInterstitialAd reports a winner.
                while (System.currentTimeMillis() - timeStart < 30 * 1000L) {
                    winM = gmInterstitialAd?.winner
                    if (winM != null) break
                    Thread.sleep(100)
                }

                if (!gmWinner) {
                    logD("$winM")
                }

                // winnerPrice is used if positive, otherwise the winner's ecpm, otherwise 0,
                // truncated to Int. For example, winnerPrice 0 and a winner ecpm of 120.7 give
                // 120.
                val realWinPrice = if (winnerPrice > 0) {
                    winnerPrice.toInt()
                } else if (winM != null) {
                    winM.ecpm.toInt()
                } else {
                    0
                }
                // When no positive price is found, no loss notification is sent and the flag stays
                // unset.
                if (realWinPrice <= 0) return@safety

                val extraLoss: MutableMap<String, Any> = HashMap()
                extraLoss["lossReason"] = loseReason
                extraLoss[""] = 2
                extraLoss["winPrice"] = realWinPrice

                synchronized(this) {
                    if (this.biddingResultNotified) return@safety
                    this.biddingResultNotified = true
                }
                interstitialAd?.sendLossNotification(extraLoss)
            }
        }
    }

    override fun showAd(activity: Activity?) {
        safetyOnUiThread {
            interstitialAd?.apply {
                // Under server bidding the ad's own ecpm is set as its bid. Under client bidding
                // the adapter reports itself as the winner at that ecpm with loseReason -1, which
                // sends the win notification before show.
                if (isServerBidding) {
                    this.setBidECPM(ecpm)
                } else if (isClientBidding) {
                    receiveBidResult(true, ecpm.toDouble(), -1, null)
                }
                this.show(activity)
            }
        }
    }
}
