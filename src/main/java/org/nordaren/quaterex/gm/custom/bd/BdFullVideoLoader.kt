/*
 * Adapts a Baidu full-screen video ad to the GroMore custom-loader bridge. load builds the ad with
 * a listener that forwards each Baidu callback to the base class's call* methods, then starts the
 * load on a background thread. isReadyCondition and showAd read the ad that load created, so until
 * load succeeds in creating it they report not-ready or do nothing. receiveBidResult reports the
 * auction outcome back to Baidu on a background thread; a check-and-set of biddingResultNotified
 * under a lock on this loader lets at most one result report go out.
 */
package org.nordaren.quaterex.gm.custom.bd

import android.app.Activity

import com.baidu.mobads.sdk.api.FullScreenVideoAd
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

import java.util.Random
import java.util.concurrent.TimeUnit

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnFullVideoLoader
import org.nordaren.quaterex.utils.ThreadUtils

class BdFullVideoLoader : BaseAdnFullVideoLoader(), BdAd {

    /**
     * Replaced on every load that passes the Activity check and null before the first one; every
     * other method reads it with a null-safe call or after load has assigned it.
     */
    private var fullScreenVideoAd: FullScreenVideoAd? = null

    override fun adn(): GroMoreADN? {
        // Yields the first adn entry named "baidu", or null when the provider, its media, the list
        // or a matching entry is missing.
        return adProvider?.media?.adnList?.firstOrNull { it.name == "baidu" }
    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // The readiness check runs as a task submitted through ThreadUtils, and the caller waits
        // on its future rather than reading the ad directly.
        return ThreadUtils.submit {
            if (fullScreenVideoAd?.isReady == true) {
                MediationConstant.AdIsReadyStatus.AD_IS_READY
            } else {
                MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }
        }.let {
            try {
                // Waits at most 500 ms; a timeout, an interruption or an exception inside the task
                // all fall through to the catch and count as not ready.
                it.get(500, TimeUnit.MILLISECONDS)
            } catch (ex: Exception) {
                ex.printStackTrace()
                MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }
        }
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // The Baidu constructor takes an Activity, so any other context fails the load with -9999,
        // and the previous ad, if any, is kept.
        if (context !is Activity) {
            callSuperLoadFail(-9999, "context is not activity")
            return
        }

        fullScreenVideoAd = FullScreenVideoAd(
            context as Activity,
            config.adnNetworkSlotId,
            object : FullScreenVideoAd.FullScreenVideoAdListener {
                override fun onAdClick() {
                    logD("")
                    callFullVideoAdClick()
                }

                override fun onAdClose(playScale: Float) {
                    logD("$playScale")
                    callFullVideoAdClosed()
                }

                override fun onAdFailed(message: String?) {
                    logE("onAdFailed，msg = $message")
                    // A null message is reported as an empty string, under the same -9999 code as
                    // the non-Activity failure.
                    callSuperLoadFail(-9999, message ?: "")
                }

                override fun onAdLoaded() {
                    logD("onAdLoaded")
                    // Under client bidding the price is the ad's ecpmLevel as a double, clamped so
                    // a value of -5 becomes 0.0; any exception while reading or converting it also
                    // gives 0.0.
                    if (isClientBidding) {
                        callSuperLoadSuccess(
                            runCatching {
                                fullScreenVideoAd!!.ecpmLevel.toDouble().coerceAtLeast(0.0)
                            }.getOrDefault(0.0),
                        )
                    } else {
                        callSuperLoadSuccess()
                    }
                }

                override fun onAdShow() {
                    logD("")
                    callFullVideoAdShow()
                }

                override fun onAdSkip(playScale: Float) {
                    logD("$playScale")
                    callFullVideoSkippedVideo()
                }

                override fun onVideoDownloadFailed() {
                    logD("onVideoDownloadFailed")
                    callFullVideoError()
                }

                // A finished download only logs; no mediation callback follows.
                override fun onVideoDownloadSuccess() {
                    logD("onVideoDownloadSuccess")
                }

                override fun playCompletion() {
                    logD("playCompletion")
                    callFullVideoComplete()
                }

            },
        )

        // The load call is made off the caller's thread; the listener above receives whatever
        // Baidu reports afterwards.
        ThreadUtils.runInBackground {
            fullScreenVideoAd!!.load()
        }
    }

