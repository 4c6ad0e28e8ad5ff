/*
 * Loads a vivo interstitial for a GroMore custom network slot and passes the vivo listener events
 * on to the base loader's callbacks. load builds the ad on the UI thread, picks the image or video
 * format at random and records that choice in materialType, which showAd later reads to call the
 * matching show method. When client bidding is on, the ready callback reports vivo's price as the
 * ecpm. receiveBidResult then sends one win or loss notice to vivo from a background thread,
 * guarded by the biddingResultNotified flag.
 */
package org.nordaren.quaterex.gm.custom.vivo

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener
import java.util.Random
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.custom.BaseAdnInterstitialLoader

class VivoInterstitialLoader : BaseAdnInterstitialLoader() {
    /**
     * Set inside the UI-thread block of load and read by the listener, showAd and the bid notices;
     * these use safe calls, or catch the failure where they use !!, in case it is still null.
     */
    private var interstitialAd: UnifiedVivoInterstitialAd? = null

    /**
     * Stays 0 until load picks a format, then becomes 1 for the image path or 2 for video; showAd
     * treats any value other than 1, including 0, as video.
     */
    private var materialType = 0

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // The vivo constructor needs an Activity, so any other context fails at once with code 111
        // and loads nothing.
        if (context is Activity) {
            TaskRunner.runOnUiThread {
                val codeId = config.adnNetworkSlotId
                val builder = AdParams.Builder(codeId)
                adSlot.mediationAdSlot?.wxAppId?.let {
                    builder.setWxAppid(it)
                }

                val params = builder.build()
                interstitialAd = UnifiedVivoInterstitialAd(context as Activity,
                    params,
                    object : UnifiedVivoInterstitialAdListener {
                        override fun onAdReady() {
                            logD("onAdReady，ecpm = ${interstitialAd?.price}")
                            // A negative or unreadable price is reported as 0.0; for example, a
                            // price of -1 gives an ecpm of 0.0.
                            if (isClientBidding) {
                                var ecpm = 0.0
                                try {
                                    val price = interstitialAd!!.price.toDouble()
                                    ecpm = if (price < 0) 0.0 else price
                                } catch (tr: Throwable) {
                                }
                                callSuperLoadSuccess(ecpm)
                            } else {
                                callSuperLoadSuccess()
                            }
                        }

                        override fun onAdFailed(error: VivoAdError?) {
                            logE("onAdFailed，code = ${error?.code}，msg = ${error?.msg}")
                            // A null error still produces a failure, with code 1001 and the
                            // default message.
                            callSuperLoadFail(error?.code ?: 1001, error?.msg ?: "加载失败")
                        }

                        override fun onAdClick() {
                            logD("onAdClick")
                            callInterstitialAdClick()
                        }

                        override fun onAdClose() {
                            logD("onAdClose")
                            callInterstitialClosed()
                        }

                        override fun onAdShow() {
                            logD("onAdShow")
                            callInterstitialShow()
                        }
                    })

                // Randomly load either the image or the video interstitial
                val randomMaterialType = Random().nextBoolean()
                if (randomMaterialType) {
                    materialType = 1
                    interstitialAd?.loadAd()
                } else {
                    materialType = 2
                    interstitialAd?.loadVideoAd()
                }
            }
        } else {
            logE("context is not Activity")
            callSuperLoadFail(111, "context is not Activity")
        }
    }

    override fun adn(): GroMoreADN? {
        // Returns the first entry whose name is exactly "vivo", or null when the provider, media
        // or list is absent.
        return adProvider?.media?.adnList?.find { it.name == "vivo" }
    }

    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extraInfo: Map<String, Any>?
    ) {
        // Only the first call goes past this block; later calls, including the one showAd makes,
        // return here.
        synchronized(this) {
            if (biddingResultNotified) return
            biddingResultNotified = true
        }
        if (win) {
            logD("竞价获胜，价格 = $winnerPrice")
            codeId?.let {
                gmInterstitialAd?.setWinner(it, "vivo", winnerPrice)
            }

            // The runner-up is the first other code id in the sorted list with a positive ecpm.
            val biddingAdn = gmInterstitialAd?.sortedBiddingAdn?.firstOrNull {
                it.codeId != this.codeId && it.ecpm > 0
            }
            TaskRunner.runInBackground {
                try {
                    // The price sent is the runner-up's ecpm truncated to Int; without a runner-up
                    // it is vivo's own price minus a random 0 to 99.
                    interstitialAd!!.sendWinNotification(
                        biddingAdn?.ecpm?.toInt() ?: interstitialAd!!.price - Random().nextInt(100)
                    )
                } catch (e: Exception) {
                }
            }
        } else {
            logD("竞价失败，原因 = $loseReason")
            TaskRunner.runInBackground {
                try {
                    var bidFloor = winnerPrice
                    var biddingAdn: BiddingAdn? = null

                    // Wait up to 30 seconds for the winning ADN to be known
                    val timeout = 30000
                    val startTime = System.currentTimeMillis()
                    // Polls every 100 ms for up to 30 seconds for the winner; if none appears,
                    // biddingAdn stays null.
                    while (System.currentTimeMillis() - startTime < timeout) {
                        val winner = gmInterstitialAd?.winner
                        biddingAdn = winner
                        if (winner != null) {
                            break
                        }
                        Thread.sleep(100)
                    }

                    // A winnerPrice of zero, a negative value or NaN is replaced by the polled
                    // winner's ecpm, or by 0 when there is no winner.
                    if (!(bidFloor > 0)) {
                        bidFloor = (biddingAdn?.ecpm ?: 0).toDouble()
                    }
                    // Loss reasons 1 and 2 pass through unchanged; any other value is sent as
                    // 10001.
                    val reason =
                        when (loseReason) {
                            1 -> 1
                            2 -> 2
                            else -> 10001
                        }
                    val ecpmLevel = arrayOf(2, 3, 4).random()
                    interstitialAd?.sendLossNotification(reason, (bidFloor).toInt(), ecpmLevel, "")
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun showAd(activity: Activity) {
        val price = interstitialAd?.price ?: 0
        // A positive price makes showAd report a win at that price before showing; the call does
        // nothing if a bid result was already sent.
        if (price > 0) {
            receiveBidResult(true, price.toDouble(), -1, null)
        }
        TaskRunner.runOnUiThread {
            // Must match the choice made in load: loadAd pairs with showAd, and loadVideoAd pairs
            // with showVideoAd.
            if (materialType == 1) {
                interstitialAd?.showAd()
            } else {
                interstitialAd?.showVideoAd(activity)
            }
        }
    }
}
