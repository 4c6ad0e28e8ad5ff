/*
 * Adapts the com.qq.e splash SDK to the GroMore custom splash loader base class. load() builds a
 * listener, starts the base timeout and fetches into the shared splashAd field, and the listener
 * turns SDK events into the base class's load, show, click and dismiss callbacks.
 * isReadyCondition, showAd and receiveBidResult all read splashAd, so they only do work after
 * load() has created it. Win and loss reports run on a thread pool, and the biddingResultNotified
 * flag lets at most one of them reach the SDK.
 */
package org.nordaren.quaterex.gm.custom.gdt

import android.os.SystemClock
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_READY
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

import java.util.concurrent.TimeUnit

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnSplashLoader
import org.nordaren.quaterex.utils.AdUtil
import org.nordaren.quaterex.utils.ThreadUtil
import org.nordaren.quaterex.utils.runOnThreadPool
import org.nordaren.quaterex.utils.UiUtils

class GdtSplashLoader: BaseAdnSplashLoader() {

    /**
     * Set on each load() call and read by the readiness check, bid reporting and showAd; it stays
     * null until load() runs.
     */
    private var splashAd: SplashAD? = null

    override fun adn(): GroMoreADN? {
        return adProvider?.media?.adnList?.firstOrNull { it.name == "" }
    }

