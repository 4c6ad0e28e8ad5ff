/*
 * Adapts the GDT rewarded-video SDK to the GroMore custom-loader base class. load builds a
 * RewardVideoAD whose listener forwards each SDK callback to the matching base-class call, giving
 * the ad's ecpm as the price when client bidding is on. showAd reports the bid price according to
 * the bidding mode and then shows the ad on the thread ThreadUtils.post targets. receiveBidResult
 * sends a win or loss notification to the SDK only while the shared biddingResultNotified flag is
 * clear. On a loss it first polls up to 30 seconds for the winning adn.
 */
package org.nordaren.quaterex.gm.custom.gdt

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnRewardLoader
import org.nordaren.quaterex.utils.ThreadUtils

internal class GdtRewardLoader : BaseAdnRewardLoader() {
    /**
     * Set in load and read by showAd and receiveBidResult; it stays null until load runs with an
     * Activity context, so those calls do nothing before then.
     */
    private var rewardAd: RewardVideoAD? = null

    override fun adn(): GroMoreADN? {
        return adProvider?.media?.adnList?.find { it.name == "" }
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        val context = this.context
        // The SDK object is built with this context; any other context type fails the load at once
        // with code 40000.
        if (context is Activity) {
            val listener = object : RewardVideoADListener {
                override fun onADLoad() {
                    logD("${rewardAd?.ecpm}")
                    if (isClientBidding) {
                        // A negative ecpm is reported as 0.0, so ecpm -1 gives price 0.0 while 150
                        // gives 150.0.
                        callSuperLoadSuccess(if (rewardAd!!.ecpm < 0) 0.0 else rewardAd!!.ecpm.toDouble())
                    } else {
                        callSuperLoadSuccess()
                    }
                }

                override fun onVideoCached() {
                    logD("onVideoCached")
                    callAdVideoCache()
                }

                override fun onADShow() {
                    logD("")
                    callRewardVideoAdShow()
                }

                override fun onADExpose() {
                    logD("onADExpose")
                }

                override fun onReward(map: Map<String, Any>?) {
                    logD("onReward")
                    // GroMore的广点通激励视频奖励回调数据
                    callRewardVideoRewardVerify(object : MediationRewardItem {
                        // Verification is always reported true. Name and amount come from the
                        // AdSlot, with a null name becoming an empty string, and the SDK's extra
                        // map is passed through as custom data.
                        override fun rewardVerify(): Boolean = true
                        override fun getRewardName(): String = adSlot.rewardName ?: ""
                        override fun getAmount(): Float = adSlot.rewardAmount.toFloat()
                        override fun getCustomData(): Map<String, Any>? = map
                    })
                }

                override fun onADClick() {
                    logD("")
                    callRewardVideoAdClick()
                }

                override fun onVideoComplete() {
                    logD("onVideoComplete")
                    callRewardVideoComplete()
                }

                override fun onADClose() {
                    logD("")
                    callRewardVideoAdClosed()
                }

                override fun onError(e: AdError?) {
                    logE("onError，code = ${e?.errorCode}${e?.errorMsg}")
                    // A null error falls back to code 40000 and a default message.
                    callSuperLoadFail(e?.errorCode ?: 40000, e?.errorMsg ?: "没有广告返回")
                }
            }
            // Server bidding also passes adm to the constructor. Both forms take the mute option
            // from gmRewardAd, which must be non-null here.
            rewardAd = if (isServerBidding) {
                RewardVideoAD(context, config.adnNetworkSlotId, listener, gmRewardAd!!.option.muted, adm)
            } else {
                RewardVideoAD(context, config.adnNetworkSlotId, listener, gmRewardAd!!.option.muted)
            }
            rewardAd?.loadAD()
        } else {
            logE("context is not Activity")
            callSuperLoadFail(40000, "context is not Activity")
        }
    }

    override fun showAd(activity: Activity) {
        ThreadUtils.post {
            rewardAd?.also {
                if (isServerBidding) {
                    // Server bidding hands the ad's own ecpm back through setBidECPM. Client
                    // bidding reports this loader as the winner at its ecpm through
                    // receiveBidResult, with reason -1, before showing.
                    it.setBidECPM(it.ecpm)
                } else if (isClientBidding) {
                    receiveBidResult(true, it.ecpm.toDouble(), -1, null)
                }
                it.showAD(activity)
            }
        }
    }

    /**
     * Runs on a background thread. reason only picks a log description, and any value other than 1
     * or 2 is embedded with its number.
     */
    override fun receiveBidResult(win: Boolean, expectPrice: Double, reason: Int, dictionary: Map<String, Any>?) {
        ThreadUtils.runInBackground {
            var lossReasonDesc = ""
            when(reason) {
                1 -> {
                    lossReasonDesc = ""
                }

                2 -> {
                    lossReasonDesc = ""
                }

                else -> {
                    lossReasonDesc = "$reason)"
                }
            }
            if (win) {
                logD("$expectPrice")
                // A win with no positive price sends nothing and leaves the flag unset.
                if (expectPrice <= 0) {
                    return@runInBackground
                }

                codeId?.also {
                    gmRewardAd?.setWinner(it, "", expectPrice)
                }
                // The flag is checked and set under a lock on this loader, so a concurrent win and
                // loss on the same instance cannot both send a notification.
                synchronized(this) {
                    if (biddingResultNotified) {
                        return@runInBackground
                    }
                    biddingResultNotified = true
                }
                rewardAd?.sendWinNotification(mapOf("expectCostPrice" to expectPrice))
            } else {
                val hasWinner = gmRewardAd?.winner != null
                when {
                    hasWinner -> {
                        logD("$lossReasonDesc${gmRewardAd?.winner}")
                    }

                    else -> {
                        logD("$lossReasonDesc")
                    }
                }

                // Wait for the adn that won the final bid
                val startTime = System.currentTimeMillis()
                var winnerAdBean: BiddingAdn? = null
                // Polls every 100 ms for up to 30000 ms until gmRewardAd records a winner,
                // blocking this background thread meanwhile.
                while (System.currentTimeMillis() - startTime < 30000) {
                    // timeout 30 seconds
                    if (gmRewardAd?.winner != null)  {
                        // get winner
                        winnerAdBean = gmRewardAd?.winner
                        break
                    }
                    Thread.sleep(100)
                }

                if (!hasWinner) {
                    logD("$winnerAdBean")
                }

                // expectPrice is used if positive, otherwise the winner's ecpm, otherwise 0, and
                // the result is truncated to Int. For example, expectPrice 0 with winner ecpm 87.9
                // gives 87, and a result of 0 sends nothing.
                val lossPrice = if (expectPrice > 0) {
                    expectPrice
                } else {
                    winnerAdBean?.ecpm ?: 0.0
                }.toInt()

                if (lossPrice <= 0) {
                    return@runInBackground
                }

                // The loss map carries the raw reason code, winType 2 and the integer winning
                // price.
                val dic = HashMap<String, Any>()
                var winType = 2
                dic["lossReason"] = reason
                dic[""] = winType
                dic["winPrice"] = lossPrice
                // 竞败通知
                synchronized(this) {
                    if (biddingResultNotified) {
                        return@runInBackground
                    }
                    biddingResultNotified = true
                }
                // Reached only when this call was the first to set the flag.
                rewardAd?.sendLossNotification(dic)
            }
        }
    }
}
