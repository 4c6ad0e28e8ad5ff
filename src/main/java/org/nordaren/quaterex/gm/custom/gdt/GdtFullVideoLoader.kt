/*
 * Wraps the library's UnifiedInterstitialAD as a custom full-screen video ad for the GroMore
 * mediation layer. load builds the ad for an Activity context and attaches an ad listener and a
 * media listener, which turn SDK events into base-class callbacks: load success or failure, show,
 * click, close, cache, complete and video error. showAd first reports the price and then shows the
 * ad. For server bidding it sets the ad's bid eCPM; for client bidding it reports a win through
 * receiveBidResult. receiveBidResult runs off the calling thread and sends at most one win or loss
 * notification, using biddingResultNotified under the instance lock. The interstitialAD field is
 * only set by load, so until then the SDK calls in showAd and receiveBidResult do nothing.
 */
package org.nordaren.quaterex.gm.custom.gdt

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnFullVideoLoader
import org.nordaren.quaterex.utils.ThreadUtils

class GdtFullVideoLoader : BaseAdnFullVideoLoader() {
    override fun adn(): GroMoreADN? {
        // Returns the first ADN entry in the provider's media list whose name matches, or null if
        // adProvider, media or the list is missing or nothing matches.
        return adProvider?.media?.adnList?.firstOrNull { it.name == "" }
    }

