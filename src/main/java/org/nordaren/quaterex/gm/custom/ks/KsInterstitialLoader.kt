/*
 * Adapts KsAdSDK interstitial ads to the mediation custom-loader base class. load parses the slot
 * id, requests ads in the host ad's orientation, keeps the first result, reports success (with a
 * price when client bidding) and forwards click, show and close events. showAd later plays the
 * stored ad on the main thread. receiveBidResult sends the auction outcome to the SDK on a
 * background thread, and the biddingResultNotified flag, checked under the loader's lock, stops a
 * second report.
 */
package org.nordaren.quaterex.gm.custom.ks

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnInterstitialLoader
import kotlin.concurrent.thread

class KsInterstitialLoader : BaseAdnInterstitialLoader() {

    // 广告实例
    private var interstitialAd: KsInterstitialAd? = null

    override fun adn(): GroMoreADN? = adProvider?.media?.adnList?.find { it.name == "" }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // 加载广告
        val ksPosId: Long
        try {
            // A slot id that is not a whole number, such as "12a", fails the load with code -2
            // before any SDK request is made.
            ksPosId = config.adnNetworkSlotId.toLong()
        } catch (_: Exception) {
            logE("")
            callSuperLoadFail(-2, "")
            return
        }
        // 1：竖屏，2：横屏
        val screenOrientation = if (gmInterstitialAd?.vertical() == false) {
            2
        } else {
            1
        }
        // Only an explicit false from vertical() selects landscape (2); true or a null host ad
        // gives portrait (1).
        KsAdSDK.getLoadManager()?.loadInterstitialAd(
            KsScene.Builder(ksPosId).screenOrientation(screenOrientation).build(),
            object : KsLoadManager.InterstitialAdListener {
                override fun onRequestResult(adNumber: Int) {
                    logD("onRequestResult，求填充个数 = $adNumber")
                }

                override fun onError(code: Int, msg: String?) {
                    logE("onError，code = $code$msg")
                    callSuperLoadFail(code, msg)
                }

                override fun onInterstitialAdLoad(adList: MutableList<KsInterstitialAd>?) {
                    if (adList.isNullOrEmpty()) {
                        // 没有广告数据
                        logE("没有广告数据")
                        callSuperLoadFail(-2, "没有广告数据")
                        return
                    }
                    // Only the first ad is kept; any others in the list are dropped.
                    val ksInterstitialAd = adList[0]
                    interstitialAd = ksInterstitialAd
                    logD("onInterstitialAdLoad，ecpm = ${ksInterstitialAd.ecpm}")

                    // A negative ecpm is clamped, so -5 becomes 0.0 and no negative price is
                    // passed up when client bidding.
                    val ecpm = ksInterstitialAd.ecpm.toDouble().coerceAtLeast(0.0)
                    if (isClientBidding) {
                        // 加载成功并回传价格
                        callSuperLoadSuccess(ecpm)
                    } else {
                        // 加载成功
                        callSuperLoadSuccess()
                    }

                    // 设置广告互动监听回调
                    ksInterstitialAd.setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener {
                        // Of this listener's callbacks only click, show and close reach the base
                        // class; the video and dismiss callbacks below are left empty.
                        override fun onAdClicked() {
                            callInterstitialAdClick()
                        }

                        override fun onAdShow() {
                            callInterstitialShow()
                        }

                        override fun onAdClosed() {
                            callInterstitialClosed()
                        }

                        override fun onPageDismiss() {
                        }

                        override fun onVideoPlayError(code: Int, extra: Int) {
                        }

                        override fun onVideoPlayEnd() {
                        }

                        override fun onVideoPlayStart() {
                        }

                        override fun onSkippedAd() {
                        }
                    })
                }
            })
    }

    override fun showAd(activity: Activity?) {
        // Posted to the main looper so the ad is shown on the UI thread whatever thread calls
        // showAd. Sound stays on unless muted() returns true, so a null host ad plays with sound.
        Handler(Looper.getMainLooper()).post {
            val videoPlayConfig = KsVideoPlayConfig.Builder()
                .showLandscape(gmInterstitialAd?.vertical() == false)
                .videoSoundEnable(gmInterstitialAd?.muted() != true)
                .build()
            interstitialAd?.showInterstitialAd(activity, videoPlayConfig)
        }
    }

    override fun receiveBidResult(
        isWin: Boolean,
        winnerPrice: Double,
        loserBidAdn: Int,
        extraInfo: Map<String, Any?>?
    ) {
        // Runs on a new thread because the loss path can block for up to 30 seconds while polling
        // for the winner.
        thread {
            if (!isWin) {
                val lossReasonMsg = when (loserBidAdn) {
                    1 -> ""
                    2 -> ""
                    else -> "$loserBidAdn)"
                }
                val winner = gmInterstitialAd?.winner
                if (winner != null) {
                    logD("" + lossReasonMsg + "" + winner)
                } else {
                    logD("" + lossReasonMsg)
                }
                // 等待竞价胜出者，最多 30 秒
                var bean: BiddingAdn? = null
                val startTime = System.currentTimeMillis()
                // Polls every 100 ms, about 300 checks in all, and stops at the first non-null
                // winner.
                while (System.currentTimeMillis() - startTime < 30 * 1000L) {
                    bean = gmInterstitialAd?.winner
                    if (bean != null) {
                        break
                    }
                    Thread.sleep(100)
                }
                // The polled winner is logged only when none was known before polling began.
                if (winner == null) {
                    logD("" + bean)
                }
                // The auction price wins over the polled winner's: winnerPrice 12.7 gives 12,
                // while winnerPrice 0 with a winner at 8.9 gives 8. With neither, ecpm stays 0 and
                // nothing is reported.
                val ecpm = when {
                    winnerPrice > 0.0 -> {
                        winnerPrice.toInt()
                    }
                    bean != null -> {
                        bean.ecpm.toInt()
                    }
                    else -> {
                        0
                    }
                }
                if (ecpm > 0) {
                    val adExposureFailedReason = AdExposureFailedReason()
                    adExposureFailedReason.winEcpm = ecpm
                    // Names not listed here are sent as "other".
                    adExposureFailedReason.adnName = when (bean?.adnName) {
                        "pangle" -> "chuanshanjia"
                        "" -> "guangdiantong"
                        "baidu" -> "baidu"
                        else -> "other"
                    }
                    adExposureFailedReason.adnType = 2
                    // Loser codes 1 and 2 map to SDK reasons 2 and 3; any other code sends 0.
                    val lossReason = when (loserBidAdn) {
                        1 -> 2
                        2 -> 3
                        else -> {
                            0
                        }
                    }
                    // Checked and set under the loader's lock, so once a result has been sent, a
                    // later call reaching this point returns without reporting while the flag
                    // stays set.
                    synchronized(this) {
                        if (biddingResultNotified) {
                            return@thread
                        }
                        biddingResultNotified = true
                    }
                    interstitialAd?.reportAdExposureFailed(lossReason, adExposureFailedReason)
                }
            } else {
                logD("$winnerPrice")
                // 记录获胜价格
                if (winnerPrice > 0.0) {
                    // A win at 0 or below records nothing and sends no bid. A null codeId skips
                    // only the winner registration.
                    codeId?.let { codeId ->
                        gmInterstitialAd?.setWinner(codeId, "", winnerPrice)
                    }
                    // 最大竞败 ECPM
                    val adn =
                        gmInterstitialAd?.sortedBiddingAdn?.firstOrNull { it.codeId != codeId }
                    synchronized(this) {
                        if (biddingResultNotified) {
                            return@thread
                        }
                        biddingResultNotified = true
                    }
                    // The second price comes from the first sortedBiddingAdn entry whose codeId
                    // differs from this loader's, or 0 if there is none. A win at 15.9 against a
                    // 9.0 entry sends 15 and 9.
                    interstitialAd?.setBidEcpm(
                        winnerPrice.toLong(), adn?.ecpm?.toLong() ?: 0
                    )
                }
            }
        }
    }
}
