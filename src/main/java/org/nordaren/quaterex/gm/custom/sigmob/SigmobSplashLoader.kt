/*
 * Adapts a Sigmob splash ad to the GroMore custom-adapter base class. load builds a WindSplashAD
 * whose listener forwards load, show, click, skip and close events to the base callbacks, and
 * showAd later attaches the ad to a container on the UI thread. The splashAd field is shared by
 * the readiness check, bid reporting, showing and destroy, so until load runs those calls find
 * null and report not ready or do nothing. receiveBidResult runs in the background and reads the
 * winner stored on gmSplashAd. It sends at most one win or loss notice, guarded by
 * biddingResultNotified.
 */
package org.nordaren.quaterex.gm.custom.sigmob

import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.sigmob.windad.Splash.WindSplashAD
import com.sigmob.windad.Splash.WindSplashADListener
import com.sigmob.windad.Splash.WindSplashAdRequest
import com.sigmob.windad.WindAdBiddingLossReason
import com.sigmob.windad.WindAdError

import java.util.concurrent.TimeUnit

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnSplashLoader
import org.nordaren.quaterex.utils.ThreadUtils

/**
 * Sigmob 开屏广告加载器，封装 [WindSplashAD] 与出价/回传逻辑。
 *
 * 支持加载、竞价成功/失败通知 Sigmob 服务端、展示与跳过回调。
 */
class SigmobSplashLoader : BaseAdnSplashLoader() {

    /** Sigmob 开屏广告 SDK 实例，在 [load] 中创建 */
    private var splashAd: WindSplashAD?=null

    /**
     * 当前 GroMore 广告源列表中 Sigmob 渠道的 [GroMoreADN] 配置（appId、codeId 等）。
     */
    override fun adn(): GroMoreADN? {
        // Matches the channel by the exact name "sigmob". Returns null when the provider, media or
        // list is missing or no entry matches.
        return adProvider?.media?.adnList?.find { it.name == "sigmob" }
    }


    /**
     * 判断 [splashAd] 是否已就绪；在后台线程执行以避免阻塞，超时 0.5 秒返回未就绪。
     */
    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // The check runs on the pool and the caller waits at most 500 ms. A timeout, an
        // interruption or an exception from the task all land in the catch below and report not
        // ready.
        val future = ThreadUtils.runOnThreadPool {

            if (splashAd != null&&splashAd!!.isReady) {
                MediationConstant.AdIsReadyStatus.AD_IS_READY
            } else {
                MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }
        }

