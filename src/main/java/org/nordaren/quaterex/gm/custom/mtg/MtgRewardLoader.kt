/*
 * Adapts the MBridge rewarded video handlers to a GroMore custom loader, in plain mode or in
 * client-bidding mode as isClientBidding chooses. load builds one RewardVideoListener that
 * forwards the SDK's events to the base class. It then either loads directly, or first runs a
 * BidManager bid whose token feeds loadFromBid. The bid callback converts the price into a local
 * var that the listener reports on load success, and keeps the response in bidResp for readiness
 * checks and win or loss notices. showAd must come after load, which is the only place the
 * handlers are created.
 */
package org.nordaren.quaterex.gm.custom.mtg

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_READY
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

import java.util.concurrent.TimeUnit

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.custom.BaseAdnRewardLoader
import org.nordaren.quaterex.utils.ThreadUtils

class MtgRewardLoader: BaseAdnRewardLoader(), MtgAd {

    private var adHandler: MBRewardVideoHandler? = null

    // 竞价场景的广告加载器
    internal var bidAdHandler: MBBidRewardVideoHandler? = null

    // 竞价返回的结果
    internal var bidResp: BidResponsed? = null

    /**
     * Returns the entry named "mintegral" from the provider's media config, or null when any link
     * in the chain is null or nothing matches.
     */
    override fun adn(): GroMoreADN? {
        return adProvider?.media?.adnList?.find { it.name == "mintegral" }
    }

    override fun isReadyCondition(): AdIsReadyStatus {
        // In bidding mode, ready means a stored bid response with a non-blank token and a
        // bid-ready handler. In plain mode it is the handler's isReady, and a missing handler
        // counts as not ready.
        val isReady = ThreadUtils.submit {
            if (isClientBidding) {
                // 竞价广告需已获取到竞价token且广告已就绪
                val isReady1 = bidResp != null && !bidResp?.bidToken.isNullOrBlank()
                if (isReady1) {
                    bidAdHandler?.isBidReady == true
                } else {
                    false
                }
            } else {
                // 普通广告的isReady由接口决定
                adHandler?.isReady == true
            }
        }
        // The check is awaited for at most 500 ms; a timeout or any other exception is logged and
        // reported as not ready instead of being thrown.
        return try {
            if (isReady.get(500, TimeUnit.MILLISECONDS)) AD_IS_READY else AD_IS_NOT_READY
        } catch (e: Exception) {
            e.printStackTrace()
            AD_IS_NOT_READY
        }
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // The handlers are built with an Activity, so any other context fails the load at once
        // with code 888.
        if (context !is Activity) {
            logE("context is not Activity")
            callSuperLoadFail(888, "context is not Activity")
            return
        }
        ThreadUtils.post c@ {
            val placementId = config.adnNetworkSlotId
            val hashSlotId: String
            val bm: BidManager
            // A bad custom adapter JSON or slot id ends the load with code 999, and nothing below
            // runs.
            try {
                val customAdapterJson = config.customAdapterJson
                hashSlotId = getUnitId(customAdapterJson)
                bm = BidManager(placementId, hashSlotId)
                logD("placementId = $placementId，unitId = $hashSlotId")
            } catch (e: Exception) {
                logE("代码位ID错误")
                callSuperLoadFail(999, "代码位ID错误")
                return@c
            }
            // Written by the bid callback and read by onLoadSuccess. loadFromBid is only called
            // after the write, so a bidding success reports the converted price.
            var price = 0.0
            val listener = object : RewardVideoListener {
                override fun onAdShow(p0: MBridgeIds?) {
                    logD("onAdShow")
                    callRewardVideoAdShow()
                }

                override fun onAdClose(p0: MBridgeIds?, p1: RewardInfo?) {
                    logD("onAdClose，reward = ${p1?.isCompleteView}")
                    // The reward result is sent before the close callback. It verifies only for a
                    // complete view; the name defaults to empty and the amount to 0.
                    callRewardVideoRewardVerify(object : MediationRewardItem {
                        override fun getCustomData(): MutableMap<String, Any>? {
                            return null
                        }

                        override fun getRewardName(): String {
                            return p1?.rewardName ?: ""
                        }

                        override fun getAmount(): Float {
                            return p1?.rewardAmount?.toFloat() ?: 0.0f
                        }

                        override fun rewardVerify(): Boolean {
                            // 以是否完整观看作为奖励校验结果
                            return p1?.isCompleteView == true
                        }
                    })
                    callRewardVideoAdClosed()
                }

                override fun onVideoComplete(p0: MBridgeIds?) {
                    logD("onVideoComplete")
                    callRewardVideoComplete()
                }

                override fun onEndcardShow(p0: MBridgeIds?) {
                    // 广告播放完成，落地页展示
                    logD("onEndcardShow")
                }

                override fun onLoadSuccess(ids: MBridgeIds?) {
                    logD("onLoadSuccess，price = $price")
                    // A success without ids is turned into a load failure with code 996.
                    if (ids == null) {
                        callSuperLoadFail(996, "ids = null")
                        return
                    }
                    // Only bidding loads pass a price upward; plain loads succeed without one.
                    if (isClientBidding) {
                        callSuperLoadSuccess(price)
                    } else {
                        callSuperLoadSuccess()
                    }
                }

                override fun onVideoAdClicked(p0: MBridgeIds?) {
                    logD("onVideoAdClicked")
                    callRewardVideoAdClick()
                }

                override fun onShowFail(p0: MBridgeIds?, msg: String?) {
                    logE("onShowFail，errorMsg = $msg")
                    callRewardVideoError()
                }

                override fun onVideoLoadFail(p0: MBridgeIds?, msg: String?) {
                    logE("onVideoLoadFail，msg = $msg")
                    callSuperLoadFail(997, msg)
                }

                override fun onVideoLoadSuccess(p0: MBridgeIds?) {
                    logD("onVideoLoadSuccess")
                    callAdVideoCache()
                }
            }

            // The handler and listener are set up before bm.bid(), so the bid callback can call
            // loadFromBid straight away.
            if (isClientBidding) {
                bidAdHandler = MBBidRewardVideoHandler(context as Activity, placementId, hashSlotId)
                bm.setBidListener(object : BidListennning {
                    override fun onSuccessed(bidResponsed: BidResponsed?) {
                        logD("竞价成功，价格：${bidResponsed?.price}美元")
                        try {
                            // USD prices are multiplied by the configured USD-to-CNY rate (7.2 if
                            // none) and by 100, e.g. 0.5 at 7.2 gives 360.0. Other currencies are
                            // only multiplied by 100, e.g. 3.0 gives 300.0.
                            price = bidResponsed!!.price.toDouble()
                            if ("USD" == bidResponsed.cur.uppercase()) {
                                var exRate = adProvider!!.config.getCurrencyExRate("USD", "CNY")
                                if (exRate == null) {
                                    exRate = 7.2
                                }
                                logD("汇率：$exRate")
                                price = exRate * 100 * price
                            } else {
                                price *= 100
                            }
                        } catch (throwable: Throwable) {
                            logE("计算广告价格异常：${throwable.message}")
                        }
                        bidResp = bidResponsed
                        bidAdHandler!!.loadFromBid(bidResponsed!!.bidToken)
                    }

                    override fun onFailed(s: String?) {
                        logE("竞价失败：$s")
                        // Without a bid token nothing is loaded, so the load fails with code 998.
                        callSuperLoadFail(998, "未获取到竞价token：$s")
                    }
                })
                bidAdHandler!!.setRewardVideoListener(listener)
                // The muted option is passed as 1, otherwise 2; the plain path below uses the same
                // mapping.
                if (gmRewardAd!!.option.muted) {
                    bidAdHandler!!.playVideoMute(1)
                } else {
                    bidAdHandler!!.playVideoMute(2)
                }
                bm.bid()
            } else {
                adHandler = MBRewardVideoHandler(context as Activity, placementId, hashSlotId)
                adHandler!!.setRewardVideoListener(listener)
                if (gmRewardAd!!.option.muted) {
                    adHandler!!.playVideoMute(1)
                } else {
                    adHandler!!.playVideoMute(2)
                }
                adHandler!!.load()
            }
        }
    }