    /**
     * The validity check runs on a worker thread and the caller waits for it, so readiness is
     * decided off the calling thread.
     */
    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        val future = ThreadUtil.submit {
            if (splashAd == null || !splashAd!!.isValid) return@submit AD_IS_NOT_READY
            return@submit AD_IS_READY
        }
        // If the worker takes longer than 500 ms, or any exception is thrown, the ad is reported
        // as not ready.
        return try {
            // 单位是 ms
            return future[500, TimeUnit.MILLISECONDS]
        } catch (e: Exception) {
            e.printStackTrace()
            AD_IS_NOT_READY
        }
    }

    /**
     * Starts the timeout before building the SDK object; both the success and no-ad callbacks
     * cancel it.
     */
    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        val listener = object : SplashADListener {
            override fun onADLoaded(expireTimestamp: Long) {
                logD("onADLoaded，expireTimestamp = ${expireTimestamp}${splashAd!!.ecpm}")
                cancelTimeoutRunnable()
                // A missing extra-info map or request_id gives an empty id, which is still checked
                // against ads already shown.
                val reqId = splashAd!!.extraInfo?.get("request_id")?.toString() ?: ""
                // An ad already shown for this request id is reported as a load failure rather
                // than a success.
                if (AdUtil.isGdtAdShown("splash", reqId)) {
                    callSuperLoadFail(-1, "")
                    return
                }
                // Requires more than one second of life left: an expiry 5000 ms after
                // elapsedRealtime passes, while 800 ms fails with code 40000.
                if (expireTimestamp - SystemClock.elapsedRealtime() > 1000) {
                    if (isClientBidding) {
                        // Under client bidding a negative SDK ecpm is clamped, so -1 is reported
                        // as 0.0.
                        val winnerEcpm = if (splashAd!!.ecpm < 0) 0.0 else splashAd!!.ecpm.toDouble()
                        callSuperLoadSuccess(winnerEcpm)
                    } else {
                        callSuperLoadSuccess()
                    }
                } else callSuperLoadFail(40000, "ad has expired")
            }

            override fun onNoAD(adError: AdError?) {
                logE("${adError?.errorMsg}")
                cancelTimeoutRunnable()
                callSuperLoadFail(adError?.errorCode ?: -1, adError?.errorMsg ?: "")
            }

            override fun onADDismissed() {
                logD("onADDismissed")
                callSplashAdDismiss()
            }

            override fun onADClicked() {
                logD("onADClicked")
                callSplashAdClicked()
            }

            override fun onADPresent() {
                logD("onADPresent")
            }

            override fun onADExposure() {
                logD("onADExposure")
                callSplashAdShow()
            }

            override fun onADTick(millisUntilFinished: Long) {
                logD("onADTick，millisUntilFinished = ${millisUntilFinished}")
            }
        }

        // 标准流程 2: 调用广点通广告加载接口
        // Step:2.1 初始化 SplashAd 对象
        startTimeoutRunnable()
        // Under server bidding the adm markup is passed to the SDK; otherwise only the slot id is
        // used.
        splashAd = if (isServerBidding) {
            SplashAD(context, config.adnNetworkSlotId, listener, 0, adm)
        } else {
            SplashAD(context, config.adnNetworkSlotId, listener)
        }
        // Step:2.2 使用接口参数中的广告位ID调用广告加载接口拉广告
        if (isFullScreen()) splashAd!!.fetchFullScreenAdOnly()
        else splashAd!!.fetchAdOnly()
    }

    /**
     * Runs on the thread pool because a loss may block for up to 30 seconds while it waits for the
     * winner.
     */
    override fun receiveBidResult(
        isWin: Boolean,
        winnerECPM: Double,
        loseReason: Int,
        adnId2ECPMMap: Map<String, Any>?
    ) {
        runOnThreadPool(Runnable {
            val reason =
                when (loseReason) {
                    1 -> ""
                    2 -> ""
                    else -> "$loseReason)"
                }
            if (isWin) {
                logD("$winnerECPM")
                // A win at zero or below returns before the flag is set, so it sends no
                // notification and leaves the slot free for a later report.
                if (winnerECPM <= 0) return@Runnable
                codeId?.let { gmSplashAd?.setWinner(it, "", winnerECPM) }
                // Checking and setting the flag together under the lock keeps two concurrent calls
                // from both notifying.
                synchronized(this) {
                    if (biddingResultNotified) return@Runnable // 只发一次 win 或 loss 通知
                    biddingResultNotified = true
                }
                splashAd?.sendWinNotification(mapOf("expectCostPrice" to winnerECPM))
            } else {
                // 竞价失败
                val isWinnerIsGMPlatform = gmSplashAd?.winner != null
                StringBuilder().apply {
                    if (isWinnerIsGMPlatform) append("").append(reason).append("")
                        .append("${gmSplashAd?.winner}")
                    else append("").append(reason)
                }.run { logD(this.toString()) }
                // 等待胜出方结果，最多 30 秒
                val startTime = System.currentTimeMillis()
                var adnLoss: BiddingAdn? = null
                // Polls the winner every 100 ms and stops as soon as one is set or 30 s have
                // passed.
                while (System.currentTimeMillis() - startTime < 30000L) {
                    adnLoss = gmSplashAd?.winner
                    if (adnLoss != null) break
                    Thread.sleep(100)
                }

                if (!isWinnerIsGMPlatform) logD(adnLoss.toString())

                // The given price is preferred over the polled winner: 0.0 with a winner ecpm of
                // 350.7 gives 350.
                var winPrice = if (winnerECPM > 0) winnerECPM.toInt() else adnLoss?.ecpm?.toInt() ?: 0
                // With no positive price from either source, no loss notification is sent and the
                // flag stays unset.
                if (winPrice <= 0) return@Runnable
                val lossResult = mutableMapOf(
                    "lossReason" to loseReason,
                    "" to 2,
                    // 竞价失败时，胜者价格
                    "winPrice" to winPrice
                )
                synchronized(this) {
                    if (biddingResultNotified) return@Runnable // 只发一次 win 或 loss 通知
                    biddingResultNotified = true
                }
                splashAd?.sendLossNotification(lossResult)
            }
        })
    }

    /**
     * Does nothing when the container is null or no ad has been loaded.
     */
    override fun showAd(container: ViewGroup?) {
        ThreadUtil.runOnUiThread { // 标注 2: 显示广告，代码
            if (container != null) {
                // Clears the container so the splash view is the only child.
                container.removeAllViews()
                splashAd?.let {
                    // Server bidding passes the SDK's own ecpm back as the bid price, while client
                    // bidding reports a win at that ecpm before showing.
                    if (isServerBidding) it.setBidECPM(it.ecpm)
                    else if (isClientBidding) {
                        // 客户端bidding，在调用show的时候，将实时竞价返回的胜利出价发送给GroMore进行竞胜上报
                        receiveBidResult(true, it.ecpm.toDouble(), -1, null)
                    }
                    if (isFullScreen()) it.showFullScreenAd(container)
                    else it.showAd(container)
                }
            }
        }
    }

    /**
     * Full screen means the slot is at least as tall as the display: a height of 2400 on a 2340
     * screen counts, and a null context gives false.
     */
    private fun isFullScreen(): Boolean = context != null && this.height >= UiUtils.getDisplayScreenHeight(context!!)
}
