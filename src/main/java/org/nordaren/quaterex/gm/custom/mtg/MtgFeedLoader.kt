/*
 * Loads a Mintegral advanced native ad for the mediation layer and reports it back as one
 * MtgFeedExpressAd. With client bidding, a BidManager bids first; its success converts the price,
 * builds the ad, starts the load timeout and loads by the bid token. Without bidding, the ad is
 * built at once and loaded directly. The handler's listener then cancels the timeout, reports
 * success or failure, forwards clicks and impressions, and preloads again after a close or failed
 * load. receiveBidResult later sends the win or loss notice for the stored bid response, and the
 * lifecycle overrides pause, resume or release the shared handler.
 */
package org.nordaren.quaterex.gm.custom.mtg

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.mbridge.msdk.MBridgeConstans
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBMultiStateEnum
import com.mbridge.msdk.out.MBNativeAdvancedHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.NativeAdvancedAdListener

import java.util.HashMap
import java.util.Locale

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.custom.BaseAdnFeedLoader
import org.nordaren.quaterex.utils.UiUtils
import org.nordaren.quaterex.utils.ThreadUtils

class MtgFeedLoader : BaseAdnFeedLoader(), MtgAd {

    /**
     * Created inside load and shared by both listeners, the bid path and the lifecycle overrides.
     * It stays null until load gets past the unit id check.
     */
    private var adHandler: MBNativeAdvancedHandler? = null
    /**
     * Set only on a successful bid. Without it, receiveBidResult sends no notice.
     */
    private var bidResp: BidResponsed? = null

    override fun adn(): GroMoreADN? {
        // Picks the first configured network entry named mintegral. The result is null if the
        // provider, media, list or entry is absent.
        return adProvider?.media?.adnList?.find { it.name == "mintegral" }
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // The handler needs an Activity, so any other context fails the load before any work is
        // posted.
        if (context !is Activity) {
            logE("context is not Activity")
            callSuperLoadFail(
                888,
                "context is not Activity"
            )
            return
        }
        ThreadUtils.post {
            val placementId = config.adnNetworkSlotId
            val unitId: String
            val bidManager: BidManager
            // If reading the unit id from the adapter JSON or building the BidManager throws, the
            // load fails and nothing else is set up.
            try {
                unitId = getUnitId(config.customAdapterJson)
                bidManager = BidManager(placementId, unitId)
                logD("placementId = $placementId，unitId = $unitId")
            }catch (e: Exception) {
                logE("代码位ID错误")
                callSuperLoadFail(999, "代码位ID错误")
                return@post
            }
            adHandler = MBNativeAdvancedHandler(
                context as Activity,
                placementId,
                unitId
            )
            val nativeWidth = adSlot.imgAcceptedWidth
            // Height keeps a 32:25 ratio to the accepted width. For example, a width of 640 gives
            // 25 * 640 / 32 = 500.
            val nativeHeight = 25f * nativeWidth / 32
            // 构建聚合广告对象
            var feedAd: MtgFeedExpressAd? = null
            // The list, the ad and the price are captured by both listeners: the bid callback
            // fills them and onLoadSuccessed reports them.
            val ads = mutableListOf<MtgFeedExpressAd>()
            var price = 0.0
            bidManager.setBidListener(object : BidListennning {
                override fun onSuccessed(responsed: BidResponsed?) {
                    logD("竞价成功，价格：${responsed?.price}美元")
                    // 出价
                    try {
                        price = responsed!!.price.toDouble()
                        val cur = responsed.cur
                        // A USD price is multiplied by the configured USD to CNY rate (or 7.2 if
                        // none is set) and then by 100. For example, 0.5 USD gives 7.2 * 100 * 0.5
                        // = 360. Any other currency is only multiplied by 100.
                        if ("USD".uppercase(Locale.ROOT) == cur.uppercase(Locale.ROOT)) {
                            val er = adProvider!!.config.getCurrencyExRate("USD", "CNY") ?: 7.2
                            logD("汇率：$er")
                            price = er * 100 * price
                        }else {
                            price *= 100
                        }
                    }catch (e: Throwable) {
                        // A failed conversion is only logged, and the ad still gets the price as
                        // it stood when the failure happened.
                        logE("计算广告价格异常：${e.message}")
                    }
                    feedAd = MtgFeedExpressAd(
                        adHandler = adHandler!!,
                        bidResp = responsed!!,
                        width = nativeWidth.toFloat(),
                        height = nativeHeight
                    )
                    feedAd!!.setBiddingPrice(price)
                    ads.add(feedAd!!)
                    // 设置超时时间
                    startLoadTimeoutRunnable()
                    // Stored so receiveBidResult can send the win or loss notice for this bid.
                    bidResp = responsed
                    // 加载广告
                    adHandler!!.loadByToken(responsed.bidToken)
                }

                override fun onFailed(msg: String?) {
                    logE("竞价失败：$msg")
                    // A failed bid ends the load here: no ad is built and no timeout is started.
                    callSuperLoadFail(998, "未获取到竞价token：${msg}")
                }

            })

            adHandler!!.setAdListener(object : NativeAdvancedAdListener {
                override fun closeFullScreen(ids: MBridgeIds?) {
                    logD("closeFullScreen")
                }

                override fun onClick(ids: MBridgeIds?) {
                    logD("onClick")
                    feedAd?.callAdClick()
                }

                override fun onClose(ids: MBridgeIds?) {
                    logD("onClose")
                    // After a close, the view goes to gmFeedAd and a fresh ad is preloaded for the
                    // same placement and unit.
                    gmFeedAd?.onClose(adHandler?.adViewGroup)
                    // 关闭后，重新缓存广告
                    preLoad(placementId, unitId)
                }

                override fun onLeaveApp(ids: MBridgeIds?) {
                    logD("onLeaveApp")
                }

                // Both load outcomes cancel the timeout that was started before loading.
                override fun onLoadFailed(ids: MBridgeIds?, msg: String?) {
                    logE("onLoadFailed，msg = $msg")
                    // 取消超时
                    cancelLoadTimeoutRunnable()
                    callSuperLoadFail(997, msg)
                    // 重新缓存广告
                    preLoad(placementId, unitId)
                }

                override fun onLoadSuccessed(ids: MBridgeIds?) {
                    logD("onLoadSuccessed，price = $price，creativeId = ${adHandler!!.creativeIdWithUnitId}")
                    // 取消超时
                    cancelLoadTimeoutRunnable()
                    // A success without ids is reported as a failure. Otherwise the single
                    // collected ad is reported with the price, which stays 0.0 without bidding.
                    if (ids == null) {
                        callSuperLoadFail(996, "ids = null")
                        return
                    }
                    callSuperLoadSuccess(ads, price)
                }

                override fun onLogImpression(ids: MBridgeIds?) {
                    logD("onLogImpression")
                    feedAd?.callAdShow()
                }

                override fun showFullScreen(ids: MBridgeIds?) {
                    logD("showFullScreen")
                }

            })
            // Display options, including the view size with the height truncated to an Int, are
            // applied before either load path starts.
            adHandler!!.setCloseButtonState(MBMultiStateEnum.positive)
            adHandler!!.setPlayMuteState(1)
            adHandler!!.autoLoopPlay(3)
            adHandler!!.setNativeViewSize(nativeWidth, nativeHeight.toInt())
            // With client bidding, building and loading the ad wait for the bid callback.
            if (isClientBidding) {
                bidManager.bid()
            }else {
                feedAd = MtgFeedExpressAd(
                    adHandler = adHandler!!,
                    bidResp = null,
                    width = nativeWidth.toFloat(),
                    height = nativeHeight
                )
                ads.add(feedAd!!)
                startLoadTimeoutRunnable()
                adHandler!!.load()
            }
        }
    }

