/*
 * Loads a splash ad through the KsAdSDK for the mediation layer, shows it in a container, and
 * reports the bidding outcome back to the SDK. load starts a timeout, sends the request and
 * reports success or failure to the base class. The ad from a successful load is stored in
 * splashAd, which showAd and receiveBidResult then read, so showing and bid reporting only take
 * effect after a load has succeeded. Win and loss reports share the biddingResultNotified flag, so
 * at most one of them reaches the SDK.
 */
package org.nordaren.quaterex.gm.custom.ks

import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.kwad.sdk.api.model.SplashAdExtraData

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnSplashLoader
import org.nordaren.quaterex.utils.UiUtils
import org.nordaren.quaterex.utils.runInBackground
import org.nordaren.quaterex.utils.runOnUiThread

class KsSplashLoader : BaseAdnSplashLoader() {

    /**
     * Null until onSplashScreenAdLoad gets a non-null ad; while null, showAd does nothing and the
     * bid report calls are skipped by the safe calls.
     */
    private var splashAd: KsSplashScreenAd? = null

    /**
     * Null when the provider, media or list is missing, or when no entry has a matching name.
     */
    override fun adn(): GroMoreADN? = adProvider?.media?.adnList?.firstOrNull { it.name == "" }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // The slot id must parse as a Long, so a value like "abc" throws here; load is then
        // reported failed with code -1, and no timeout is started and no request is sent.
        val pubPid = try {
            config.adnNetworkSlotId.toLong()
        } catch (e: Exception) {
            logE("")
            callSuperLoadFail(-1, "")
            return
        }
        val builder = KsScene.Builder(pubPid)
        // Only an explicit false disables rotate, shake and slide; a null provider or config
        // compares unequal to false and keeps the SDK defaults.
        if (adProvider?.config?.shakable() == false) {
            val dataBean = SplashAdExtraData()
            dataBean.setDisableRotateStatus(true)
            dataBean.setDisableShakeStatus(true)
            dataBean.setDisableSlideStatus(true)
            builder.setSplashExtraData(dataBean)
        }
        // Started before the request; onError and onSplashScreenAdLoad both cancel it,
        // onRequestResult does not. If getLoadManager returns null, no request is sent and only
        // the timeout runnable is left running.
        startTimeoutRunnable()
        KsAdSDK.getLoadManager()?.loadSplashScreenAd(builder.build(), object : KsLoadManager.SplashScreenAdListener {
            override fun onError(code: Int, msg: String?) {
                logE("onError，code = $code$msg")
                cancelTimeoutRunnable()
                callSuperLoadFail(code, msg)
            }

            override fun onRequestResult(result: Int) {
                logD("onRequestResult：$result")
            }

            override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
                cancelTimeoutRunnable()
                if (ad == null) {
                    logD("没有广告数据")
                    callSuperLoadFail(-1, "没有广告数据")
                    return
                }
                logD("onSplashScreenAdLoad，ecpm = ${ad.ecpm}")
                splashAd = ad
                if (isClientBidding) {
                    // A negative ecpm is clamped, so -1 is reported as 0.0.
                    callSuperLoadSuccess(if (ad.ecpm < 0) .0 else ad.ecpm.toDouble())
                } else {
                    callSuperLoadSuccess()
                }
            }
        })
    }

    override fun showAd(container: ViewGroup?) {
        runOnUiThread {
            if (splashAd == null || container == null) return@runOnUiThread
            // The loader's own context is preferred, then the container's; the SDK receives its
            // application context.
            val ctx = context ?: container.context
            val view = splashAd!!.getView(ctx?.applicationContext, object : KsSplashScreenAd.SplashScreenAdInteractionListener {
                override fun onAdClicked() {
                    logD("onAdClicked")
                    callSplashAdClicked()
                }

                override fun onAdShowEnd() {
                    logD("onAdShowEnd")
                    callSplashAdDismiss()
                }

                override fun onAdShowError(code: Int, msg: String) {
                    logE("onAdShowError，code = $code$msg")
                    // A show error is reported as a dismiss so the splash flow still ends.
                    callSplashAdDismiss()
                }

                override fun onAdShowStart() {
                    logD("onAdShowStart")
                    callSplashAdShow()
                }

                override fun onDownloadTipsDialogCancel() {
                    logD("onDownloadTipsDialogCancel")
                }

                override fun onDownloadTipsDialogDismiss() {
                    logD("onDownloadTipsDialogDismiss")
                }

                override fun onDownloadTipsDialogShow() {
                    logD("onDownloadTipsDialogShow")
                }

                override fun onSkippedAd() {
                    logD("onSkippedAd")
                    callSplashAdSkip()
                }
            })
            // Detaches the view from any earlier parent, since addView throws
            // IllegalStateException for a view that already has one; the container is then cleared
            // so the ad fills it alone.
            UiUtils.removeFromContainer(view)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            container.removeAllViews()
            container.addView(view)
        }
    }

    override fun receiveBidResult(win: Boolean, winnerPrice: Double, loseReason: Int, reason: Map<String, Any?>?) {
        runInBackground {
            if (!win) {
                val loseReasonStr = when (loseReason) {
                    1 -> ""
                    2 -> ""
                    else -> "$loseReason)"
                }
                // True when a winner was already recorded when the loss arrived; this picks the
                // log text and suppresses the later winner log.
                val isAbnormalLog = gmSplashAd?.winner != null
                val msg = buildString {
                    if (isAbnormalLog) {
                        append("")
                        append(loseReasonStr)
                        append("")
                        append(gmSplashAd?.winner)
                    } else {
                        append("")
                        append(loseReasonStr)
                    }
                }
                logD(msg)
                // Wait up to 30 seconds for the bidding winner to become known
                val startTime = System.currentTimeMillis()
                var winner: BiddingAdn? = null
                // Polls every 100 ms for at most 30 seconds on the background thread; winner can
                // still be null afterwards.
                while (System.currentTimeMillis() - startTime < 30000L) {
                    winner = gmSplashAd?.winner
                    if (winner != null) {
                        break
                    }
                    Thread.sleep(100L)
                }
                if (!isAbnormalLog) {
                    logD("$winner")
                }
                // A positive winnerPrice wins over the winner's ecpm: with winnerPrice 0 and a
                // winner ecpm of 12.7 the result is 12. With neither, it is 0 and nothing is
                // reported.
                val winEcpm = if (winnerPrice > 0) winnerPrice.toInt() else winner?.ecpm?.toInt() ?: 0
                if (winEcpm <= 0) return@runInBackground
                val failedReason = AdExposureFailedReason()
                failedReason.winEcpm = winEcpm
                // A null winner or an unlisted name maps to "other".
                val adnName = when (winner?.adnName) {
                    "" -> "guangdiantong"
                    "pangle" -> "chuanshanjia"
                    "baidu" -> "baidu"
                    else -> "other"
                }
                failedReason.adnName = adnName
                failedReason.adnType = 2
                // Loss reason 1 becomes failure code 2, reason 2 becomes 3, and anything else
                // becomes 0.
                val failedCode = when (loseReason) {
                    1 -> 2
                    2 -> 3
                    else -> 0
                }
                // The first win or loss report to take the lock sets the flag, and any later
                // report returns here, so the SDK is told at most once.
                synchronized(this@KsSplashLoader) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }
                splashAd?.reportAdExposureFailed(failedCode, failedReason)
                return@runInBackground
            }
            logD("$winnerPrice")
            // A win without a positive price is ignored and reports nothing.
            if (winnerPrice <= .0) return@runInBackground
            codeId?.let {
                gmSplashAd?.setWinner(it, "", winnerPrice)
            }
            // The second price is the ecpm of the first sorted bidder other than this slot, or 0
            // if there is none. For example, a winnerPrice of 15.9 is sent as 15 along with that
            // value.
            val adn = gmSplashAd?.sortedBiddingAdn?.firstOrNull { it.codeId != codeId }
            synchronized(this@KsSplashLoader) {
                if (biddingResultNotified) return@runInBackground
                biddingResultNotified = true
            }
            splashAd?.setBidEcpm(winnerPrice.toLong(), adn?.ecpm?.toLong() ?: 0L)
        }
    }
}
