/*
 * Loads a vivo native express ad for the mediation layer and reports bidding outcomes back to
 * vivo. load needs an Activity context and builds and loads the request on the UI thread. Its
 * listener's onAdReady wraps the returned view in a VivoFeedExpressAd and reports success with the
 * price floored at zero. Click, show and close callbacks are passed on to that wrapper.
 * expressView is shared with receiveBidResult, which acts only while biddingResultNotified is
 * unset and sends win or loss notifications from a background thread.
 */
package org.nordaren.quaterex.gm.custom.vivo

import androidx.annotation.NonNull
import android.app.Activity
import android.view.View
import org.nordaren.quaterex.utils.UiUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView
import java.util.Random
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.custom.BaseAdnFeedLoader

class VivoFeedLoader : BaseAdnFeedLoader() {
    private var nativeAd: UnifiedVivoNativeExpressAd? = null
    /**
     * Set in onAdReady and read by receiveBidResult, so a bid result that arrives before a
     * successful load finds it null.
     */
    private var expressView: VivoNativeExpressView? = null

    override fun load(@NonNull adSlot: AdSlot, @NonNull config: MediationCustomServiceConfig) {
        // The vivo ad object is built with an Activity, so any other context fails at once with
        // code 111.
        if (context is Activity) {
            // The request runs on the UI thread, so load returns before any result arrives.
            TaskRunner.runOnUiThread {
                // The listener captures this so later callbacks reach the wrapper made in
                // onAdReady; until then the click, show and close forwards do nothing.
                var expressAd: VivoFeedExpressAd? = null
                val adParamsBuilder = AdParams.Builder(config.getADNNetworkSlotId()).apply {
                    adSlot.mediationAdSlot?.wxAppId?.let { setWxAppid(it) }
                    setVideoPolicy(1)
                    // Mute defaults to true when the slot has no mediation settings.
                    setVideoPlayMute(adSlot.mediationAdSlot?.isMuted ?: true)
                    setNativeExpressWidth(UiUtils.px2dp(adSlot.imgAcceptedWidth.toFloat()))
                }
                val nativeAdListener = object : UnifiedVivoNativeExpressAdListener {
                    override fun onAdReady(view: VivoNativeExpressView?) {
                        logD("onAdReady，ecpm = ${view?.price}")
                        if (view == null) {
                            callSuperLoadFail(
                                111,
                                "view = null"
                            )
                            return
                        }
                        expressView = view
                        val list = arrayListOf<MediationCustomNativeAd>()
                        expressAd = VivoFeedExpressAd(object : VivoFeedExpressAd.AdViewProvider {
                            override fun getAdView(): View {
                                // Handing the view over for display also reports a win at the
                                // view's own price when it is positive; later calls return early
                                // once biddingResultNotified is set.
                                if (view.price > 0) {
                                    receiveBidResult(true, view.price.toDouble(), -1, null)
                                }
                                return view
                            }
                        })
                        list.add(expressAd!!)
                        // A negative price is raised to zero, so a price of -1 reports an ecpm of
                        // 0.0.
                        var ecpm = view.price.toDouble()
                        if (ecpm < 0) {
                            ecpm = 0.0
                        }
                        // biddingPrice is set only under client bidding, but the ecpm goes to
                        // callSuperLoadSuccess either way.
                        if (isClientBidding) {
                            expressAd!!.biddingPrice = ecpm
                        }
                        callSuperLoadSuccess(list, ecpm)
                    }

                    override fun onAdClick(view: VivoNativeExpressView?) {
                        logD("onAdClick")
                        expressAd?.callAdClick()
                    }

                    override fun onAdClose(view: VivoNativeExpressView?) {
                        logD("onAdClose")
                        // Close is reported to the wrapper as a dislike with index 0 before
                        // gmFeedAd is told.
                        expressAd?.callDislikeSelected(0, "onAdClose")
                        gmFeedAd?.onClose(view!!)
                    }

                    override fun onAdFailed(e: VivoAdError?) {
                        logE("onAdFailed，code = ${e?.code}，msg = ${e?.msg}")
                        callSuperLoadFail(e?.code ?: 1001, e?.msg ?: "加载失败")
                    }

                    override fun onAdShow(view: VivoNativeExpressView?) {
                        logD("onAdShown")
                        expressAd?.callAdShow()
                    }
                }
                nativeAd = UnifiedVivoNativeExpressAd((context as Activity), adParamsBuilder.build(), nativeAdListener)
                nativeAd?.loadAd()
            }
        } else {
            logE("context is not Activity")
            callSuperLoadFail(111, "context is not Activity")
        }
    }

    override fun receiveBidResult(
        win: Boolean, winnerPrice: Double, loseReason: Int,
        biddingNurl: Map<String, Any>?
    ) {
        // The check-and-set is synchronized so two concurrent calls cannot both pass; the rest
        // runs without the lock.
        synchronized(this) {
            if (biddingResultNotified) {
                return
            }
            biddingResultNotified = true
        }
        if (win) {
            logD("竞价获胜，价格 = $winnerPrice")
            codeId?.let { gmFeedAd?.setWinner(it, "vivo", winnerPrice) }
            // Takes the first entry in sortedBiddingAdn that has another code id and a positive
            // ecpm.
            val winner = gmFeedAd?.sortedBiddingAdn?.firstOrNull { it.codeId != codeId && it.ecpm > 0 }
            TaskRunner.runInBackground {
                try {
                    // Sends that entry's ecpm truncated to an Int, otherwise the view's price
                    // minus a random 0 to 99. For example, a price of 500 sends a value from 401
                    // to 500.
                    expressView!!.sendWinNotification(winner?.ecpm?.toInt() ?: expressView!!.price - Random().nextInt(100))
                } catch (ignored: Exception) {}
            }
        } else {
            logD("竞价失败，原因 = $loseReason")
            TaskRunner.runInBackground {
                try {
                    // Wait up to 30 seconds for the winning ad to be known
                    val startTime = System.currentTimeMillis()
                    var winner: BiddingAdn? = null
                    // Polls gmFeedAd.winner every 100 ms and gives up after 30000 ms with winner
                    // null, blocking only the background thread.
                    while (System.currentTimeMillis() - startTime < 30000) {
                        winner = gmFeedAd?.winner
                        if (winner != null) {
                            break
                        }
                        Thread.sleep(100)
                    }
                    // Uses winnerPrice if it is positive, otherwise the polled winner's ecpm,
                    // otherwise 0.0. For example, winnerPrice 0 and winner ecpm 320.5 send 320.
                    val maxPrice = winnerPrice.takeIf { it > 0 } ?: (winner?.ecpm ?: 0.0)
                    expressView?.sendLossNotification(
                        when (loseReason) {
                            1 -> 1
                            2 -> 2
                            else -> 10001
                        },
                        maxPrice.toInt(), arrayOf(2, 3, 4).random(), ""
                    )
                } catch (ignored: Exception) {}
            }
        }
    }

    override fun adn(): GroMoreADN? {
        // Returns the first configured network named vivo, or null when the provider, media or
        // list is missing.
        return adProvider?.media?.adnList?.firstOrNull { it.name == "vivo" }
    }
}
