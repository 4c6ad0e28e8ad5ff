/*
 * Adapts a KsAdSDK rewarded video ad to the mediation SDK's custom-network reward loader by
 * forwarding load, bidding, display and reward events to BaseAdnRewardLoader's callSuper and
 * callRewardVideo methods. load builds a KsScene from the numeric slot id and keeps the first
 * returned ad in rewardAd. isReadyCondition, receiveBidResult and showAd all act on rewardAd, so
 * they only have an effect after a successful load. receiveBidResult reports either a win price or
 * an exposure-failure reason to that ad, and a flag checked under the loader's monitor lets only
 * one such report through.
 */
package org.nordaren.quaterex.gm.custom.ks

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnRewardLoader
import org.nordaren.quaterex.utils.ThreadUtils

class KsRewardLoader : BaseAdnRewardLoader() {
    /**
     * Null until onRewardVideoAdLoad gets a non-empty list. While it is null, the ready check
     * answers not ready, bid reports are skipped by the safe calls and showAd shows nothing.
     */
    private var rewardAd: KsRewardVideoAd? = null

    /**
     * Shared by both onRewardVerify overloads, so whichever fires first reports the reward and the
     * other returns early. It is private and only ever set to true, so at most one reward is
     * reported per loader instance.
     */
    private var rewardVerified: Boolean = false