    override fun receiveBidResult(
        win: Boolean,
        price: Double,
        loseReason: Int,
        extra: Map<String, Any>?
    ) {
        // The lock lets this run at most once per loader, so the first caller wins. Later calls,
        // including the one from showAd, return at once.
        synchronized(this) {
            if (biddingResultNotified) return
            biddingResultNotified = true
        }
        ThreadUtils.runInBackground {
            val lossCode: BidLossCode
            // Reason 1 maps to a not-highest-price loss, 2 to a timeout, and anything else to
            // win-but-not-shown. The code is only sent when win is false.
            val loseReasonStr = when (loseReason) {
                1 -> {
                    lossCode = BidLossCode.bidPriceNotHighest()
                    "价格较低(1)"
                }
                2 -> {
                    lossCode = BidLossCode.bidTimeOut()
                    "广告返回超时(2)"
                }
                else -> {
                    lossCode = BidLossCode.bidWinButNotShow()
                    "其他($loseReason)"
                }
            }
            if (win) {
                // 竞价成功
                logD("竞价获胜，价格 = $price")
                // The win is recorded under "mintegral" at the given price, and the stored
                // response sends its win notice when a context is present.
                codeId?.let { gmRewardAd?.setWinner(it, "mintegral", price) }

                context?.let { bidResp?.sendWinNotice(it) }

            } else {
                // 竞价失败，发送竞败通知
                logD("竞价失败，原因 = $loseReasonStr")
                context?.let { bidResp?.sendLossNotice(it, lossCode) }
            }
        }
    }

    override fun showAd(activity: Activity) {
        ThreadUtils.post {
            // In bidding mode, showing counts as a win: if no result was notified yet, a win with
            // price -1.0 is recorded before showFromBid. Null handlers make showing a no-op.
            if (isClientBidding) {
                receiveBidResult(true, -1.0, -1, null)
                bidAdHandler?.showFromBid()
            } else {
                adHandler?.show()
            }
        }
    }
}
