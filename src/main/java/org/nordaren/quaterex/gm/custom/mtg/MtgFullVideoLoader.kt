/*
 * Loads and shows Mintegral new-interstitial full-screen video ads as a custom adapter inside the
 * GroMore mediation layer. load picks one of two paths on isClientBidding: either a BidManager
 * fetches a bid token that MBBidNewInterstitialHandler then loads, or MBNewInterstitialHandler
 * loads directly. One shared NewInterstitialListener passes the SDK's load, show, click, close,
 * completion and error events to the base class callbacks. isReadyCondition and showAd use
 * whichever handler that path created, so load must run first. receiveBidResult sends the win or
 * loss notice through the stored bid response.
 */
package org.nordaren.quaterex.gm.custom.mtg

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus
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
import org.nordaren.quaterex.gm.custom.BaseAdnFullVideoLoader
import org.json.JSONException

import org.nordaren.quaterex.utils.ThreadUtils as AdThreadUtils

class MtgFullVideoLoader : BaseAdnFullVideoLoader(), MtgAd {
    /**
     * Handler for the non-bidding path only; load creates it, and isReadyCondition and showAd read
     * it.
     */
    private var adHandler: MBNewInterstitialHandler? = null
    /**
     * Response from the last successful bid; its token gates readiness, and receiveBidResult sends
     * the win or loss notice through it.
     */
    internal var bidResp: BidResponsed? = null
    /**
     * Handler for the bidding path, created before the bid starts so the listener is attached by
     * the time a token arrives.
     */
    internal var bidAdHandler: MBBidNewInterstitialHandler? = null

    /**
     * Walks provider, data, media and adnList, returning null as soon as any link is missing, and
     * otherwise the first entry named "mintegral".
     */
    override fun adn(): GroMoreADN? {
        val adProvider = adProvider ?: return null
        val media = adProvider.media
        val adnList = media.adnList ?: return null
        return adnList.firstOrNull { it.name == "mintegral" }
    }

    @Throws(JSONException::class)
    override fun getUnitId(customAdapterJson: String): String {
        // Delegates to MtgAd's implementation rather than the base class's.
        return super<MtgAd>.getUnitId(customAdapterJson)
    }

