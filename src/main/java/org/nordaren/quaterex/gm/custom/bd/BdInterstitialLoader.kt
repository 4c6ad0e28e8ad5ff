/*
 * Adapts an express interstitial ad from the Baidu ads SDK to the mediation layer's custom
 * interstitial loader. load builds the ad for the configured slot and reports load success or
 * failure to the base class. The listener forwards exposure, click and close events, and showAd,
 * the readiness check and onDestroy all act on that same held ad. Under client bidding, the ad's
 * ecpm level is reported as its bid price, and receiveBidResult later sends a win or loss back to
 * the SDK on a background thread. A biddingResultNotified flag, checked and set under a lock on
 * both paths, lets at most one result through while it stays set.
 */
package org.nordaren.quaterex.gm.custom.bd

import android.app.Activity
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnInterstitialLoader
import org.nordaren.quaterex.utils.ThreadUtils
import java.util.LinkedHashMap
import java.util.Random
import java.util.concurrent.TimeUnit

class BdInterstitialLoader : BaseAdnInterstitialLoader(), BdAd {


    /**
     * Set only by load and stays null when the context is not an Activity, so readiness then
     * reports not ready and show, bidding and destroy do nothing on it.
     */
    private var interstitialAd: ExpressInterstitialAd? = null

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        return try {
            // The check runs on the ThreadUtils executor and waits at most 500 ms; a timeout,
            // interruption or execution failure is caught and treated as not ready.
            ThreadUtils.submit {
                if (interstitialAd?.isReady == true) MediationConstant.AdIsReadyStatus.AD_IS_READY else MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }.get(500, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        val context = context
        // The ad can be built only from an Activity; any other context fails the load at once with
        // code -9999 and creates no ad.
        if (context is Activity) {
            interstitialAd = ExpressInterstitialAd(context, config.adnNetworkSlotId)
            // The listener is attached before load() is called, so the load callbacks reach it.
            interstitialAd?.setLoadListener(object :
                ExpressInterstitialListener {
                override fun onNoAd(i: Int, s: String?) {
                    logE("$i$s")
                    callSuperLoadFail(i, s ?: "没有广告返回")
                }

                override fun onADLoaded() {
                    logD("onADLoaded")
                    if (isClientBidding) {
                        val ecpm = try {
                            val ecpmS = interstitialAd!!.ecpmLevel
                            // Example: "120" gives 120.0 and "-1" becomes 0.0; a null or
                            // non-numeric level throws into the catch, which also gives 0.0.
                            java.lang.Double.parseDouble(ecpmS).takeUnless { it < 0 } ?: 0.0
                        } catch (t: Throwable) {
                            0.0
                        }
                        callSuperLoadSuccess(ecpm)
                    } else {
                        callSuperLoadSuccess()
                    }
                }

                override fun onVideoDownloadSuccess() {
                    logD("onVideoDownloadSuccess")
                }

                override fun onVideoDownloadFailed() {
                    logD("onVideoDownloadFailed")
                }

                override fun onLpClosed() {
                    logD("onLpClosed")
                }

                override fun onAdCacheFailed() {
                    logD("onAdCacheFailed")
                }

                override fun onAdCacheSuccess() {
                    logD("onAdCacheSuccess")
                }

                override fun onADExposed() {
                    logD("onADExposed")
                    // Exposure, not the show call, is what tells the base class the interstitial
                    // was shown.
                    callInterstitialShow()
                }

                override fun onAdFailed(i: Int,s: String?) {
                    logE("onAdFailed，code = $i"+s)
                    // A failure after loading goes through the same load-failure path as onNoAd,
                    // with an empty message when the SDK gives none.
                    callSuperLoadFail(i, s?:"")
                }

                override fun onAdClose() {
                    logD("")
                    callInterstitialClosed()
                }

                override fun onAdClick() {
                    logD("")
                    callInterstitialAdClick()
                }

                override fun onADExposureFailed() {
                    logE("onADExposureFailed")
                }
            })
            interstitialAd?.load()
        } else callSuperLoadFail(-9999, "context is not activity")
    }

    override fun onDestroy() {
        super.onDestroy()
        ThreadUtils.runInBackground {
            interstitialAd?.destroy()
        }
    }

    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: Map<String, Any>?
    ) {
        // Runs off the calling thread because the loss path can block for up to 30 seconds while
        // it polls for the winner.
        ThreadUtils.runInBackground run@{
            val map = LinkedHashMap<String, Any>()
            map[""] = 3
            map["ad_time"] = System.currentTimeMillis() / 1000
            map[""] = 3
            if (!win) {
                val reason = when (loseReason) {
                    1 -> ""
                    2 -> ""
                    else -> "$loseReason)"
                }
                val hasWinner = gmInterstitialAd?.winner != null
                logD(if (hasWinner) "$reason${gmInterstitialAd?.winner}" else reason)
                // Wait up to 30 seconds for the bidding winner to be known
                val start = System.currentTimeMillis()
                var winner: BiddingAdn? = null
                // Polls every 100 ms; if no winner appears within 30000 ms, winner stays null and
                // the price must come from winnerPrice.
                while (System.currentTimeMillis() - start < 30000L) {
                    winner = gmInterstitialAd?.winner
                    if (winner != null) break
                    Thread.sleep(100L)
                }
                if (!hasWinner) {
                    logD("$winner")
                }
                val reasonCode = when (loseReason) {
                    1 -> "203"
                    2 -> "100"
                    else -> "900"
                }
                // A positive winnerPrice takes precedence over the polled winner's ecpm, and both
                // are truncated, so winnerPrice 0.0 with a winner ecpm of 85.9 gives 85, while 0.7
                // gives 0 and no loss is sent.
                val price = if (winnerPrice > 0.0) winnerPrice.toInt() else (winner?.ecpm ?: 0.0).toInt()
                if (price <= 0) return@run
                map[""] = price
                map[""] = getAdnCode(winner?.adnName)
                map["reason"] = reasonCode
                map[""] = 1
                map[""] = if (Random(10L).nextInt() % 3 == 0) 1 else 0
                // The flag is checked only after the wait, so a result sent by another call in the
                // meantime is not repeated; the SDK call itself stays outside the lock.
                synchronized(this) {
                    if (biddingResultNotified) return@run
                    biddingResultNotified = true
                }
                interstitialAd?.biddingFail(map) { z, s, _ ->
                    logD("$z，message = $s")
                }
                return@run
            }
            logD("$winnerPrice")
            // A win without a positive price is neither recorded as the winner nor reported.
            if (winnerPrice <= 0.0) return@run
            // Skipped when codeId is null, under the same "baidu" name that adn() matches.
            codeId?.let { gmInterstitialAd?.setWinner(it, "baidu", winnerPrice) }
            // Highest other bidder with a positive price
            val second = gmInterstitialAd?.sortedBiddingAdn?.firstOrNull {
                // This loader's own entry is excluded by codeId; with no other positive bid, the
                // success is sent without the second-price entries.
                it.codeId != codeId && it.ecpm > 0.0
            }
            if (second != null) {
                map[""] = second.ecpm.toInt()
                map[""] = getAdnCode(second.adnName)
            }
            synchronized(this) {
                if (biddingResultNotified) return@run
                biddingResultNotified = true
            }
            interstitialAd?.biddingSuccess(map) { z, s, _ ->
                logD("$z，message = $s")
            }
        }
    }

    override fun showAd(activity: Activity) {
        // A null ad makes the posted show a no-op.
        ThreadUtils.post {
            interstitialAd?.show(activity)
        }
    }

    override fun adn(): GroMoreADN? {
        // Returns the first media entry named "baidu", or null when no entry matches or any step
        // of the chain is null.
        return adProvider?.media?.adnList?.firstOrNull {
            it.name == "baidu"
        }
    }
}
