/*
 * Wraps a Baidu splash ad as a GroMore custom splash loader. `load` builds the SDK listener and
 * request parameters, starts the base-class timer and issues the request. The listener's callbacks
 * cancel that timer and report load, show, click, skip and dismiss events to the base class.
 * `isReadyCondition` and `onDestroy` reach the SDK from a thread pool, and `showAd` runs on the UI
 * thread. `receiveBidResult` sends a single bidding success or failure to the SDK, guarded by the
 * shared `biddingResultNotified` flag.
 */
package org.nordaren.quaterex.gm.custom.bd

import android.view.ViewGroup

import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

import java.util.Random
import java.util.concurrent.TimeUnit

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnSplashLoader
import org.nordaren.quaterex.utils.executeOnThreadPool
import org.nordaren.quaterex.utils.runOnThreadPool
import org.nordaren.quaterex.utils.runOnUiThread

class BdSplashLoader : BaseAdnSplashLoader(), BdAd {

    private var splashAd: SplashAd? = null

    override fun adn(): GroMoreADN? {
        // Casts every list entry to GroMoreADN, so an entry of another type throws. Returns null
        // when any link in the chain is null or no entry is named "baidu".
        return adProvider?.media?.adnList?.find { (it as GroMoreADN).name == "baidu" }
    }

