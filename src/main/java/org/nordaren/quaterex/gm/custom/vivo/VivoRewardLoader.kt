/*
 * Adapts the vivo reward video SDK to the mediation custom loader base class. load builds AdParams
 * on the main thread and creates the vivo ad. Its listener forwards readiness, failure, show,
 * click, close and reward events to the base callbacks. receiveBidResult reports the bidding
 * outcome to vivo once per loader and coordinates with the other bidders through gmRewardAd's
 * winner and sortedBiddingAdn. showAd relies on a prior load, because every use of rewardAd is a
 * safe call or sits inside a try block.
 */
package org.nordaren.quaterex.gm.custom.vivo

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.base.callback.MediaListener
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener

import java.util.Random

import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.custom.BaseAdnRewardLoader

/**
 * vivo 自定义激励视频
 */
class VivoRewardLoader : BaseAdnRewardLoader() {

    /** vivo 激励实例 */
    private var rewardAd: UnifiedVivoRewardVideoAd? = null

    /**
     * Only an Activity context is accepted. Any other context fails at once with code 1002, and no
     * ad is created.
     */
    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {

        val activity = context as? Activity
        if (activity == null) {
            // 上下文不是 Activity
            callSuperLoadFail(1002, "context not activity")
            return
        }
        TaskRunner.runOnMain {
            // 构建 AdParams 实例
            val params = AdParams.Builder(config.adnNetworkSlotId)
                .apply {
                    // return@apply leaves only the apply block. When the slot or its wx app id is
                    // null, no id is set and the builder chain still continues.
                    this.setWxAppid(adSlot.mediationAdSlot?.wxAppId ?: return@apply)
                }
                .setVideoPlayMute(adSlot.mediationAdSlot?.isMuted ?: false)
                .build()
            rewardAd = UnifiedVivoRewardVideoAd(activity, params, object :
                UnifiedVivoRewardVideoAdListener {

                override fun onAdReady() {
                    this@VivoRewardLoader.logD("onAdReady，ecpm = ${rewardAd?.price}")
                    // Under client bidding the vivo price is sent as a Double, with negatives
                    // clamped to 0. Any exception, such as a null rewardAd, yields 0.0; for
                    // example, a price of -5 reports 0.0.
                    if (isClientBidding) {
                        val price = try {
                            rewardAd!!.price.toDouble().let {
                                if (it < 0.0) 0.0 else it
                            }
                        } catch (_: Throwable) {
                            0.0
                        }
                        callSuperLoadSuccess(price)
                    } else {
                        callSuperLoadSuccess()
                    }
                }

                // A null error falls back to code 1001 and a default message.
                override fun onAdFailed(vivoAdError: VivoAdError?) {
                    this@VivoRewardLoader.logE("onAdFailed，code = ${vivoAdError?.code}，msg = ${vivoAdError?.msg}")
                    callSuperLoadFail(vivoAdError?.code ?: 1001, vivoAdError?.msg ?: "加载失败")
                }

                override fun onAdShow() {
                    this@VivoRewardLoader.logD("onAdShow")
                    callRewardVideoAdShow()
                }

                override fun onAdClose() {
                    this@VivoRewardLoader.logD("onAdClose")
                    callRewardVideoAdClosed()
                }

                override fun onAdClick() {
                    this@VivoRewardLoader.logD("onAdClick")
                    callRewardVideoAdClick()
                }

                override fun onRewardVerify() {
                    this@VivoRewardLoader.logD("onRewardVerify")
                    // The reward item always reports verified, with amount 0, no name and no
                    // custom data.
                    callRewardVideoRewardVerify(object : MediationRewardItem {
                        override fun rewardVerify(): Boolean = true

                        override fun getAmount(): Float = 0f

                        override fun getRewardName(): String? = null

                        override fun getCustomData(): Map<String, Any?>? = null

                    })
                }
            })
            rewardAd?.loadAd()
        }
    }

    /**
     * Takes the first adn named "vivo" from the provider's list. The result is null if any link in
     * the chain is null.
     */
    override fun adn(): GroMoreADN? = adProvider?.media?.adnList?.find { it.name == "vivo" }

    override fun receiveBidResult(
        isWin: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extraInfo: Map<String, Any>?
    ) {
        // The synchronized check-and-set lets only the first call on this loader proceed. Later
        // calls, including the one made from showAd, return at once.
        synchronized(this) {
            if (biddingResultNotified) return
            biddingResultNotified = true
        }
        if (isWin) {
            logD("竞价获胜，价格 = $winnerPrice")
            // 将自身信息报告给 gm，便于上报胜负给竞败的一方
            codeId?.let { gmRewardAd?.setWinner(it, "vivo", winnerPrice) }
            // 竞胜
            val theLoser = gmRewardAd?.sortedBiddingAdn
                ?.firstOrNull {
                    // The loser is the first entry in sortedBiddingAdn that has another code id
                    // and a positive ecpm. Its ecpm, truncated to Int, is sent as the win
                    // notification price.
                    it.codeId != codeId && it.ecpm > 0
                }
            // The notification is sent off the calling thread. Exceptions, including a null
            // rewardAd, are swallowed.
            TaskRunner.runInBackground {
                try {
                    rewardAd!!.sendWinNotification(
                        theLoser?.ecpm?.toInt() ?: (rewardAd!!.price - Random().nextInt(100))
                    )
                } catch (_: Exception) {
                }
            }
        } else {
            logD("竞价失败，原因 = $loseReason")
            TaskRunner.runInBackground {
                try {
                    // 竞败，30s超时
                    val startTime = System.currentTimeMillis()
                    // Polls gmRewardAd.winner every 100 ms for up to 30 s, waiting for the winning
                    // loader to record itself with setWinner.
                    var theWinner: BiddingAdn? = null
                    while (
                        System.currentTimeMillis() - startTime < 30 * 1000
                    ) {
                        theWinner = gmRewardAd?.winner
                        if (theWinner != null) break
                        Thread.sleep(100)
                    }
                    // A positive winnerPrice takes precedence, then the winner's ecpm, then 0. For
                    // example, winnerPrice 0 with a winner ecpm of 12.7 sends 12.
                    val price = if (winnerPrice > 0) {
                        winnerPrice
                    } else if (theWinner != null) {
                        theWinner.ecpm
                    } else 0.0
                    // loseReason values 1 and 2 pass through unchanged, and every other value
                    // becomes 10001.
                    val reason = when (loseReason) {
                        1 -> 1
                        2 -> 2
                        else -> 10001
                    }
                    val types = arrayOf(2, 3, 4)
                    rewardAd?.sendLossNotification(
                        reason,
                        price.toInt(),
                        types.random(),
                        ""
                    )
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun showAd(activity: Activity?) {
        // A positive vivo price triggers a self-reported win at that price. Because of the
        // once-only flag, this has an effect only if no bid result arrived earlier.
        if ((rewardAd?.price ?: 0) > 0) {
            // 执行竞胜上报
            receiveBidResult(true, rewardAd!!.price.toDouble(), -1, null)
        }
        TaskRunner.runOnMain {
            // The media listener is attached before showAd so that completion, cache and error
            // events reach the base callbacks.
            rewardAd?.setMediaListener(object : MediaListener {
                override fun onVideoStart() {}

                override fun onVideoPause() {}

                override fun onVideoCompletion() {
                    callRewardVideoComplete()
                }

                override fun onVideoPlay() {}

                override fun onVideoCached() {
                    callAdVideoCache()
                }

                override fun onVideoError(vivoAdError: VivoAdError?) {
                    callRewardVideoError()
                }
            })
            rewardAd?.showAd(activity)
        }
    }
}
