/*
 * Loads a vivo ad for the mediation's full-screen video slot, picking the interstitial or the
 * video format at random, and forwards ready, show, click, close and playback events to the base
 * loader. load must run first: it builds the ad on the main thread and records materialType, and
 * showAd later reads it to choose the matching show call. receiveBidResult reports the auction
 * outcome to the vivo ad only once, guarded by biddingResultNotified. showAd calls it itself as a
 * win when the ad has a positive price. Win and loss notifications are sent on a background
 * thread, and any exception there is swallowed.
 */
package org.nordaren.quaterex.gm.custom.vivo

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.base.callback.MediaListener
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener
import java.util.Random
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnFullVideoLoader

/**
 * Vivo的全屏视频回调处理，随机加载插屏广告或全屏视频广告
 */
class VivoFullVideoLoader : BaseAdnFullVideoLoader() {

    /**
     * Assigned in load on the main thread and read by the listener, receiveBidResult and showAd;
     * it stays null until that main-thread task has run.
     */
    var interstitialAd: UnifiedVivoInterstitialAd? = null

    /**
     * Stays 0 until load picks a format: 1 means interstitial and 2 means full-screen video.
     * showAd treats every value other than 1 as video.
     */
    private var materialType = 0

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // The vivo ad needs an Activity, so any other context fails at once with code 111 and
        // nothing is posted to the main thread.
        if(context is Activity) {
            TaskRunner.runOnMainThread {
                val builder = AdParams.Builder(config.adnNetworkSlotId)
                (adSlot.mediationAdSlot)?.wxAppId?.let { wxAppId ->
                    builder.setWxAppid(wxAppId)
                }
                interstitialAd = UnifiedVivoInterstitialAd(
                    context as Activity,
                    builder.build(),
                    object : UnifiedVivoInterstitialAdListener {

                        override fun onAdReady() {
                            logD("onAdReady，ecpm = ${interstitialAd?.price}")
                            if(isClientBidding) {
                                // The price is clamped to at least zero, so -5 becomes 0.0, and
                                // any exception while reading it also yields 0.0.
                                val ecpm: Double = try {
                                    val tECPM = interstitialAd!!.price.toDouble()
                                    if (tECPM < 0) 0.0 else tECPM
                                } catch (_: Throwable) {
                                    0.0
                                }
                                callSuperLoadSuccess(ecpm)
                            } else {
                                callSuperLoadSuccess()
                            }
                        }

                        override fun onAdShow() {
                            logD("onAdShow")
                            callFullVideoAdShow()
                        }

                        override fun onAdClose() {
                            logD("onAdClose")
                            callFullVideoAdClosed()
                        }

                        override fun onAdFailed(e: VivoAdError?) {
                            logE("onAdFailed，code = ${e?.code}，msg = ${e?.msg}")
                            // A null error falls back to code 1001 and a fixed message.
                            callSuperLoadFail(e?.code ?: 1001, e?.msg ?: "加载失败")
                        }

                        override fun onAdClick() {
                            logD("onAdClick")
                            callFullVideoAdClick()
                        }
                    },
                )
                // 随机选择插屏或全屏视频
                if(Random().nextBoolean()) {
                    // 插屏广告
                    materialType = 1
                    // materialType is set before loading so that showAd calls the show method that
                    // matches the format that was loaded.
                    interstitialAd?.loadAd()
                } else {
                    // 全屏视频广告
                    materialType = 2
                    interstitialAd?.loadVideoAd()
                }
            }
        } else {
            logE("context is not Activity")
            callSuperLoadFail(111, "context is not Activity")
        }
    }

    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extras: Map<String, Any>?,
    ) {
        // Only the first result, win or loss, gets through. Later calls, including the one showAd
        // makes, return here, and the lock stops two threads from both passing the check.
        synchronized(this) {
            if (biddingResultNotified) return
            biddingResultNotified = true
        }
        if (win) {
            logD("竞价获胜，价格 = $winnerPrice")
            codeId?.let { codeId -> gmFullVideoAd?.setWinner(codeId, "vivo", winnerPrice) }
            // The win price is the ecpm of the first other network in the sorted bidding list with
            // a positive ecpm. Without one, it is vivo's own price minus a random 0 to 99, so a
            // price of 500 sends 401 to 500.
            val loseAdn = gmFullVideoAd?.sortedBiddingAdn?.firstOrNull { it.codeId != codeId && it.ecpm > 0 }
            TaskRunner.runInBackground {
                try {
                    interstitialAd?.sendWinNotification(
                        loseAdn?.ecpm?.toInt() ?: (interstitialAd!!.price - Random().nextInt(100))
                    )
                } catch (_: Exception) {
                }
            }
        } else {
            logD("竞价失败，原因 = $loseReason")
            TaskRunner.runInBackground {
                try {
                    var bestBiddingAdn: BiddingAdn? = null
                    val time = System.currentTimeMillis()
                    // 最多等待 30 秒获取竞价胜出者
                    while (System.currentTimeMillis() - time < 30_000) {
                        bestBiddingAdn = gmFullVideoAd?.winner
                        if (bestBiddingAdn != null) break
                        Thread.sleep(100)
                    }
                    // A positive winnerPrice takes precedence over the polled winner's ecpm, and
                    // with neither of them 0 is sent.
                    val ecpm = if(winnerPrice > 0) {
                        winnerPrice
                    } else {
                        bestBiddingAdn?.ecpm ?: 0.0
                    }
                    // loseReason values 1 and 2 pass through unchanged and every other value is
                    // sent as 10001. The ecpm is truncated to Int, so 12.9 becomes 12.
                    interstitialAd?.sendLossNotification(
                        when (loseReason) {
                            1 -> 1
                            2 -> 2
                            else -> 10001
                        },
                        ecpm.toInt(),
                        arrayOf(2, 3, 4).random(),
                        ""
                    )
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun showAd(activity: Activity) {
        val price = interstitialAd?.price ?: 0
        // A positive price reports a win at that price before the ad is shown. If a result was
        // already reported, that call has no effect.
        if(price > 0) {
            receiveBidResult(true, price.toDouble(), -1, null)
        }
        TaskRunner.runOnMainThread {
            // The media listener is attached just before showing, so cache, completion and error
            // events only reach the base loader from that point on.
            interstitialAd?.setMediaListener(object : MediaListener {

                override fun onVideoCached() {
                    callAdVideoCache()
                }

                override fun onVideoPlay() {
                }

                override fun onVideoStart() {
                }

                override fun onVideoPause() {
                }

                override fun onVideoCompletion() {
                    callFullVideoComplete()
                }

                override fun onVideoError(e: VivoAdError?) {
                    callFullVideoError()
                }
            })
            // 是否为插屏
            if (materialType == 1) {
                interstitialAd?.showAd()
            } else {
                interstitialAd?.showVideoAd(activity)
            }
        }
    }

    /**
     * Returns the entry named "vivo" from the provider's adn list, or null when there is none.
     */
    override fun adn() = adProvider?.media?.adnList?.firstOrNull {
        it.name == "vivo"
    }
}