    override fun getAdnCode(codeId: String?): Int {
        // Calls BdAd's implementation explicitly instead of the base class's.
        return super<BdAd>.getAdnCode(codeId)
    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        val future = runOnThreadPool {
            if (splashAd?.isReady == true) MediationConstant.AdIsReadyStatus.AD_IS_READY else MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
        // The ready check must not block the caller for more than 500 ms
        return try {
            future.get(500, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
            // A timeout, an interruption or an exception thrown by the check all end here and
            // count as not ready.
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        val listener = object : SplashInteractionListener {
            override fun onAdDismissed() {
                logD("onAdDismissed")
                callSplashAdDismiss()
            }

            override fun onAdCacheSuccess() {
                logD("onAdCacheSuccess")
            }

            override fun onAdClick() {
                logD("")
                callSplashAdClicked()
            }

            override fun onAdFailed(msg: String) {
                logE("onAdFailed：$msg")
                // Stops the timer started before the request, then reports failure with code 9999
                // and the SDK message.
                cancelTimeoutRunnable()
                callSuperLoadFail(9999, msg)
            }

            override fun onLpClosed() {
                logD("onLpClosed")
            }

            override fun onADLoaded() {
                val ecpm = splashAd!!.ecpmLevel
                logD("onADLoaded，codeId = " + config.adnNetworkSlotId + "" + ecpm)
                cancelTimeoutRunnable()
                // Under client bidding, ecpmLevel is parsed as the price. Negative values clamp to
                // 0, so "-5" gives 0.0 and "120" gives 120.0. Unparseable text such as "abc" also
                // gives 0.0.
                if (isClientBidding) {
                    callSuperLoadSuccess(
                        try {
                            val x = ecpm.toDouble()
                            if (x < 0) 0.0 else x
                        } catch (e: Throwable) {
                            0.0
                        }
                    )
                } else {
                    callSuperLoadSuccess()
                }
            }

            override fun onAdExposed() {
                logD("onAdExposed")
            }

            override fun onAdPresent() {
                logD("onAdPresent")
                callSplashAdShow()
            }

            override fun onAdSkip() {
                logD("")
                callSplashAdSkip()
            }

            override fun onAdCacheFailed() {
                logE("onAdCacheFailed")
            }
        }

        val parameters = RequestParameters.Builder()
            .apply {
                addExtra("timeout", "4200")
                addExtra("fetchAd", "false")
                addExtra("use_dialog_frame", "true")
                setWidth(adSlot.imgAcceptedWidth)
                // Height is passed only when positive; otherwise only the width goes into the
                // request.
                if (height > 0) {
                    setHeight(height)
                }
            }
            .build()

        // The timer starts before the SDK object exists, and both onADLoaded and onAdFailed cancel
        // it. `context!!` throws if no context has been set.
        startTimeoutRunnable()
        splashAd = SplashAd(context!!.applicationContext, config.adnNetworkSlotId, parameters, listener)
        splashAd?.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Base cleanup runs first, then the SDK object is destroyed off the calling thread.
        executeOnThreadPool {
            splashAd?.destroy()
        }
    }

    override fun receiveBidResult(win: Boolean, winnerPrice: Double, loseReason: Int, adnInfo: Map<String?, Any?>?) {
        executeOnThreadPool {
            // Every report starts from these entries, with ad_time in whole seconds.
            val map: LinkedHashMap<String, Any> = linkedMapOf(
                "" to 4,
                "ad_time" to (System.currentTimeMillis() / 1000),
                "" to 3
            )
            if (!win) {
                val loseReasonStr = when (loseReason) {
                    1 -> ""
                    2 -> ""
                    else -> "$loseReason)"
                }
                // Captured before the wait below and used only to choose which log line is
                // written.
                val isGmWin = gmSplashAd?.winner != null
                if (isGmWin) {
                    logD(loseReasonStr + gmSplashAd?.winner)
                } else {
                    logD(loseReasonStr)
                }
                // Wait up to 30 seconds for the GroMore bidding winner to be decided
                val currentMills = System.currentTimeMillis()
                var winner: BiddingAdn? = null
                // Polls every 100 ms and can hold a pool thread for up to 30 s. If no winner
                // appears, `winner` stays null.
                while (System.currentTimeMillis() - currentMills < 30000L) {
                    winner = gmSplashAd?.winner
                    if (winner != null) {
                        break
                    }
                    Thread.sleep(100)
                }
                if (!isGmWin) logD("$winner")
                // Maps lose reason 1 to "203" and 2 to "100". Every other value maps to "900".
                val loseReasonCode = when (loseReason) {
                    1 -> "203"
                    2 -> "100"
                    else -> "900"
                }
                // A positive winnerPrice wins and is truncated, so 12.9 gives 12. Otherwise the
                // polled winner's ecpm is used, and 0 when there is none. A result of 0 or less
                // returns without notifying the SDK.
                val ecpm = if (winnerPrice > 0) winnerPrice.toInt() else winner?.ecpm?.toInt() ?: 0
                if (ecpm <= 0) {
                    return@executeOnThreadPool
                }
                map.apply {
                    put("", ecpm)
                    put("", getAdnCode(winner?.adnName))
                    put("reason", loseReasonCode)
                    put("", 1)
                    put("", if (Random(10).nextInt() % 3 == 0) 1 else 0)
                }
                // The check and set happen under one lock, so only the first call on this loader,
                // win or lose, reaches biddingFail or biddingSuccess.
                synchronized(this) {
                    if (biddingResultNotified) {
                        return@executeOnThreadPool
                    }
                    biddingResultNotified = true
                }
                splashAd?.biddingFail(map) { result, message, _ ->
                    logD("$result，message = $message")
                }
            } else {
                logD("$winnerPrice")
                // A win with a non-positive price sends nothing and leaves the flag unset.
                if (winnerPrice <= 0) {
                    return@executeOnThreadPool
                }
                // Records this loader as winner under "baidu", but only when codeId is non-null.
                codeId?.let {
                    gmSplashAd?.setWinner(it, "baidu", winnerPrice)
                }
                // Takes the first entry in sortedBiddingAdn with a different code id and a
                // positive ecpm. That entry's price and adn code are then added to the report.
                val highPriceBidder = gmSplashAd?.sortedBiddingAdn?.find {
                    it.codeId != codeId && it.ecpm > 0
                }
                highPriceBidder?.let {
                    map.apply {
                        put("", it.ecpm.toInt())
                        put("", getAdnCode(it.adnName))
                    }
                }
                synchronized(this) {
                    if (biddingResultNotified) {
                        return@executeOnThreadPool
                    }
                    biddingResultNotified = true
                }
                splashAd?.biddingSuccess(map) { result, message, _ ->
                    logD("$result，message = $message")
                }
            }
        }
    }

    override fun showAd(group: ViewGroup?) {
        // An ad shown into a null group does nothing. Otherwise the container is cleared before
        // the ad is placed into it.
        runOnUiThread {
            group?.run {
                removeAllViews()
                splashAd?.show(group)
            }
        }
    }
}
