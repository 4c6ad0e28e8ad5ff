/*
 * Loads one GDT native express ad for GroMore mediation and reports it as a GdtFeedExpressAd with
 * its eCPM. It then answers the bidding outcome by sending GDT a win or loss notice. load starts a
 * timeout, builds the listener and sends the request only when the context is an Activity.
 * onADLoaded cancels the timeout, takes the first view, rejects request ids that were already
 * shown, and stores the view and its wrapper in fields. The listener's click, exposure and render
 * callbacks read those fields, and so does receiveBidResult, which runs in the background and
 * checks the shared biddingResultNotified flag before it sends anything.
 */
package org.nordaren.quaterex.gm.custom.gdt

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnFeedLoader
import org.nordaren.quaterex.utils.AdUtil
import org.nordaren.quaterex.utils.ThreadUtils

class GdtFeedLoader : BaseAdnFeedLoader() {

    /**
     * Set in onADLoaded before the duplicate and null checks, so it can hold a view even when that
     * load is then reported as failed.
     */
    private var feedAd: NativeExpressADView? = null
    /**
     * Stays null until a load succeeds; until then the click, exposure and render callbacks do
     * nothing because they use ?.
     */
    private var feedExpressAd: GdtFeedExpressAd? = null

    /**
     * Returns the first GroMoreADN in the provider's media adn list with a matching name. It
     * returns null when the provider, the media or the list is missing, or when nothing matches.
     */
    override fun adn(): GroMoreADN? {
        return adProvider?.media?.adnList?.find { adn ->
            (adn as? GroMoreADN)?.name == ""
        } as? GroMoreADN
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // onADLoaded and onNoAD both cancel this timeout as their first step.
        startLoadTimeoutRunnable()

        val extraExpressAdListener: NativeExpressAD.NativeExpressADListener =
            object : NativeExpressAD.NativeExpressADListener {
                override fun onADLoaded(list: MutableList<NativeExpressADView>?) {
                    cancelLoadTimeoutRunnable()
                    if (list.isNullOrEmpty()) {
                        val errorMsg = "没有广告数据"
                        logE(errorMsg)
                        callSuperLoadFail(40000, errorMsg)
                        return
                    }

                    // Only the first view is used, even when adSlot.adCount asks for more.
                    val feedAd = list[0].also { this@GdtFeedLoader.feedAd = it }

                    val requestId = feedAd.extraInfo?.get("request_id")?.toString() ?: ""
                    // If AdUtil has already recorded this request id as shown for "feed", the load
                    // fails with 9999 and no wrapper is created.
                    if (AdUtil.isGdtAdShown("feed", requestId)) {
                        logE("重复广告，不展示")
                        callSuperLoadFail(9999, "重复广告，不展示")
                        return
                    }

                    // Both must exist to build and report the ad. The log names whichever one is
                    // missing, and the load fails with 40000.
                    if (adProvider == null || gmFeedAd == null) {
                        logE("${if (adProvider == null) "adProvider = null" else ""}，${if (gmFeedAd == null) "gmFeedAd = null" else ""}")

                        callSuperLoadFail(40000, "没有广告数据")
                        return
                    }

                    logD("${feedAd.ecpm}")

                    val ads = ArrayList<MediationCustomNativeAd>()
                    val feedExpressAd = GdtFeedExpressAd(feedAd).also {
                        this@GdtFeedLoader.feedExpressAd = it
                    }
                    ads.add(feedExpressAd)

                    var ecpm = feedAd.ecpm.toDouble()
                    // A negative eCPM is clamped, so -5 becomes 0.0. biddingPrice is set only for
                    // client bidding, but the clamped value is passed to callSuperLoadSuccess in
                    // every case.
                    ecpm = ecpm.coerceAtLeast(0.0)
                    if (isClientBidding) feedExpressAd.biddingPrice = ecpm

                    callSuperLoadSuccess(ads, ecpm)
                }

                override fun onNoAD(error: AdError?) {
                    cancelLoadTimeoutRunnable()

                    // The code and message are joined with no separator: code 12 with message "x"
                    // logs "12x". A null error logs "null" followed by the fallback text.
                    val errorMsg = "${error?.errorCode}" + (error?.errorMsg ?: "没有广告数据")
                    logE(errorMsg)

                    callSuperLoadFail(error?.errorCode ?: 40000, error?.errorMsg ?: "没有广告数据")
                }

                override fun onADClosed(view: NativeExpressADView?) {
                    logD("onADClosed")
                    gmFeedAd?.onClose(view)
                }

                override fun onADClicked(adView: NativeExpressADView?) {
                    logD("onADClicked")
                    feedExpressAd?.callAdClick()
                }

                override fun onADExposure(adView: NativeExpressADView?) {
                    logD("onADExposure")
                    feedExpressAd?.callAdShow()
                }

                override fun onRenderSuccess(adView: NativeExpressADView?) {
                    logD("onRenderSuccess")
                    feedExpressAd?.callRenderSuccess(-1f, -2f)
                }

                override fun onRenderFail(adView: NativeExpressADView?) {
                    logE("onRenderFail")
                    feedExpressAd?.callRenderFail(null, 9999, "")
                }

                override fun onADLeftApplication(adView: NativeExpressADView?) {
                    logD("onADLeftApplication")
                }
            }

        // A width of 0 or less in the slot becomes -1. The height passed to ADSize is always -2.
        val width = if (adSlot.imgAcceptedWidth > 0) adSlot.imgAcceptedWidth else -1
        val feedExpressAdSize = ADSize(width, -2)
        if (context is Activity) {
            // Server bidding passes the adm token as an extra constructor argument; otherwise the
            // request is built without one.
            val nativeExpressAD = if (isServerBidding) {
                NativeExpressAD(
                    context,
                    feedExpressAdSize,
                    config.adnNetworkSlotId,
                    extraExpressAdListener,
                    adm
                )
            } else {
                NativeExpressAD(
                    context,
                    feedExpressAdSize,
                    config.adnNetworkSlotId,
                    extraExpressAdListener
                )
            }
            // 设置广点通视频广告的声音策略为静音！
            nativeExpressAD.setVideoOption(
                VideoOption.Builder()
                    .setAutoPlayPolicy(1)
                    .setAutoPlayMuted(true)
                    .build()
            )
            // The request asks for adCount ads, but onADLoaded keeps only the first.
            nativeExpressAD.loadAD(adSlot.adCount)
        } else {
            val msg = "context is not Activity"
            logE(msg)
            // Without an Activity no request is made, and the load fails at once with 9998.
            callSuperLoadFail(9998, msg)
        }
    }

