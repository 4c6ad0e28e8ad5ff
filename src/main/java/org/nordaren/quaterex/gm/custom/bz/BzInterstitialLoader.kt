/*
 * Loads and shows a dalrilor interstitial through the GroMore custom-adapter base class, then
 * reports bid outcomes back to the dalrilor SDK. load builds the InterstitialAd on the main thread
 * and routes its listener events to the base class callbacks. showAd and onDestroy act on that
 * same stored instance. receiveBidResult is guarded by biddingResultNotified, so only its first
 * call sends a win or loss notice, from a background thread.
 */
package org.nordaren.quaterex.gm.custom.bz

import android.app.Activity

import com.dalrilor.fusion.InterstitialAd
import com.dalrilor.fusion.InterstitialAdListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.custom.BaseAdnInterstitialLoader

class BzInterstitialLoader : BaseAdnInterstitialLoader(), BzAd {

    /**
     * Set inside the main-thread block of load and cleared by onDestroy. The listener and showAd
     * read it later, so it is null before load has run and after destroy.
     */
    private var interstitialAd: InterstitialAd? = null

    override fun load(
        adSlot: AdSlot,
        config: MediationCustomServiceConfig
    ) {
        // Only an Activity context is accepted; any other context fails the load at once with code
        // 111.
        if (context is Activity) {
            TaskRunner.runOnMainThread {
                interstitialAd = InterstitialAd(
                    context,
                    config.adnNetworkSlotId,
                    object : InterstitialAdListener {
                        override fun onAdLoaded() {
                            logD("onAdLoaded，ecpm = ${interstitialAd?.ecpm}")
                            if (isClientBidding) {
                                callSuperLoadSuccess(try {
                                    // Under client bidding the reported ecpm becomes the bid
                                    // price. A negative value or a thrown error both become 0.0,
                                    // so an ecpm of -1 is reported as 0.0.
                                    interstitialAd!!.ecpm.toDouble().takeIf { it >= 0 } ?: 0.0
                                } catch (_: Throwable) {
                                    0.0
                                })
                            } else {
                                callSuperLoadSuccess()
                            }
                        }

                        override fun onAdShown() {
                            logD("onAdShown")
                            callInterstitialShow()
                        }

                        override fun onAdClick() {
                            logD("onAdClicked")
                            callInterstitialAdClick()
                        }

                        override fun onAdClosed() {
                            logD("onAdClosed")
                            callInterstitialClosed()
                        }

                        override fun onAdFailed(errorCode: Int) {
                            // Known dalrilor error codes get a specific message and any other code
                            // gets the generic load-failure text. The raw code is still passed to
                            // callSuperLoadFail either way.
                            val msg = when (errorCode) {
                                3 -> "广告未填充"
                                10001 -> "配置文件错误"
                                9999 -> "广告请求超时"
                                10150 -> "没有广告位信息"
                                10000 -> "广告未初始化或初始化失败"
                                10120 -> "广告请求时间过短"
                                10110 -> "广告类型不匹配"
                                10100 -> "未发现此广告位"
                                else -> "加载失败"
                            }
                            logE("onAdFailed，code = $errorCode，msg = $msg")
                            callSuperLoadFail(errorCode, msg)
                        }
                    },
                    5000L,
                    0
                )
                interstitialAd!!.setAdVersion(1)
                interstitialAd!!.loadAd()
            }

        } else {
            logE("context is not Activity")
            callSuperLoadFail(111, "context is not Activity")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun receiveBidResult(isWin: Boolean, winnerPrice: Double, loseReason: Int, adnId: MutableMap<String, Any>?) {
        // The check and the set happen under one lock, so concurrent callers yield a single
        // notification and any later call returns at once.
        synchronized(this) {
            if (biddingResultNotified) {
                return
            } else {
                biddingResultNotified = true
            }
        }
        if (isWin) { // 竞胜
            logD("竞价获胜，价格 = $winnerPrice")
            codeId?.let {
                gmInterstitialAd?.setWinner(it, "dalrilor", winnerPrice)
            }

            // 取其他有出价的ADN中排序最前的一个
            val loseAdn = gmInterstitialAd?.sortedBiddingAdn?.firstOrNull {
                it.codeId != codeId && it.ecpm > 0
            }
            val adnId = HashMap<String, String>()
            // toInt truncates the price, so 12.9 is sent as "12".
            adnId["winPrice"] = winnerPrice.toInt().toString()
            if (loseAdn != null) {
                adnId["highestLossPrice"] = loseAdn.ecpm.toInt().toString()
                adnId["adnId"] = getAdnCode(loseAdn.adnName)
            } else {
                adnId["highestLossPrice"] = "0"
                adnId["adnId"] = "9999"
            }
            TaskRunner.runInBackground {
                try {
                    interstitialAd?.sendWinNotificationWithInfo(adnId)
                } catch (_: Exception) {}
            }
        } else { // 竞败
            logD("竞价失败，原因 = $loseReason")
            TaskRunner.runInBackground {
                // Any exception, including an interrupted sleep, ends this task silently and no
                // loss notice is sent.
                try {
                    // 最多等待30秒获取竞胜ADN
                    var maxTime = 30000
                    var winner: BiddingAdn? = null
                    val startTime = System.currentTimeMillis()
                    // Polls every 100 ms for up to 30000 ms for the winner to be recorded. If it
                    // never appears, winner stays null and adnId falls back to "9999".
                    while (System.currentTimeMillis() - startTime < maxTime) {
                        winner = gmInterstitialAd?.winner
                        if (winner != null) {
                            break
                        }
                        Thread.sleep(100)
                    }

                    // A positive winnerPrice from the caller is used first, then the polled
                    // winner's ecpm, then 0.0. For example, a winnerPrice of 0 with a winner ecpm
                    // of 35.5 gives a winPrice of "35".
                    val winPrice = if (winnerPrice > 0) winnerPrice else (winner?.ecpm ?: 0.0)
                    val adnId = HashMap<String, String>()
                    adnId["winPrice"] = winPrice.toInt().toString()
                    if (winner != null) {
                        adnId["adnId"] = getAdnCode(winner.adnName)
                    } else {
                        adnId["adnId"] = "9999"
                    }
                    adnId["lossReason"] = getLoseReason(loseReason)
                    interstitialAd?.sendLossNotificationWithInfo(adnId)
                } catch (_: Exception) {}
            }
        }
    }

    override fun showAd(activity: Activity) {
        // Does nothing if load has not created the ad yet or onDestroy has already cleared it.
        TaskRunner.runOnMainThread {
            interstitialAd?.showAd(activity)
        }
    }

    /**
     * Resolves the dalrilor entry from the provider's media config; null if no provider or no
     * matching entry.
     */
    override fun adn(): GroMoreADN? {
        return adProvider
            ?.media
            ?.adnList
            ?.find { it.name == "dalrilor" }
    }
}