    override fun adn(): GroMoreADN? {
        return adProvider?.media?.adnList?.firstOrNull { it.name == "" }
    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // isAdEnable is read inside a Callable handed to ThreadUtils.submit, and this thread then
        // waits on the returned future.
        val future = ThreadUtils.submit(Callable {
            if (rewardAd?.isAdEnable == true) {
                MediationConstant.AdIsReadyStatus.AD_IS_READY
            } else {
                MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }
        })
        return try {
            // Waits at most 500 ms. A timeout, an interruption or a failure inside the callable
            // falls into the catch and yields not ready rather than an exception.
            future.get(500, TimeUnit.MILLISECONDS) as MediationConstant.AdIsReadyStatus
        } catch (e: Exception) {
            e.printStackTrace()
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {

        // A slot id that does not parse as a Long fails the load with code 9999 and returns before
        // any request is made.
        val slotId = try {
            config.adnNetworkSlotId.toLong()
        } catch (e: Exception) {
            logE("")
            callSuperLoadFail(9999, "")
            return
        }
        // 竖版
        val isVerticalScreen = gmRewardAd?.option?.vertical != false

        // 1 竖屏，2 横屏
        val scene = KsScene.Builder(slotId)
            .screenOrientation(
                if (isVerticalScreen) {
                    // Also reached when the option or its vertical flag is null, because the test
                    // is != false. Only an explicit false selects orientation 2.
                    1
                } else {
                    2
                }
            )
            .build()

        // If getLoadManager returns null, the safe call skips the request, and neither a success
        // nor a failure callback is sent for this load.
        KsAdSDK.getLoadManager()?.loadRewardVideoAd(
            scene,
            object : KsLoadManager.RewardVideoAdListener {
                override fun onRewardVideoAdLoad(list: List<KsRewardVideoAd>?) {
                    // A null or empty list is reported as a load failure with code -2. Only the
                    // first ad of a non-empty list is kept.
                    if (list.isNullOrEmpty()) {
                        logE("onRewardVideoAdLoad，没有广告数据")
                        callSuperLoadFail(-2, "没有广告数据")
                        return
                    }
                    val ad = list.first()

                    rewardAd = ad

                    // ecpm
                    val ecpm = ad.ecpm.toDouble()

                    logD("onRewardVideoAdLoad，ecpm = ${ad.ecpm}")

                    // In client bidding the ad's ecpm is sent as the bid, with negative values
                    // clamped to zero: ecpm -1 gives 0.0 and ecpm 1500 gives 1500.0. Otherwise
                    // success is reported without a price.
                    if (this@KsRewardLoader.isClientBidding) {
                        callSuperLoadSuccess(if (ecpm < 0) 0.0 else ecpm)
                    } else {
                        callSuperLoadSuccess()
                    }

                    ad.setRewardAdInteractionListener(object :
                        KsRewardVideoAd.RewardAdInteractionListener {
                        /**
                         * 广告无法正常播放（如物料缺失、渲染错误等）
                         */
                        override fun onVideoPlayError(code: Int, extra: Int) {
                            logE("onVideoPlayError，code = $code$extra")
                            callRewardVideoError()
                        }

                        /**
                         * 广告点击
                         */
                        override fun onAdClicked() {
                            logD("onAdClicked")
                            callRewardVideoAdClick()
                        }

                        override fun onPageDismiss() {
                            logD("onPageDismiss")
                            // 广告关闭
                            callRewardVideoAdClosed()
                        }

                        /**
                         * 额外奖励验证，只记录日志
                         */
                        override fun onExtraRewardVerify(extraRewardType: Int) {
                            logD("onExtraRewardVerify，extraRewardType = $extraRewardType")
                        }

                        /**
                         * 分阶段奖励验证，只记录日志
                         */
                        override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
                            logD("onRewardStepVerify，taskType = $taskType，currentTaskStatus = $currentTaskStatus")
                        }

                        /**
                         * 达到激励条件，奖励只回调一次
                         */
                        override fun onRewardVerify() {
                            logD("onRewardVerify")
                            if (rewardVerified) return
                            rewardVerified = true
                            // The reward item takes its name (empty if null) and amount from the
                            // requesting adSlot, always claims verification and has no custom
                            // data.
                            callRewardVideoRewardVerify(object : MediationRewardItem {
                                override fun getRewardName(): String {
                                    return adSlot.rewardName.orEmpty()
                                }

                                override fun getAmount(): Float {
                                    return adSlot.rewardAmount
                                }

                                override fun rewardVerify(): Boolean {
                                    return true
                                }

                                override fun getCustomData(): MutableMap<String, Any>? {
                                    return null
                                }
                            })
                        }

                        /**
                         * 达到激励条件，奖励只回调一次，附带自定义数据
                         */
                        override fun onRewardVerify(map: MutableMap<String, Any>?) {
                            logD("onRewardVerify(MutableMap<String, Any>)")
                            if (rewardVerified) return
                            rewardVerified = true
                            // Same as the other overload, except that the map from KsAdSDK,
                            // possibly null, is returned as the custom data.
                            callRewardVideoRewardVerify(object : MediationRewardItem {
                                override fun getRewardName(): String {
                                    return adSlot.rewardName.orEmpty()
                                }

                                override fun getAmount(): Float {
                                    return adSlot.rewardAmount
                                }

                                override fun rewardVerify(): Boolean {
                                    return true
                                }

                                override fun getCustomData(): MutableMap<String, Any>? {
                                    return map
                                }
                            })
                        }

                        /**
                         * 播放结束
                         */
                        override fun onVideoPlayEnd() {
                            logD("onVideoPlayEnd")
                            callRewardVideoComplete()
                        }

                        /**
                         * 播放开始
                         */
                        override fun onVideoPlayStart() {
                            logD("onVideoPlayStart")
                            callRewardVideoAdShow()
                        }

                        /**
                         * 视频跳过
                         */
                        override fun onVideoSkipToEnd(time: Long) {
                            logD("onVideoSkipToEnd")
                            callRewardVideoSkippedVideo()
                        }
                    })
                }

                override fun onError(code: Int, message: String?) {
                    logE("onError，code = $code$message")
                    callSuperLoadFail(code, message)
                }

                override fun onRewardVideoResult(list: List<KsRewardVideoAd>?) {
                    logD("onRewardVideoResult")
                }
            }
        )

    }

    override fun receiveBidResult(
        success: Boolean,
        price: Double,
        lossReason: Int,
        map: MutableMap<String, Any?>?
    ) {
        // All bid-result handling runs on a background thread, because the loss branch may
        // sleep-poll for up to 30 seconds.
        ThreadUtils.runInBackground {
            // 客户端竞价
            if (success) {
                logD("$price")

                // A win with a non-positive price returns before biddingResultNotified is set, so
                // nothing is reported to the ad.
                if (price <= 0) return@runInBackground

                // 给 holder 设置 winner
                if (codeId != null) {
                    gmRewardAd?.setWinner(codeId.orEmpty(), "", price)
                }
                // 发送竞价成功
                val secondBiddingADNEcpm =
                    gmRewardAd?.sortedBiddingAdn?.firstOrNull { it.codeId != codeId }

                // The check and set happen under the loader's monitor, so the win and loss paths
                // together report to the ad at most once.
                synchronized(this@KsRewardLoader) {
                    if (biddingResultNotified) {
                        return@runInBackground
                    }
                    biddingResultNotified = true
                }

                // The second price is the ecpm of the first sortedBiddingAdn entry whose codeId
                // differs from this loader's, or 0 if there is none. For example, price 1234.9
                // with a runner-up at 900.5 sends 1234 and 900, because toLong truncates.
                rewardAd?.setBidEcpm(
                    price.toLong(),
                    secondBiddingADNEcpm?.ecpm?.toLong() ?: 0L
                )
                return@runInBackground
            }

            // 竞价失败的回调

            var winEcpm: Int
            var winner: BiddingAdn? = null
            val reasonStr = when (lossReason) {
                1 -> {
                    ""
                }

                2 -> {
                    ""
                }

                else -> {
                    "$lossReason)"
                }
            }

            // Sampled before polling, so the extra winner log after the loop appears only when no
            // winner was set at first.
            val hasWinner = gmRewardAd?.winner != null
            logD(
                StringBuilder().apply {
                    if (hasWinner) {
                        append("")
                        append(reasonStr)
                        append("")
                        append("${gmRewardAd?.winner}")
                    } else {
                        append("")
                        append(reasonStr)
                    }
                }.toString()
            )
            // 这里去获取胜利者，最多等待30秒
            val startTime = System.currentTimeMillis()
            // Re-reads gmRewardAd.winner every 100 ms until it is non-null or 30000 ms have
            // passed. On timeout, winner stays null.
            while (System.currentTimeMillis() - startTime < 30000) {
                winner = gmRewardAd?.winner
                if (winner != null) {
                    break
                }
                Thread.sleep(100)
            }
            if (!hasWinner) {
                logD(winner.toString())
            }
            // A positive loss price takes precedence over the winner's ecpm. Price 0 with a winner
            // ecpm of 800.9 gives 800. Price 0 with no winner gives 0, which returns without
            // reporting.
            winEcpm = if (price > 0) {
                price.toInt()
            } else {
                winner?.ecpm?.toInt() ?: 0
            }
            if (winEcpm <= 0) return@runInBackground
            val reason = AdExposureFailedReason()
            reason.winEcpm = winEcpm
            // A null winner, or a name not listed here, maps to "other". For example, "pangle"
            // becomes "chuanshanjia".
            reason.adnName = when (winner?.adnName) {
                "pangle" -> "chuanshanjia"
                "" -> "guangdiantong"
                "baidu" -> "baidu"
                else -> "other"
            }

            reason.adnType = 2
            // 上报给快手的失败类型
            val type = when (lossReason) {
                // Loss reason 1 maps to type 2, reason 2 to type 3, and any other reason to 0.
                1 -> {
                    2
                }

                2 -> {
                    3
                }

                else -> {
                    0
                }
            }

            // Checked only after the wait, so a win reported during the polling suppresses this
            // loss report.
            synchronized(this@KsRewardLoader) {
                if (biddingResultNotified) {
                    return@runInBackground
                }
                biddingResultNotified = true
            }
            rewardAd?.reportAdExposureFailed(type, reason)
        }
    }

    override fun showAd(activity: Activity) {
        // The display work is posted through ThreadUtils.post instead of running directly on the
        // calling thread.
        ThreadUtils.post {
            // 屏幕方向
            val isVerticalScreen = gmRewardAd?.option?.vertical
            // 播放配置
            val rewardContentPlayConfig = KsVideoPlayConfig.Builder()
                .showLandscape(isVerticalScreen == false)
                .videoSoundEnable(gmRewardAd?.option?.muted != true)
                .build()
            // Landscape is used only when vertical is explicitly false, matching the orientation
            // rule in load. Sound stays on unless muted is exactly true.
            rewardAd?.showRewardVideoAd(activity, rewardContentPlayConfig)
        }
    }
}
