/*
 * Loads and shows a Mintegral interstitial for GroMore, either directly or through client-side
 * bidding. load builds the handler for the current mode on the UI thread. In bidding mode a
 * BidManager fetches a token and price; the response goes into bidResp and its token loads the ad.
 * One shared listener reports load, show, click and close back to the base loader, passing along
 * the ecpm worked out in the bid callback. isReadyCondition checks the handler for the current
 * mode, showAd displays it, and receiveBidResult sends the win or loss notice at most once per
 * loader.
 */
package org.nordaren.quaterex.gm.custom.mtg

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.custom.BaseAdnInterstitialLoader
import org.nordaren.quaterex.utils.runInBackground
import org.nordaren.quaterex.utils.runOnThreadPool
import org.nordaren.quaterex.utils.runOnUiThread

/**
 * mintegral 插屏广告加载器
 */
class MtgInterstitialLoader : BaseAdnInterstitialLoader(), MtgAd {

    /**
     * Used only when client bidding is off; created in load and read by isReadyCondition and
     * showAd.
     */
    private var adHandler: MBNewInterstitialHandler? = null
    private var bidAdHandler: MBBidNewInterstitialHandler? = null
    /**
     * Null until a bid succeeds; its token gates readiness and it sends the win or loss notice.
     */
    private var bidResp: BidResponsed? = null

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // The check runs on the thread pool and is waited on for at most 500 ms, so a timeout or
        // any exception from get counts as not ready.
        val adReady = runOnThreadPool(Callable {
            val ready = if (isClientBidding) {
                // Bidding mode needs both a non-blank token and the handler's bid-ready flag.
                !bidResp?.bidToken.isNullOrBlank() && bidAdHandler?.isBidReady == true
            } else {
                adHandler?.isReady == true
            }
            if (ready) {
                MediationConstant.AdIsReadyStatus.AD_IS_READY
            } else {
                MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }
        })
        return try {
            adReady.get(500, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    override fun adn(): GroMoreADN? {
        return adProvider?.media?.adnList?.find { it.name == "mintegral" }
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // Both handlers are built from an Activity, so any other context fails at once, before any
        // UI-thread work is scheduled.
        if (context !is Activity) {
            logE("context is not Activity")
            callSuperLoadFail(888, "context is not Activity")
            return
        }
        runOnUiThread {
            val placementId = config.adnNetworkSlotId
            // The listener and the bid callback both capture this variable. It stays 0.0 until a
            // bid succeeds, and only bidding mode reports it.
            var ecpm = 0.0
            val unitId: String
            val manager: BidManager
            // If getUnitId cannot read the adapter JSON or BidManager construction throws, the
            // load ends with a failure report.
            try {
                unitId = getUnitId(config.customAdapterJson)
                manager = BidManager(placementId, unitId)
                logD("placementId = $placementId，unitId = $unitId")
            } catch (e: Exception) {
                logE("代码位ID错误")
                callSuperLoadFail(999, "代码位ID错误")
                return@runOnUiThread
            }
            val listener = object : NewInterstitialListener {
                override fun onLoadCampaignSuccess(mBridgeIds: MBridgeIds?) =
                    logD("onLoadCampaignSuccess，price = $ecpm").let {}

                // Success is reported only once resources are ready, not at campaign load, and
                // bidding mode attaches the computed price.
                override fun onResourceLoadSuccess(mBridgeIds: MBridgeIds?) {
                    logD("onResourceLoadSuccess")
                    if (isClientBidding) {
                        callSuperLoadSuccess(ecpm)
                    } else {
                        callSuperLoadSuccess()
                    }
                }

                override fun onResourceLoadFail(mBridgeIds: MBridgeIds?, msg: String?) = logE("onResourceLoadFail，msg = $msg").also {
                    callSuperLoadFail(997, msg)
                }

                override fun onAdShow(mBridgeIds: MBridgeIds?) = logD("onAdShow").also {
                    callInterstitialShow()
                }

                override fun onShowFail(mBridgeIds: MBridgeIds?, msg: String?) = logE("onShowFail，msg = $msg").let {}

                override fun onAdClose(mBridgeIds: MBridgeIds?, rewardInfo: RewardInfo?) = logD("onAdClose").also {
                    callInterstitialClosed()
                }

                override fun onVideoComplete(mBridgeIds: MBridgeIds?) = logD("onVideoComplete").let {}

                override fun onEndcardShow(mBridgeIds: MBridgeIds?) = logD("onEndcardShow").let {}

                override fun onAdClicked(mBridgeIds: MBridgeIds?) = logD("onAdClicked").also {
                    callInterstitialAdClick()
                }

                override fun onAdCloseWithNIReward(mBridgeIds: MBridgeIds?, rewardInfo: RewardInfo?) =
                    logD("onAdCloseWithNIReward").let {}
            }
            // The handler is created before the bid listener because onSuccessed calls loadFromBid
            // on it; the listener and mute option are set before bid starts.
            if (isClientBidding) {
                bidAdHandler = MBBidNewInterstitialHandler(context as Activity, placementId, unitId)
                manager.setBidListener(object : BidListennning {
                    override fun onSuccessed(responsed: BidResponsed?) {
                        logD("竞价成功，价格：${responsed?.price}美元")
                        try {
                            // For example, price "0.5" with cur "usd" matches USD after
                            // uppercasing, and with no configured rate gives 7.2 * 100 * 0.5 =
                            // 360.0. Any other currency is only multiplied by 100, so 3 becomes
                            // 300.0. A calculation error is logged and ecpm keeps whatever was
                            // last assigned.
                            ecpm = responsed!!.price.toDouble()
                            if ("USD".uppercase() == responsed.cur.uppercase()) {
                                val exRate = adProvider!!.config.getCurrencyExRate("USD", "CNY") ?: 7.2
                                logD("汇率：$exRate")
                                ecpm = exRate * 100 * ecpm
                            } else {
                                ecpm *= 100
                            }
                        } catch (e: Throwable) {
                            logE("计算广告价格异常：${e.message}")
                        }
                        // The response is stored even when the price calculation failed, and its
                        // token then starts the handler's load.
                        bidResp = responsed
                        bidAdHandler!!.loadFromBid(responsed!!.bidToken)
                    }

                    override fun onFailed(msg: String?) {
                        logE("竞价失败：$msg")
                        callSuperLoadFail(998, "未获取到竞价token：$msg")
                    }
                })
                bidAdHandler!!.setInterstitialVideoListener(listener)
                // 1：静音，2：不静音
                if (gmInterstitialAd!!.muted()) {
                    bidAdHandler!!.playVideoMute(1)
                } else {
                    bidAdHandler!!.playVideoMute(2)
                }
                // Bidding is asynchronous; the outcome arrives in onSuccessed or onFailed.
                manager.bid()
            } else {
                adHandler = MBNewInterstitialHandler(context as Activity, placementId, unitId)
                adHandler!!.setInterstitialVideoListener(listener)
                // 1：静音，2：不静音
                if (gmInterstitialAd!!.muted()) {
                    adHandler!!.playVideoMute(1)
                } else {
                    adHandler!!.playVideoMute(2)
                }
                adHandler!!.load()
            }
        }
    }

    override fun receiveBidResult(isWin: Boolean, winnerPrice: Double,
                                  loseReason: Int, extra: MutableMap<String, Any?>?) {
        // The flag is checked and set under the lock, so only the first call sends a notice,
        // whether it comes from showAd or from mediation.
        synchronized(this) {
            if (biddingResultNotified) {
                return
            }
            biddingResultNotified = true
        }
        runInBackground {
            val reason: String
            val reasonCode: BidLossCode
            // Reason 1 maps to price not highest and 2 to timeout. Any other value, including the
            // -1 passed by showAd, maps to win but not shown; a win never uses this code.
            when (loseReason) {
                1 -> {
                    reason = "价格较低(1)"
                    reasonCode = BidLossCode.bidPriceNotHighest()
                }
                2 -> {
                    reason = "广告返回超时(2)"
                    reasonCode = BidLossCode.bidTimeOut()
                }
                else -> {
                    reason = "其他($loseReason)"
                    reasonCode = BidLossCode.bidWinButNotShow()
                }
            }
            if (isWin) {
                logD("竞价获胜，价格 = $winnerPrice")
                // The winner is recorded only when codeId is known. Each notice needs both a
                // context and a bid response and is skipped if either is null.
                codeId?.also { gmInterstitialAd?.setWinner(it, "mintegral", winnerPrice) }
                context?.also { bidResp?.sendWinNotice(it) }
            } else {
                logD("竞价失败，原因 = $reason")
                context?.also { bidResp?.sendLossNotice(it, reasonCode) }
            }
        }
    }

    override fun showAd(activity: Activity?) {
        runOnUiThread {
            // In bidding mode the win is reported before showing, so any later receiveBidResult
            // call returns early on the flag.
            if (isClientBidding) {
                // 向媒体上报竞胜
                receiveBidResult(true, -1.0, -1, null)
                bidAdHandler?.showFromBid()
            } else {
                adHandler?.show()
            }
        }
    }

}