    override fun receiveBidResult(
        win: Boolean,
        secondHighestPrice: Double,
        winnerAdm: Int,
        extra: Map<String, Any>?
    ) {
        // Runs off the calling thread because the loss path may poll for up to 30 seconds.
        ThreadUtils.runInBackground {
            // reason is used only to build the debug log below.
            val reason = when (winnerAdm) {
                1 -> ""
                2 -> ""
                else -> "$winnerAdm)"
            }

            if (!win) {
                val hasWinner = gmFeedAd?.winner != null
                logD(buildString {
                    if (hasWinner) {
                        append("").append(reason).append("").append(gmFeedAd?.winner)
                    } else {
                        append("").append(reason)
                    }
                })

                val time = System.currentTimeMillis()
                var bestWinner: BiddingAdn? = null
                // Polls the winner every 100 ms for up to 30 s. For example, if a winner appears
                // after 250 ms, the loop sleeps three times and breaks on the check at about 300
                // ms.
                while (System.currentTimeMillis() - time < 30 * 1_000L) {
                    bestWinner = gmFeedAd?.winner
                    if (bestWinner != null) break
                    Thread.sleep(100)
                }

                if (!hasWinner) logD("$bestWinner")

                // A positive second price is truncated, so 12.9 becomes 12. Otherwise the polled
                // winner's eCPM is used, or 0 if there is none. A price of 0 or less sends no loss
                // notice and leaves the flag unset.
                var price = if (secondHighestPrice > 0) secondHighestPrice.toInt()
                else bestWinner?.ecpm?.toInt() ?: 0
                if (price <= 0) return@runInBackground

                val lossParams: MutableMap<String, Any?> = HashMap()
                // winnerAdm is passed through unchanged as the loss reason.
                lossParams["lossReason"] = winnerAdm
                lossParams[""] = 2
                lossParams["winPrice"] = price

                // The flag is tested and set under the loader's lock, and the notice is sent after
                // the lock is released. Whichever of the win or loss paths sets the flag first
                // sends its notice, and any later result sends nothing.
                synchronized(this@GdtFeedLoader) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }
                feedAd?.sendLossNotification(lossParams)
            } else {
                logD("$secondHighestPrice")
                // A second price of 0 or less skips both setWinner and the win notice.
                if (secondHighestPrice <= 0) return@runInBackground

                // The winner is recorded before the flag is checked, so it is stored even if a
                // notice was already sent.
                codeId?.let { id ->
                    gmFeedAd?.setWinner(id, "", secondHighestPrice)
                }

                synchronized(this@GdtFeedLoader) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }
                // expectCostPrice carries the second price as a Double and is not truncated,
                // unlike the loss path.
                feedAd?.sendWinNotification(mapOf("expectCostPrice" to secondHighestPrice))
            }
        }
    }
}