    /**
     * Assigned in load and read by showAd and receiveBidResult, which use ?. so they skip SDK
     * calls while it is null.
     */
    private var interstitialAD: UnifiedInterstitialAD? = null

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // The UnifiedInterstitialAD constructor needs an Activity, so any other context fails the
        // load at once and no ad object is created.
        if (context is Activity) {
            val activity = context as Activity
            val listener = object : UnifiedInterstitialADListener {
                override fun onADReceive() {
                    logD("${interstitialAD?.ecpm}")
                    if (isClientBidding) {
                        // A negative eCPM is reported as 0.0: for example, -1 gives 0.0 and 150
                        // gives 150.0.
                        val ecpm = if (interstitialAD!!.ecpm < 0) {
                            0.0
                        } else {
                            interstitialAD!!.ecpm.toDouble()
                        }
                        callSuperLoadSuccess(ecpm)
                    } else {
                        callSuperLoadSuccess()
                    }
                }

                override fun onNoAD(error: AdError?) {
                    logE("${error?.errorCode}${error?.errorMsg}")
                    // If the SDK passes a null error, the failure is reported with code 40000 and
                    // a fixed default message.
                    callSuperLoadFail(error?.errorCode ?: 40000, error?.errorMsg ?: "没有广告返回")
                }

                override fun onADExposure() {
                    logD("onADExposure")
                    // The exposure event, not onADOpened, is what counts as the show for the
                    // mediation layer.
                    callFullVideoAdShow()
                }

                override fun onADClicked() {
                    logD("onADClicked")
                    callFullVideoAdClick()
                }

                override fun onADLeftApplication() {
                    logD("onADLeftApplication")
                }

                override fun onADClosed() {
                    logD("onADClosed")
                    callFullVideoAdClosed()
                }

                override fun onADOpened() {
                    logD("onADOpened")
                }

                override fun onRenderSuccess() {
                    logD("onRenderSuccess")
                }

                override fun onRenderFail() {
                    logE("onRenderFail")
                }

                override fun onVideoCached() {
                    logD("onVideoCached")
                    callAdVideoCache()
                }
            }
            // Under server bidding the adm string is passed to the constructor together with the
            // slot id; otherwise only the slot id is used.
            interstitialAD = if (isServerBidding) {
                UnifiedInterstitialAD(activity, config.adnNetworkSlotId, listener, null, adm)
            } else {
                UnifiedInterstitialAD(activity, config.adnNetworkSlotId, listener)
            }
            interstitialAD?.let { ad ->
                ad.setMediaListener(object : UnifiedInterstitialMediaListener {
                    override fun onVideoInit() {
                        logD("onVideoInit")
                    }

                    override fun onVideoLoading() {
                        logD("onVideoLoading")
                    }

                    override fun onVideoPageOpen() {
                        logD("onVideoPageOpen")
                    }

                    override fun onVideoPageClose() {
                        logD("onVideoPageClose")
                    }

                    override fun onVideoReady(videoDuration: Long) {
                        logD("onVideoReady")
                    }

                    override fun onVideoStart() {
                        logD("onVideoStart")
                    }

                    override fun onVideoPause() {
                        logD("onVideoPause")
                    }

                    override fun onVideoError(error: AdError?) {
                        logE("onVideoError，code = ${error?.errorCode}${error?.errorMsg}")
                        callFullVideoError()
                    }

                    override fun onVideoComplete() {
                        logD("onVideoComplete")
                        callFullVideoComplete()
                    }
                })
                // The muted flag comes from gmFullVideoAd, so it must be non-null by this point or
                // the !! throws.
                ad.setVideoOption(
                    VideoOption.Builder()
                        .setAutoPlayPolicy(1)
                        .setAutoPlayMuted(gmFullVideoAd!!.muted())
                        .build()
                )
                // The load result comes back through the listener above: onADReceive on success
                // and onNoAD on failure.
                ad.loadFullScreenAD()
            }
        } else {
            logE("context is not Activity")
            callSuperLoadFail(40000, "context is not Activity")
        }
    }

    // region 竞价

    override fun receiveBidResult(
        isWin: Boolean,
        winPrice: Double,
        lossReason: Int,
        extra: Map<String, Any>?
    ) {
        // Work runs in the background because the loss branch can block for up to 30 seconds while
        // polling.
        ThreadUtils.runInBackground {
            // The reason is used only in the log line of the loss branch; any code other than 1 or
            // 2 is written as its number.
            val reason = when (lossReason) {
                1 -> ""
                2 -> ""
                else -> "$lossReason)"
            }
            if (isWin) {
                logD("$winPrice")
                // A non-positive win price returns before setting the winner and before the flag
                // is set, so a later call can still send a notification.
                if (winPrice <= 0) return@runInBackground
                // The loss branch below polls this recorded winner.
                codeId?.let { gmFullVideoAd?.setWinner(it, "", winPrice) }
                synchronized(this) {
                    // Setting the flag under the lock means only the first call that reaches this
                    // point sends a win or loss notification; later calls return.
                    if (biddingResultNotified) return@runInBackground else biddingResultNotified = true
                }
                interstitialAD?.sendWinNotification(mapOf("expectCostPrice" to winPrice))
            } else {
                // This is captured before polling and only chooses the log text.
                val isWinnerAdn = gmFullVideoAd?.winner != null
                val log = StringBuilder().apply {
                    if (isWinnerAdn) append("").append(reason).append("")
                        .append(gmFullVideoAd?.winner)
                    else append("").append(reason)
                }.toString()
                logD(log)
                // Wait up to 30 seconds for the winning ADN to be known
                val startTimeMillis = System.currentTimeMillis()
                var winner: BiddingAdn? = null
                // Polls every 100 ms. If no winner appears within 30 s, winner stays null.
                while (System.currentTimeMillis() - startTimeMillis < 30_000L) {
                    winner = gmFullVideoAd?.winner
                    if (winner != null) break
                    Thread.sleep(100L)
                }
                if (!isWinnerAdn) logD("${winner}")
                // A positive winPrice is truncated: 12.7 gives 12. Otherwise the polled winner's
                // eCPM is used, so 35.0 gives 35. With neither, price is 0 and the method returns
                // without notifying.
                val price = if (winPrice > 0) winPrice.toInt() else (winner?.ecpm?.toInt() ?: 0)
                if (price <= 0) return@runInBackground
                val adapterInfo = HashMap<String, Any>()
                adapterInfo["lossReason"] = lossReason
                adapterInfo[""] = 2
                adapterInfo["winPrice"] = price
                synchronized(this) {
                    if (biddingResultNotified) return@runInBackground else biddingResultNotified = true
                }
                interstitialAD?.sendLossNotification(adapterInfo)
            }
        }
    }

    // endregion

    override fun showAd(activity: Activity?) {
        ThreadUtils.post {
            interstitialAD?.apply {
                when {
                    // Server bidding sends the ad's own eCPM back through setBidECPM. Client
                    // bidding takes the win path of receiveBidResult at that eCPM, which sends the
                    // win notification unless one was already sent.
                    isServerBidding -> setBidECPM(ecpm)
                    isClientBidding -> receiveBidResult(true, ecpm.toDouble(), -1, null)
                    else -> Unit
                }
                showFullScreenAD(activity)
            }
        }
    }
}
