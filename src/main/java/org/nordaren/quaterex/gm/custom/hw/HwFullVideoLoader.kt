/*
 * Adapts a Huawei interstitial ad into the mediation layer's full-screen video slot, reporting
 * load, show, click and close through the base-class callbacks. load checks that the context is an
 * Activity, then on the main thread builds an InterstitialAd with a bidding request and stores it
 * in interstitialAd, which onAdLoaded, showAd and receiveBidResult all read afterward. A loaded
 * ad's bidding price is multiplied by 100 and passed to the success callback. receiveBidResult
 * sends a win or loss report to the Huawei ad on a background thread, and showAd first reports a
 * win at the ad's own price before showing.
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
import org.nordaren.quaterex.bean.ADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnFullVideoLoader

class HwFullVideoLoader : BaseAdnFullVideoLoader() {
    private var interstitialAd: InterstitialAd? = null
    /**
     * Picks the first entry named "huawei"; the result is null if the provider, media or list is
     * null or nothing matches.
     */
    override fun adn(): ADN? {
        return adProvider?.media?.adnList?.firstOrNull { it.name == "huawei" }
    }
    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        val activity = context
        // InterstitialAd is built from an Activity, so any other context fails the load at once
        // with code 1002 and no ad is created.
        if (activity !is Activity) {
            callSuperLoadFail(1002, "context not activity")
            return
        }
        val adId = config.adnNetworkSlotId
        // Creating and loading the ad happen on the main thread, so load returns before any
        // callback arrives.
        TaskRunner.runOnMain {
            val builder = AdParam.Builder().apply {
                addBiddingParamMap(
                    adId,
                    BiddingParam()
                )
                setTMax(500)
            }
            val ad = InterstitialAd(activity)
            // Stored before loading so the listener, showAd and receiveBidResult reach this
            // instance; a later load replaces it.
            interstitialAd = ad
            ad.apply {
                this.adId = adId
                adListener = object: AdListener() {
                    override fun onAdClicked() {
                        logD("onAdClicked")
                        callFullVideoAdClick()
                    }
                    override fun onAdClosed() {
                        logD("onAdClosed")
                        callFullVideoAdClosed()
                    }
                    override fun onAdFailed(errorCode: Int) {
                        logE("onAdFailed，code = $errorCode")
                        callSuperLoadFail(errorCode, "加载失败，code = $errorCode")
                    }

                    override fun onAdImpression() {
                        logD("onAdImpression")
                    }

                    override fun onAdLeave() {
                        logD("onAdLeave")
                    }

                    override fun onAdLoaded() {
                        // Success is reported only when the ad says it is loaded; otherwise this
                        // callback reports nothing at all.
                        if (interstitialAd!!.isLoaded) {
                            val biddingInfo = interstitialAd!!.biddingInfo
                            if (biddingInfo != null) {
                                logD("onAdLoaded，ecpm = ${biddingInfo.price}元")
                                // Example: a price of 1.5 becomes 150.0; a negative product
                                // becomes 0.0, and any exception while converting also gives 0.0.
                                val price: Double = kotlin.runCatching {
                                    (biddingInfo.price.toDouble() * 100).takeIf { !(it < 0) }
                                        ?: 0.0
                                }.getOrDefault(0.0)
                                callSuperLoadSuccess(price)
                            } else {
                                logD("onAdLoaded")
                                callSuperLoadSuccess()
                            }
                        }
                    }

                    override fun onAdOpened() {
                        logD("onAdOpened")
                        callFullVideoAdShow()
                    }
                }
                loadAd(builder.build())
            }
        }
    }
    override fun receiveBidResult(isWin: Boolean, secondPrice: Double, loseReason: Int, adnInfo: Map<String, Any>?) {
        // Only the first call on this instance goes on; setting the flag under the lock keeps a
        // win and a loss from both being reported.
        synchronized(this) {
            if (biddingResultNotified) return else biddingResultNotified = true
        }
        if (isWin) {
            logD("竞价获胜，价格 = $secondPrice")
            // 竞胜：记录胜出者
            codeId?.let { gmFullVideoAd?.setWinner(it, "huawei", secondPrice) }
            // 通知竞胜结果
            val maxAdn = gmFullVideoAd?.sortedBiddingAdn?.firstOrNull {
                // The second price comes from the first other bidder in sortedBiddingAdn with a
                // positive ecpm, skipping this loader's own code id.
                it.codeId != codeId && it.ecpm > 0
            }
            TaskRunner.runInBackground {
                // Any exception while building or sending the report is discarded.
                try {
                    val biddingMap = hashMapOf<String, Any?>()
                    if (maxAdn != null) {
                        // The ecpm is divided by 100 and formatted to two decimals, so 250.0 is
                        // sent as "2.50"; with no other bidder, the ad's own bidding price is sent
                        // instead.
                        biddingMap["SECOND_PRICE"] = String.format(Locale.ENGLISH,"%.2f", maxAdn.ecpm / 100)
                    } else {
                        biddingMap["SECOND_PRICE"] = String.format(Locale.ENGLISH, "%.2f", interstitialAd!!.biddingInfo.price)
                    }
                    interstitialAd?.sendBiddingSuccess(biddingMap, null)
                } catch (e: Exception) {
                }
            }
        } else {
            logD("竞价失败，原因 = $loseReason")
            // 竞败：通知竞败结果
            var price = secondPrice
            TaskRunner.runInBackground {
                try {
                    // 等待竞胜结果，最多30秒
                    var winner: BiddingAdn? = null
                    val startWaitTime = System.currentTimeMillis()
                    // Polls every 100 ms for up to 30 seconds for the winner recorded on
                    // gmFullVideoAd; this blocks only the background thread.
                    while (System.currentTimeMillis() - startWaitTime < 30 * 1000) {
                        winner = gmFullVideoAd?.winner
                        if (winner != null) break
                        Thread.sleep(100)
                    }
                    // A second price of zero or below is replaced by the winner's ecpm, or by 0.0
                    // if no winner appeared in time.
                    if (!(price > 0)) {
                        price = winner?.ecpm ?: 0.0
                    }
                    val biddingMap = hashMapOf<String, Any?>()
                    // Example: a price of 300.0 is sent as "3.00".
                    biddingMap["AUCTION_PRICE"] = String.format(Locale.ENGLISH, "%.2f", price / 100)
                    // Loss reason 1 is reported as 102; every other reason is reported as 4005.
                    biddingMap["AUCTION_LOSS"] = when(loseReason) {
                        1 -> 102
                        else -> 4005
                    }
                    biddingMap["AUCTION_CURRENCY"] = "CNY"
                    biddingMap["AUCTION_APP_PKG"] = ""
                    biddingMap["AUCTION_APP_NAME"] = ""
                    biddingMap["AUCTION_CP_ID"] = 100
                    interstitialAd?.sendBiddingFailed(biddingMap, null)
                } catch (e: Exception) {
                }
            }
        }
    }
    override fun showAd(activity: Activity?) {
        TaskRunner.runOnMain {
            // If the ad is not loaded, nothing is shown and no callback fires.
            if (interstitialAd?.isLoaded == true) {
                // Reports a win at the ad's own price times 100 before showing; if a bid result
                // was already reported, the guard in receiveBidResult makes this call do nothing.
                if (interstitialAd!!.biddingInfo != null) {
                    receiveBidResult(true, interstitialAd!!.biddingInfo.price.toFloat() * 100.toDouble(), -1, null)
                }
                val configuration = VideoConfiguration.Builder().apply {
                    setAutoPlayNetwork(1)
                    // Start-muted follows gmFullVideoAd.muted() and is left unset when
                    // gmFullVideoAd is null.
                    gmFullVideoAd?.let { setStartMuted(it.muted()) }
                }
                interstitialAd!!.setVideoConfiguration(configuration.build())
                interstitialAd!!.show(activity)
            }
        }
    }
}
