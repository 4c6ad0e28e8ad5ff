/*
 * Loads a splash ad through the SplashAd SDK as a custom adapter for the mediation layer, and
 * reports load, show, click and dismiss events to the base loader. load requires an Activity
 * context. It builds the SplashAd on the UI thread and starts the base timeout before requesting.
 * Both load callbacks cancel that timeout before they report success or failure. receiveBidResult
 * settles the bid at most once and sends the win or loss notice on a background task, while showAd
 * attaches the ad to a container and onDestroy cancels and drops it.
 */
package org.nordaren.quaterex.gm.custom.bz

import android.app.Activity
import android.view.ViewGroup
import org.nordaren.quaterex.utils.UiUtils
import com.dalrilor.fusion.AdListener
import com.dalrilor.fusion.SplashAd
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnSplashLoader

internal class BzSplashLoader : BaseAdnSplashLoader(), BzAd {

    /**
     * Assigned on the UI thread inside load and read later by the callbacks, the bid notices and
     * showAd; it is null before load and after onDestroy.
     */
    private var splashAd: SplashAd? = null

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // SplashAd is built with the context forced to non-null, so a null or non-Activity context
        // fails at once with code 1002 and nothing is requested.
        if (context !is Activity) {
            callSuperLoadFail(1002, "context not activity")
            return
        }
        TaskRunner.runOnUiThread {
            splashAd = SplashAd(
                context!!,
                null,
                config.getADNNetworkSlotId(),
                object : AdListener {
                    override fun onAdClosed() {
                        logD("onAdClosed")
                        callSplashAdDismiss()
                    }

                    override fun onAdFailedToLoad(code: Int) {
                        // Turns the SDK error code into a readable message for the log and the
                        // failure report; unknown codes get a generic load-failed text, and the
                        // SDK's own code is still passed on.
                        val msg = when (code) {
                            3 -> "广告未填充"
                            9999 -> "广告请求超时"
                            10000 -> "广告未初始化或初始化失败"
                            10001 -> "配置文件错误"
                            10100 -> "未发现此广告位"
                            10110 -> "广告类型不匹配"
                            10120 -> "广告请求时间过短"
                            10150 -> "没有广告位信息"
                            else -> "加载失败"
                        }
                        logE("onAdFailedToLoad，code = $code，msg = $msg")
                        // Clears the timeout started in load now that a result has arrived.
                        cancelTimeoutRunnable()
                        callSuperLoadFail(code, msg)
                    }

                    override fun onAdTick(left: Long) {

                    }

                    override fun onAdClicked() {
                        logD("onAdClicked")
                        callSplashAdClicked()
                    }

                    override fun onAdLoaded() {
                        logD("onAdLoaded，ecpm = ${splashAd?.ecpm}")
                        cancelTimeoutRunnable()
                        // Under client bidding the price comes from the SDK's ecpm: a negative
                        // value, or any exception while reading it, becomes 0.0, e.g. ecpm -1
                        // reports 0.0.
                        if (isClientBidding) {
                            callSuperLoadSuccess(try {
                                splashAd!!.ecpm.toDouble().takeIf { it >= 0 } ?: 0.0
                            } catch (_: Throwable) {
                                0.0
                            })
                        } else {
                            callSuperLoadSuccess()
                        }
                    }

                    override fun onAdShown() {
                        logD("onAdShown")
                        callSplashAdShow()
                    }

                },
                4000L
            )
            // Started before loadAd so the timeout also covers a request that never calls back.
            startTimeoutRunnable()
            // The slot's accepted size is in px and is converted to dp for the request.
            splashAd!!.loadAd(UiUtils.px2dp(adSlot.imgAcceptedWidth), UiUtils.px2dp(adSlot.imgAcceptedHeight))
        }
    }

    /**
     * The bidding adn entry is looked up by the name "dalrilor", the same name used when marking the
     * winner.
     */
    override fun adn() = adProvider?.media?.adnList?.find { adn -> adn.name == "dalrilor" }

    override fun receiveBidResult(
        isWin: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: Map<String, Any>?
    ) {
        // The check and set share the lock, so only the first of several concurrent win or loss
        // calls reports; later calls return here.
        synchronized(this) {
            if (biddingResultNotified) {
                return
            }
            biddingResultNotified = true
        }
        if (isWin) {
            logD("竞价获胜，价格 = $winnerPrice")
            // 广告对象竞胜
            codeId?.let {
                gmSplashAd?.setWinner(it, "dalrilor", winnerPrice)
            }
            // 向竞价流上报竞胜信息
            val adnInfo = gmSplashAd?.sortedBiddingAdn?.find { it.codeId != codeId && it.ecpm > 0 }
            val infoMap = HashMap<String, String>()
            // Prices are truncated to whole numbers, e.g. 12.9 is sent as "12".
            infoMap["winPrice"] = winnerPrice.toInt().toString()
            if (adnInfo != null) {
                infoMap["highestLossPrice"] = adnInfo.ecpm.toInt().toString()
                infoMap["adnId"] = getAdnCode(adnInfo.adnName)
            } else {
                infoMap["highestLossPrice"] = "0"
                infoMap["adnId"] = "9999"
            }
            // The notice is sent off the calling thread and any exception from it is swallowed.
            TaskRunner.runInBackground {
                try {
                    splashAd?.sendWinNotificationWithInfo(infoMap)
                } catch (_: Exception) {

                }
            }
        } else {
            logD("竞价失败，原因 = $loseReason")
            // 向竞价流上报竞败信息
            TaskRunner.runInBackground {
                try {
                    val startTime = System.currentTimeMillis()
                    var adnInfo: BiddingAdn? = null
                    // 通过循环等待获取竞胜信息
                    while (System.currentTimeMillis() - startTime < 30000L) {
                        adnInfo = gmSplashAd?.winner
                        if (adnInfo == null) {
                            Thread.sleep(100)
                            continue
                        }
                        break
                    }
                    // A positive winnerPrice wins; otherwise the polled winner's ecpm is used,
                    // else 0, e.g. winnerPrice 0 with winner ecpm 35.6 sends "35".
                    val winnerEcpm = when {
                        winnerPrice > 0 -> winnerPrice
                        adnInfo != null -> adnInfo.ecpm
                        else -> 0.0
                    }.toInt()
                    val infoMap = HashMap<String, String>()
                    infoMap["winPrice"] = winnerEcpm.toString()
                    if (adnInfo != null) {
                        infoMap["adnId"] = getAdnCode(adnInfo.adnName)
                    } else {
                        infoMap["adnId"] = "9999"
                    }
                    infoMap["lossReason"] = getLoseReason(loseReason)
                    splashAd?.sendLossNotificationWithInfo(infoMap)
                } catch (_: Exception) {

                }
            }
        }
    }

    override fun showAd(container: ViewGroup?) {
        TaskRunner.runOnUiThread {
            // A null container is ignored; otherwise its children are removed first so the splash
            // view is the only child.
            if (container != null) {
                container.removeAllViews()
                splashAd?.show(container)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels and clears the SDK object so a later showAd or bid notice finds nothing to act
        // on.
        splashAd?.cancel(null)
        splashAd = null
    }
}