    // 接收竞价结果
    override fun receiveBidResult(
        isWin: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: MutableMap<String, Any>?
    ) {
        // Only the first bid result acts, and later calls return at once. The flag is checked and
        // set under one lock.
        synchronized(this) {
            if (biddingResultNotified) {
                return
            }
            biddingResultNotified = true
        }
        ThreadUtils.runInBackground {
            val loseMsg: String
            val bidLossCode: BidLossCode
            // Reason 1 maps to a price that was not highest, 2 to a timeout, and any other value
            // to won but not shown. The mapping is used only on a loss.
            when (loseReason) {
                1 -> {
                    loseMsg = "价格较低($loseReason)"
                    bidLossCode = BidLossCode.bidPriceNotHighest()
                }
                2 -> {
                    loseMsg = "广告返回超时($loseReason)"
                    bidLossCode = BidLossCode.bidTimeOut()
                }
                else -> {
                    loseMsg = "其他($loseReason)"
                    bidLossCode = BidLossCode.bidWinButNotShow()
                }
            }
            if (isWin) {
                logD("竞价获胜，价格 = $winnerPrice")
                // On a win, the winner is recorded when a code id is known. The win notice goes
                // out only if a context and a bid response both exist.
                if (codeId != null) {
                    gmFeedAd?.setWinner(
                        codeId!!,
                        "mintegral",
                        winnerPrice
                    )
                }
                context?.run {
                    bidResp?.sendWinNotice(this)
                }
            }else {
                logD("竞价失败，原因 = $loseMsg")
                context?.run {
                    bidResp?.sendLossNotice(this, bidLossCode)
                }
            }
        }
    }

    /**
     * Asks the Mintegral SDK to preload one ad for this placement and unit. It is called after a
     * close or a failed load.
     */
    private fun preLoad(placementId: String, unitId: String) {
        MBridgeSDKFactory.getMBridgeSDK().run {
            val map: MutableMap<String, Any> = HashMap()
            map[MBridgeConstans.PLACEMENT_ID] = placementId
            map["unit_id"] = unitId
            map["ad_num"] = 1
            map["layout_type"] = 0
            preload(map)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On the UI thread, the view is detached from its container before the handler is
        // released.
        ThreadUtils.runOnUiThread {
            adHandler?.apply {
                val view = adViewGroup
                UiUtils.removeFromContainer(view)
                release()
            }
        }
    }

    /**
     * Pause and resume are forwarded to the handler only once load has created it.
     */
    override fun onPause() {
        super.onPause()
        adHandler?.onPause()
    }

    override fun onResume() {
        super.onResume()
        adHandler?.onResume()
    }

}