    override fun showAd(activity: Activity) {
        // Showing is posted through ThreadUtils.post; with no ad created yet the posted block does
        // nothing.
        ThreadUtils.post {
            fullScreenVideoAd?.show(activity)
        }
    }

    override fun receiveBidResult(win: Boolean, winnerPrice: Double, loseReason: Int, extraOptions: Map<String, Any>?) {
        // All reporting runs in the background because the losing path can block for up to 30
        // seconds waiting for a winner.
        ThreadUtils.runInBackground {
            val extra = mutableMapOf<String, Any>()
            var biddingAdn: BiddingAdn? = null
            val vertical = gmFullVideoAd?.vertical() == true
            extra[""] = if (vertical) 4 else 3
            extra["ad_time"] = System.currentTimeMillis() / 1000
            extra[""] = 3

            // 竞价失败
            if (!win) {
                val lose = when (loseReason) {
                    1 -> ""
                    2 -> ""
                    else -> "$loseReason)"
                }
                val isWinnerExist = gmFullVideoAd?.winner != null
                logD(if (isWinnerExist) "$lose${gmFullVideoAd?.winner}" else lose)
                // Polls the provider's winner every 100 ms for up to 30000 ms, stopping as soon as
                // one is set; if none appears, biddingAdn stays null.
                val timeout = 30000L
                val start = System.currentTimeMillis()
                // wait for the winning adn to be reported
                while (System.currentTimeMillis() - start < timeout) {
                    biddingAdn = gmFullVideoAd?.winner
                    if (biddingAdn != null) break
                    Thread.sleep(100)
                }
                if (!isWinnerExist) logD("$biddingAdn")
                // Lose reasons 1 and 2 map to their own codes; any other value maps to "900".
                val reason = when (loseReason) {
                    1 -> "203"
                    2 -> "100"
                    else -> "900"
                }
                // A positive winnerPrice wins and is truncated, so 12.9 becomes 12; otherwise the
                // winner's ecpm is used, else 0, and a non-positive result returns before the
                // notified flag is touched.
                var losePrice = if ((winnerPrice) > 0) winnerPrice.toInt() else biddingAdn?.ecpm?.toInt()
                    ?: 0
                if (losePrice <= 0) return@runInBackground
                extra[""] = losePrice
                extra[""] = getAdnCode(biddingAdn?.adnName)
                extra["reason"] = reason
                extra[""] = 1
                extra[""] = if (Random(10).nextInt() % 3 == 0) 1 else 0
                // The lock makes check-and-set atomic; first is true when an earlier call already
                // claimed the report, so this call returns without sending.
                val first = synchronized(this@BdFullVideoLoader){
                    if (biddingResultNotified) true else {
                        biddingResultNotified = true
                        false
                    }
                }
                if (first) return@runInBackground
                fullScreenVideoAd?.biddingFail(extra) { success, message, _ ->
                    logD("$success，message = $message")
                }
            } else {
                logD("$winnerPrice")
                // 竞价成功
                if (winnerPrice <= 0) return@runInBackground
                // Records this ad as the winner under its own codeId; with a null codeId this step
                // is skipped.
                codeId?.let { gmFullVideoAd?.setWinner(it, "baidu", winnerPrice) }
                // The runner-up is the first entry with a different codeId and a positive ecpm; if
                // none exists, the success report goes out without its price and adn code.
                biddingAdn = gmFullVideoAd?.sortedBiddingAdn?.firstOrNull {
                    it.codeId != codeId && it.ecpm > 0
                }
                biddingAdn?.let {
                    extra[""] = it.ecpm.toInt()
                    extra[""] = getAdnCode(it.adnName)
                }
                val first = synchronized(this@BdFullVideoLoader){
                    if (biddingResultNotified) true else {
                        biddingResultNotified = true
                        false
                    }
                }
                if (first) return@runInBackground
                fullScreenVideoAd?.biddingSuccess(extra) { success, message, _ ->
                    logD("$success，message = $message")
                }
            }
        }
    }
}