    override fun isReadyCondition(): AdIsReadyStatus {
        // Both branches give AD_IS_READY only when the active path's handler exists and reports
        // ready; the bidding path also needs a stored, non-blank bid token.
        return AdThreadUtils.submit(Callable {
            if (isClientBidding) {
                val bidReady = (bidResp != null && !bidResp!!.bidToken.isNullOrBlank())
                && (bidAdHandler != null && bidAdHandler!!.isBidReady)
                if (bidReady) AdIsReadyStatus.AD_IS_READY else AdIsReadyStatus.AD_IS_NOT_READY
            } else {
                val isReady = adHandler != null && adHandler!!.isReady
                if (isReady) AdIsReadyStatus.AD_IS_READY else AdIsReadyStatus.AD_IS_NOT_READY
            }
        }).let {
            // The readiness result is awaited for at most 500 ms, and a timeout or any failure
            // returns AD_IS_NOT_READY instead of throwing.
            try {
                return it.get(500L, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                e.printStackTrace()
                return AdIsReadyStatus.AD_IS_NOT_READY
            }
        }
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // The MBridge handlers are built with an Activity, so any other context fails the load at
        // once with code 888.
        if (context !is Activity) {
            logE("context is not Activity")
            callSuperLoadFail(888, "context is not Activity")
            return
        }

        AdThreadUtils.post {
            val placementId = config.adnNetworkSlotId
            val unitId: String
            val manager: BidManager

            // If the unit ID can't be read from the custom adapter JSON, or the BidManager can't
            // be built, the load fails with code 999 and stops.
            try {
                val customAdapterJson = config.customAdapterJson
                unitId = getUnitId(customAdapterJson)
                manager = BidManager(placementId, unitId)
                logD("placementId = $placementId，unitId = $unitId")
            } catch (e: Exception) {
                logE("代码位ID错误")
                callSuperLoadFail(999, "代码位ID错误")
                return@post
            }

            // The listener below captures this value; the bid callback overwrites it before
            // onLoadCampaignSuccess reads it, and it stays 0.0 if no price was parsed.
            var price: Double = 0.0

            val mListener = object : NewInterstitialListener {

                override fun onLoadCampaignSuccess(ids: MBridgeIds?) {

                    logD("onLoadCampaignSuccess，price = $price")
                    if (isClientBidding) {
                        callSuperLoadSuccess(price)
                    } else {
                        callSuperLoadSuccess()
                    }
                }

                override fun onAdClicked(ids: MBridgeIds?) {
                    logD("onAdClicked")
                    callFullVideoAdClick()
                }

                override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
                    logD("onAdClose")
                    callFullVideoAdClosed()
                }

                override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
                    logD("onAdCloseWithNIReward")
                }

                override fun onAdShow(ids: MBridgeIds?) {
                    logD("onAdShow")
                    callFullVideoAdShow()
                }

                override fun onEndcardShow(ids: MBridgeIds?) {
                    logD("onEndcardShow")
                }

                // Reported as a load failure with code 997.
                override fun onResourceLoadFail(ids: MBridgeIds?, msg: String?) {
                    logE("onResourceLoadFail，msg = $msg")
                    callSuperLoadFail(997, msg)
                }

                override fun onResourceLoadSuccess(ids: MBridgeIds?) {
                    logD("onResourceLoadSuccess")
                    callAdVideoCache()
                }

                override fun onShowFail(ids: MBridgeIds?, msg: String?) {
                    logE("onShowFail，msg = $msg")
                    callFullVideoError()
                }

                override fun onVideoComplete(ids: MBridgeIds?) {
                    logD("onVideoComplete")
                    callFullVideoComplete()
                }
            }

            // Listener and mute mode are set before bid() or load() starts, so they are in place
            // before any callback can arrive.
            if (isClientBidding) {
                bidAdHandler = MBBidNewInterstitialHandler(context as Activity, placementId, unitId)
                manager.setBidListener(object : BidListennning {
                    override fun onSuccessed(responsed: BidResponsed?) {
                        logD("竞价成功，价格：${responsed?.price}美元")

                        // The price arrives as a string. A USD price of "1.5" at rate 7.2 becomes
                        // 7.2 * 100 * 1.5 = 1080, and any other currency is only multiplied by
                        // 100, so "10" becomes 1000.
                        try {
                            val cpmStr = responsed!!.price
                            price = cpmStr.toDouble() // 需要转换为数字

                            val cur = responsed.cur
                            val target = "USD"
                            // The fallback rate of 7.2 applies when the provider config gives no
                            // USD to CNY rate.
                            if (target == cur.uppercase()) {
                                // 需要进行汇率转换
                                val curRate = adProvider!!.config.getCurrencyExRate(target, "CNY") ?: 7.2
                                logD("汇率：$curRate")
                                price = curRate * 100 * price // 返回的是美金，转换为人民币分
                            } else {
                                price *= 100
                            }
                        } catch (e: Throwable) {
                            // After a failure here, the token is still loaded below with whatever
                            // price was set.
                            logE("计算广告价格异常：${e.message}")
                        }

                        // Stored before loading so that isReadyCondition and the bid notices can
                        // use it.
                        bidResp = responsed
                        bidAdHandler!!.loadFromBid(responsed!!.bidToken)
                    }

                    override fun onFailed(errmsg: String?) {
                        logE("竞价失败：$errmsg")
                        callSuperLoadFail(998, "未获取到竞价token：$errmsg")
                    }
                })
                bidAdHandler!!.setInterstitialVideoListener(mListener)
                // The muted option maps to mute mode 1; otherwise mode 2 is used.
                if (gmFullVideoAd!!.muted()) {
                    bidAdHandler!!.playVideoMute(1)
                } else {
                    bidAdHandler!!.playVideoMute(2)
                }
                // Starts bidding; onSuccessed or onFailed above carries the flow on from here.
                manager.bid()
            } else {
                adHandler = MBNewInterstitialHandler(context as Activity, placementId, unitId)
                adHandler!!.setInterstitialVideoListener(mListener)
                if (gmFullVideoAd!!.muted()) {
                    adHandler!!.playVideoMute(1)
                } else {
                    adHandler!!.playVideoMute(2)
                }
                adHandler!!.load()
            }
        }
    }

    override fun receiveBidResult(win: Boolean, winnerPrice: Double, loseReason: Int, extra: Map<String, Any>?) {
        // Only the first call gets past this block, because the flag is tested and set under the
        // lock; repeated or concurrent calls return without a second notice.
        synchronized(this) {
            if (biddingResultNotified) {
                // 竞价结果只会调用一次，不排除此接口被多次调用，因此将此方法内代码加锁
                return
            } else {
                biddingResultNotified = true
            }
        }
        AdThreadUtils.runInBackground {
            var reason = ""
            // Reason 1 maps to bidPriceNotHighest, 2 to bidTimeOut and any other value to
            // bidWinButNotShow; the code is sent only when win is false.
            val loseCode = when (loseReason) {
                1 -> {
                    reason = "价格较低($loseReason)"
                    BidLossCode.bidPriceNotHighest()
                }
                2 -> {
                    reason = "广告返回超时($loseReason)"
                    BidLossCode.bidTimeOut()
                }
                else -> {
                    reason = "其他($loseReason)"
                    BidLossCode.bidWinButNotShow()
                }
            }

            if (win) {
                logD("竞价获胜，价格 = $winnerPrice")
                // The winner is recorded on the GroMore ad only when a code ID is known, and the
                // win notice needs both a context and a stored bid response.
                if (codeId != null) {
                    gmFullVideoAd?.setWinner(codeId!!, "mintegral", winnerPrice)
                }
                context?.apply { bidResp?.sendWinNotice(this) }
            } else {
                logD("竞价失败，原因 = $reason")
                context?.apply { bidResp?.sendLossNotice(this, loseCode) }
            }
        }
    }

    override fun showAd(activity: Activity?) {
        AdThreadUtils.post {
            // On the bidding path a win at -1.0 is reported first; if a result was already
            // received, this call stops at the flag and changes nothing.
            if (isClientBidding) {
                receiveBidResult(true, -1.0, -1, null)
                bidAdHandler?.showFromBid()
            } else {
                adHandler?.show()
            }
        }
    }
}
