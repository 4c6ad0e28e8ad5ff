/*
 * Loads one Sigmob native ad for a mediation slot, hands it back as a SigmobFeedExpressAd, and
 * later reports the bidding outcome to Sigmob. load requires an Activity context, starts a load
 * timeout, requests a single ad, and cancels the timeout in either callback before reporting
 * success or failure. receiveBidResult runs in the background, builds a win or loss info map, and
 * sends at most one notification, guarded by the shared biddingResultNotified flag. The ad loader
 * and its data item are kept in fields so onDestroy can release them.
 */
package org.nordaren.quaterex.gm.custom.sigmob

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.sigmob.windad.WindAdBiddingLossReason
import com.sigmob.windad.WindAdError
import com.sigmob.windad.natives.WindNativeAdData
import com.sigmob.windad.natives.WindNativeAdRequest
import com.sigmob.windad.natives.WindNativeUnifiedAd

import java.util.ArrayList
import java.util.HashMap

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnFeedLoader
import org.nordaren.quaterex.utils.runInBackground

/**
 * Sigmob feed加载器
 */
class SigmobFeedLoader : BaseAdnFeedLoader() {
    /**
     * Kept after load so that receiveBidResult can send notifications and onDestroy can release
     * it.
     */
    private var feedAd: WindNativeUnifiedAd? = null
    private var adData: WindNativeAdData? = null

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        val context = context
        // The express ad needs an Activity for inflation, image loading and the dislike callback.
        // Any other context fails at once with code 888, before a request is built.
        if (context !is Activity) {
            logE("context is not Activity")
            callSuperLoadFail(888, "context is not Activity")
            return
        }
        // The slot id comes from the mediation config; the other two request arguments are left
        // null.
        val windRequest =
            WindNativeAdRequest(config.getADNNetworkSlotId(), null, null)

        feedAd = WindNativeUnifiedAd(windRequest)
        feedAd?.setNativeAdLoadListener(object : WindNativeUnifiedAd.WindNativeAdLoadListener {
            override fun onAdLoad(list: List<WindNativeAdData?>?, errorMsg: String?) {
                // Cancelled first in both callbacks, so the timeout started below stops once the
                // SDK answers.
                cancelLoadTimeoutRunnable()
                if (list == null || list.isEmpty()) {
                    logE("没有广告数据")
                    callSuperLoadFail(999, "没有广告数据")
                    return
                }

                // Only the first item is used, since one ad is requested.
                val adData = list[0]
                this@SigmobFeedLoader.adData = adData
                // A null or blank ecpm string counts as 0.0; for example, "12.5" gives 12.5. The
                // same value goes to callSuperLoadSuccess and, for client bidding, is set as
                // biddingPrice.
                val ecpmDouble =
                    if (adData!!.ecpm.isNullOrBlank()) 0.0 else adData.ecpm.toDouble()
                logD("" + adData.ecpm)

                val nativeadList = ArrayList<MediationCustomNativeAd>()
                nativeadList.add(
                    SigmobFeedExpressAd(
                        context as Activity, adData, "[$codeId]"
                    )
                )

                if (isClientBidding) {
                    // 客户端竞价，设置广告价格
                    nativeadList[0].biddingPrice = ecpmDouble
                }
                callSuperLoadSuccess(nativeadList, ecpmDouble)
            }

            // Failures without an error object use code 998, and the message is the error's string
            // form.
            override fun onAdError(windAdError: WindAdError?, errorMsg: String?) {
                logE("$windAdError")
                cancelLoadTimeoutRunnable()
                callLoadFail(
                    windAdError?.errorCode ?: 998,
                    "$windAdError"
                )
            }
        })

        // Started after the listener is set and before loadAd, so even a fast callback can cancel
        // it.
        startLoadTimeoutRunnable()

