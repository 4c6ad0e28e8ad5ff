/*
 * Adapts a Huawei interstitial ad to the GroMore custom-loader base class. load builds a bidding
 * AdParam on the main thread, creates the InterstitialAd and forwards its listener callbacks to
 * the base class's call* reporters, passing a converted bid price on success. receiveBidResult
 * reports the auction outcome back to Huawei once, on a background thread. On a win it sends a
 * second price; on a loss it sends the winner's price. The interstitialAd field is set by load and
 * read by showAd and receiveBidResult, so both of those do nothing useful until load has run.
 */
package org.nordaren.quaterex.gm.custom.hw

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.BiddingParam
import com.huawei.hms.ads.InterstitialAd
import com.huawei.hms.ads.VideoConfiguration
import java.util.Locale
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.custom.BaseAdnInterstitialLoader

class HwInterstitialLoader : BaseAdnInterstitialLoader() {

    /**
     * Null until load's main-thread block runs; replaced on every load call.
     */
    private var interstitialAd: InterstitialAd? = null

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        (context as? Activity) ?: kotlin.run {
            callSuperLoadFail(1002, "context not activity")
            return
        }
        val codeId = config.adnNetworkSlotId
        val activity = context as Activity
        // The ad is created, configured and loaded on the main thread, so load returns before any
        // callback fires.
        TaskRunner.runOnMain {
            val adParam = AdParam.Builder().apply {
                // The bidding parameter is keyed by the network slot id so the response carries
                // biddingInfo for this slot.
                addBiddingParamMap(codeId, BiddingParam())
                setTMax(500)
            }.build()
            interstitialAd = InterstitialAd(
                activity
            ).apply {
                adId = codeId
                adListener = object : AdListener() {

                    override fun onAdClicked() {
                        logD("onAdClicked")
                        callInterstitialAdClick()
                    }

                    override fun onAdClosed() {
                        logD("onAdClosed")
                        callInterstitialClosed()
                    }

                    override fun onAdFailed(errorCode: Int) {
                        logE("onAdFailed，code = $errorCode")
                        callSuperLoadFail(
                            errorCode,
                            "加载失败，code = $errorCode"
                        )
                    }

                    override fun onAdImpression() {
                        logD("onAdImpression")
                        callInterstitialShow()
                    }

                    override fun onAdLeave() {
                        logD("onAdLeave")
                        callInterstitialAdLeftApplication()
                    }

                    override fun onAdLoaded() {
                        if (interstitialAd!!.isLoaded) {
                            interstitialAd!!.apply call@{
                                val biddingInfo = biddingInfo
                                // Without biddingInfo the load succeeds with no price.
                                biddingInfo ?: kotlin.run {
                                    logD("onAdLoaded")
                                    callSuperLoadSuccess()
                                    return@call
                                }
                                logD("onAdLoaded，ecpm = ${biddingInfo.price}元")
                                // The price is multiplied by 100, so a price of 1.25 is reported
                                // as 125.0. A negative price becomes 0.0, and a parse failure also
                                // yields 0.0 instead of failing the load.
                                val ecpm = try {
                                    val price = biddingInfo.price.toDouble() * 100
                                    if (price < 0.0) 0.0 else price
                                } catch (e: Throwable) {
                                    0.0
                                }
                                callSuperLoadSuccess(ecpm)
                            }
                        }
                    }

                    override fun onAdOpened() {
                        logD("onAdOpened")
                        callInterstitialAdOpened()
                    }
                }
                loadAd(adParam)
            }
        }
    }

    override fun receiveBidResult(
        success: Boolean,
        ecpm: Double,
        lossReason: Int,
        winnerAdnInfo: Map<String, Any>?
    ) {
        // Only the first call proceeds. Later calls, including the one triggered from showAd,
        // return here.
        synchronized(this) {
            if (this.biddingResultNotified) return
            this.biddingResultNotified = true
        }
        if (success) {
            logD("竞价获胜，价格 = $ecpm")
            // The first other bidder in sortedBiddingAdn with a positive ecpm supplies the second
            // price. If there is none, Huawei's own price is used.
            codeId?.let { gmInterstitialAd?.setWinner(it, "huawei", ecpm) }
            val adn = gmInterstitialAd?.sortedBiddingAdn?.find { it.codeId != codeId && it.ecpm > 0 }
            TaskRunner.runInBackground {
                try {
                    val biddingParam = HashMap<String, Any>()
                    if (adn != null) {
                        biddingParam["SECOND_PRICE"] =
                            String.format(Locale.ENGLISH, "%.2f", (adn.ecpm / 100))
                    } else {
                        biddingParam["SECOND_PRICE"] =
                            String.format(
                                Locale.ENGLISH,
                                "%.2f",
                                interstitialAd!!.biddingInfo.price
                            )
                    }
                    interstitialAd?.sendBiddingSuccess(biddingParam, null)
                } catch (e: Exception) {
                }
            }
        } else {
            logD("竞价失败，原因 = $lossReason")
            TaskRunner.runInBackground {
                try {
                    // Wait up to 30 seconds for the auction winner to be known
                    val st = System.currentTimeMillis()
                    var winner: BiddingAdn? = null
                    // Polls every 100 ms for up to 30 seconds and stops at the first non-null
                    // winner. Because of this wait, the loop runs off the main thread.
                    while (System.currentTimeMillis() - st < 30000) {
                        winner = gmInterstitialAd?.winner
                        if (winner != null) break
                        Thread.sleep(100)
                    }
                    var winnerEcpm = ecpm
                    // A non-positive or NaN ecpm falls back to the winner's ecpm, or to 0.0 if no
                    // winner appeared.
                    if (!(winnerEcpm > 0)) {
                        winnerEcpm = winner?.ecpm ?: 0.0
                    }
                    val biddingParam = HashMap<String, Any>()
                    biddingParam["AUCTION_PRICE"] =
                        String.format(Locale.ENGLISH, "%.2f", winnerEcpm / 100)
                    biddingParam["AUCTION_LOSS"] =
                        if (lossReason == 1) 102 else 4005
                    biddingParam["AUCTION_CURRENCY"] = "CNY"
                    biddingParam["AUCTION_APP_PKG"] = ""
                    biddingParam["AUCTION_APP_NAME"] = ""
                    biddingParam["AUCTION_CP_ID"] = 100
                    interstitialAd?.sendBiddingFailed(biddingParam, null)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun showAd(activity: Activity?) {
        TaskRunner.runOnMain {
            // Showing before load has created the ad does nothing.
            interstitialAd ?: return@runOnMain
            interstitialAd!!.apply {
                if (isLoaded) {
                    biddingInfo?.let {
                        // Reports a win at the ad's own price before showing. Since the notified
                        // flag is then set, any later auction result from the mediation layer is
                        // ignored.
                        receiveBidResult(true, it.price.toFloat() * 100.0, -1, null)
                    }
                    val builder = VideoConfiguration.Builder()
                    builder.setAutoPlayNetwork(1)
                    // The muted setting is applied only when gmInterstitialAd is available;
                    // otherwise the builder default stays.
                    gmInterstitialAd?.let { builder.setStartMuted(it.muted()) }
                    setVideoConfiguration(builder.build())
                    show(activity)
                }
            }
        }
    }

    override fun adn(): GroMoreADN? {
        // Picks the adn entry named "huawei". The result is null if it is missing or not a
        // GroMoreADN.
        return adProvider?.media?.adnList?.find { it.name == "huawei" } as? GroMoreADN
    }
}