        try {
            // 设置超时时间为0.5秒
            return future.get(500, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    /**
     * 加载 Sigmob 开屏广告，创建 [WindSplashAD]（disableAutoHideAd 手动控制展示）。
     * 加载成功后根据 [isClientBidding] 调用带竞价价格的成功回调。
     */
    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        val sigmobSlotId = config.adnNetworkSlotId
        val request = WindSplashAdRequest(
            sigmobSlotId,
            null,
            null
        )
        request.fetchDelay = 5
        request.setDisableAutoHideAd(true)
        splashAd = WindSplashAD(
            request, object : WindSplashADListener {
                override fun onSplashAdClick(p0: String?) {
                    logD("onSplashAdClick")

                    callSplashAdClicked()
                }

                override fun onSplashAdClose(p0: String?) {
                    logD("onSplashAdClose")
                    callSplashAdDismiss()
                }

                override fun onSplashAdLoadFail(p0: WindAdError?, p1: String?) {
                    logE("onSplashAdLoadFail，$p0")
                    // A null error still reports a failure, with code -1 and no message text.
                    callSuperLoadFail(p0?.errorCode ?: -1, p0?.message ?: "")
                }

                override fun onSplashAdLoadSuccess(p0: String?) {

                    // A null or blank ecpm string becomes 0.0, and non-blank text is parsed as a
                    // double. For example, "12.5" gives 12.5.
                    val ecpm = splashAd?.ecpm?.takeIf { it.isNotBlank() }?.toDouble() ?: 0.0

                    logD("onSplashAdLoadSuccess，ecpm = $ecpm")
                    // Only client bidding passes the price upward. Otherwise the base is told of
                    // success without a price.
                    if (isClientBidding) {
                        callSuperLoadSuccess(ecpm)
                    } else {
                        callSuperLoadSuccess()
                    }
                }

                override fun onSplashAdShow(p0: String?) {
                    logD("onSplashAdShow")

                    callSplashAdShow()
                }

                override fun onSplashAdShowError(p0: WindAdError?, p1: String?) {
                    logE("onSplashAdShowError，$p0")
                    // A show error is reported through the same dismiss callback as a close.
                    callSplashAdDismiss()
                }

                override fun onSplashAdSkip(p0: String?) {
                    logD("onSplashAdSkip")

                    callSplashAdSkip()
                }

            }
        )
        // loadAd is called only after the field is assigned, so the success handler can read
        // splashAd.ecpm.
        splashAd!!.loadAd()
    }

    /**
     * 销毁后释放 Sigmob 开屏广告资源。
     */
    override fun onDestroy() {
        super.onDestroy()
        // Null-safe when load never ran.
        splashAd?.destroy()
    }

    /**
     * 接收竞价结果并通知 Sigmob 服务端胜负信息。
     *
     * @param isWin 是否竞价胜出
     * @param ecpm 竞价价格
     * @param reason 失败原因：1=价格太低、2=超时、其他=其他情况
     * @param extraInfo 附加信息
     */
    override fun receiveBidResult(isWin: Boolean, ecpm: Double, reason: Int, extraInfo: Map<String, Any>?) {
        // All bid reporting runs off the caller's thread because the loss branch may block for up
        // to 30 seconds while polling.
        ThreadUtils.runInBackground {

            val msg:String=when(reason){
                1->""
                2-> ""
                else-> "" + reason + ')'
            }



            if (!isWin) {
                // Records whether a winner was already known before waiting. Only in that case is
                // the winner included in the first log line.
                val isUseSdkWin=gmSplashAd?.winner!=null
                logD(if (isUseSdkWin) "" + msg + "" + gmSplashAd?.winner else "" + msg)
                // Polls gmSplashAd.winner every 100 ms until it is set or 30 s pass. If gmSplashAd
                // is null, the loop runs the full 30 s and highestPrice stays null.
                var highestPrice: BiddingAdn? = null
                val timoutMillisecond=30000L
                val startTimeMillis=System.currentTimeMillis()
                //等待胜出方，最多 30 秒
                while ((System.currentTimeMillis()-startTimeMillis) < timoutMillisecond) {
                    highestPrice=gmSplashAd?.winner
                    if(highestPrice!=null){
                        break
                    }
                    // 线程睡眠一段时间
                    Thread.sleep(100)
                }
                if(!isUseSdkWin){
                    logD("${highestPrice}")
                }

                // Prefers the passed ecpm and falls back to the winner's price, truncated to an
                // int. For example, ecpm 0 with a winner ecpm of 35.8 gives 35. With no winner the
                // price is 0 and nothing is sent.
                var losePrice=if(ecpm>0) ecpm.toInt() else  (highestPrice?.ecpm?.toInt()?:0)
                if (losePrice <= 0) {
                    return@runInBackground
                }
                val extraMap: MutableMap<String, Any> = HashMap()
                extraMap["AUCTION_PRICE"] = losePrice
                extraMap["CURRENCY"] = ""
                // Reason 2 maps to timeout. Reason 1 and every other value map to low price.
                extraMap["LOSS_REASON"] = if (reason == 1){
                    WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.code //price
                }else if (reason == 2) {
                    WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.code //time_out
                } else {
                    WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.code
                }
                //按胜出方的广告源名称映射渠道编号
                val adnStr=highestPrice?.adnName
                // Maps the winner's adn name to a fixed code string. Unlisted names and a missing
                // winner get the default code.
                extraMap[""] =if(adnStr!=null) when(adnStr){
                    "pangle"->"2"
                    "gdt"->"3"
                    "ks"->"4"
                    "baidu"->"5"
                    "mintegral"->"6"
                    else->"10001"
                } else {
                    "10001"
                }

                // The flag is checked and set under the lock, so once it is set this method sends
                // no further notice.
                synchronized(this) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }
                splashAd?.sendLossNotificationWithInfo(extraMap)
            } else {
                logD("$ecpm")
                // A win with a non-positive price records no winner and sends nothing.
                if (ecpm<=0){
                    return@runInBackground
                }
                if(codeId!=null) {
                    // Sets the shared winner that the loss branch polls for. Nothing is recorded
                    // when codeId is null.
                    gmSplashAd?.setWinner(codeId!!,"sigmob",ecpm)
                }
                // The runner-up is the first entry in sortedBiddingAdn with a different codeId.
                // When one exists, its price is sent as the highest loss price.
                var second = gmSplashAd?.sortedBiddingAdn?.find { it.codeId != codeId }
                val extraMap: MutableMap<String, Any> = HashMap()
                extraMap["AUCTION_PRICE"] = ecpm
                if (second != null) {
                    extraMap["HIGHEST_LOSS_PRICE"] = second.ecpm
                }
                extraMap["CURRENCY"] = ""

                synchronized(this) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }
                splashAd?.sendWinNotificationWithInfo(extraMap)
            }

        }
    }

    /**
     * 在指定 [ViewGroup] 中展示 Sigmob 开屏广告。
     */
    override fun showAd(container: ViewGroup?) {
        ThreadUtils.runOnUiThread {
            // A null container shows nothing. Existing children are removed, so the splash view is
            // the container's only content.
            if (container != null) {
                container.removeAllViews()
                splashAd?.show(container)
            }
        }
    }


}