        feedAd!!.loadAd(1)
    }

    override fun receiveBidResult(
        isWin: Boolean,
        secondPrice: Double,
        reason: Int,
        extra: Map<String?, Any?>?
    ) {
        // Runs off the calling thread because the loss branch can block for up to 30 seconds while
        // polling for the winner.
        runInBackground {
            val prefix = "${if (reason == 1) "" else if (reason == 2) "" else "$reason)"}"
            if (isWin) {
                logD("$secondPrice")
                // A non-positive second price sends no win notice and leaves biddingResultNotified
                // unset.
                if (secondPrice <= 0) return@runInBackground
                val codeId = codeId
                if (codeId != null)
                    gmFeedAd?.setWinner(codeId, "sigmob", secondPrice)
                var biddingAdn: BiddingAdn? = null
                // HIGHEST_LOSS_PRICE comes from the first list entry whose codeId differs from
                // this loader's. If there is none, the key is omitted.
                val list = gmFeedAd?.sortedBiddingAdn
                if (list != null) {
                    for (win: BiddingAdn in list) {
                        if (win.codeId != codeId) {
                            biddingAdn = win
                            break
                        }
                    }
                }
                val map = HashMap<String, Any>()
                map.put("AUCTION_PRICE", secondPrice)
                if (biddingAdn != null)
                    map.put("HIGHEST_LOSS_PRICE", biddingAdn.ecpm)
                map.put("CURRENCY", "")
                // Checked and set under the lock just before sending. Whichever path gets here
                // first sends, and any later call returns without notifying.
                synchronized(this) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }
                feedAd?.sendWinNotificationWithInfo(map)
            } else {
                var winAdn: BiddingAdn? = null
                val gMWin = (gmFeedAd?.winner != null)
                val nowLoss = System.currentTimeMillis()
                logD(if (gMWin) "$prefix${gmFeedAd?.winner}" else prefix)
                // Polls every 100 ms for up to 30000 ms until the mediation layer records a
                // winner. On timeout winAdn stays null.
                while (System.currentTimeMillis() - nowLoss < 30 * 1000) {
                    winAdn = gmFeedAd?.winner
                    if (winAdn != null) break
                    Thread.sleep(100)
                }
                if (!gMWin) logD("$winAdn")
                // The loss price prefers secondPrice truncated to Int (for example, 15.8 gives 15)
                // and otherwise uses the winner's ecpm. If both are missing or zero, nothing is
                // sent.
                val loss = if (secondPrice > 0) secondPrice.toInt() else (winAdn?.ecpm?.toInt() ?: 0)
                if (loss <= 0) return@runInBackground
                // Reason 1 and any unknown reason map to LOW_PRICE, and reason 2 maps to
                // RETURN_TIMEOUT.
                val reasonCode =
                    ((if (reason == 1) WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE
                    else if (reason == 2) WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT
                    else WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE).code
                    )
                val winObj = winAdn?.adnName
                // The winner's network name is mapped to a fixed code string, with 10001 used for
                // unlisted names or when there is no winner.
                val adn = if (winObj != null) {
                    when (winObj) {
                        "pangle" -> "2"
                        "gdt" -> "3"
                        "ks" -> "4"
                        "baidu" -> "5"
                        "mintegral" -> "6"
                        else -> "10001"
                    }
                } else "10001"
                val map = HashMap<String, Any>()
                map.put("AUCTION_PRICE", loss)
                map.put("CURRENCY", "")
                map.put("LOSS_REASON", reasonCode)
                map.put("", adn)
                synchronized(this) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }
                feedAd?.sendLossNotificationWithInfo(map)
            }
        }
    }

    override fun adn(): GroMoreADN? {
        // Picks the provider's network entry named sigmob, or null when the list, provider or
        // entry is absent.
        return adProvider?.media?.adnList?.find { it.name == "sigmob" }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the ad data and the loader are released after the base cleanup; either may still be
        // null if loading never completed.
        adData?.destroy()
        feedAd?.destroy()
    }
}
