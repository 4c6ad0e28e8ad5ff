/*
 * Loads and shows a Mintegral splash ad as a custom adapter under the mediation base class. load
 * posts work that builds a bid manager and a splash handler from the slot config. In client
 * bidding it requests a bid first, converts the price and then preloads by token; otherwise it
 * starts the base timeout and preloads directly. Load and show listeners forward SDK events to the
 * base-class callbacks. adHandler and bidResp are written during load and read by the readiness
 * check, showAd and bid-result reporting, so those calls do nothing useful until load's posted
 * block has run.
 */
package org.nordaren.quaterex.gm.custom.mtg

import android.app.Activity
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.mbbid.out.SplashBidRequestParams
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds

import java.util.concurrent.TimeUnit

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.custom.BaseAdnSplashLoader
import org.nordaren.quaterex.utils.ThreadUtil

class MtgSplashLoader : BaseAdnSplashLoader(), MtgAd {

    /**
     * Created inside load's posted block and null until then, so pause, resume, destroy and show
     * are no-ops before a load.
     */
    private var adHandler: MBSplashHandler? = null

    /**
     * Stored in onSuccessed. Its token gates readiness and show in client bidding, and it sends
     * the win and loss notices.
     */
    private var bidResp: BidResponsed? = null

    override fun adn(): GroMoreADN? {
        // Returns the first adn entry named "mintegral", or null if the provider, media or list is
        // missing or nothing matches.
        return adProvider?.media?.adnList?.firstOrNull { it.name == "mintegral" }
    }

    /**
     * 判断是否可以展示广告
     */
    override fun isReadyCondition(): AdIsReadyStatus {
        // The readiness check runs through ThreadUtil.submit and is waited on for at most 500 ms; a
        // timeout or any exception reports AD_IS_NOT_READY rather than blocking the caller.
        val future = ThreadUtil.submit {
            // In client bidding, ready means a non-blank token that the handler reports ready for
            // that token. Otherwise the tokenless isReady is used.
            if (isClientBidding) {
                return@submit if (!bidResp?.bidToken.isNullOrBlank() && adHandler?.isReady(
                        bidResp?.bidToken
                    ) == true
                ) {
                    AdIsReadyStatus.AD_IS_READY
                } else {
                    AdIsReadyStatus.AD_IS_NOT_READY
                }
            }
            return@submit if (adHandler?.isReady == true) {
                AdIsReadyStatus.AD_IS_READY
            } else {
                AdIsReadyStatus.AD_IS_NOT_READY
            }
        }
        return try {
            future.get(500, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
            AdIsReadyStatus.AD_IS_NOT_READY
        }
    }


    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        val ctx = context

        // The handler is built from this context, so any other context fails at once with 888,
        // before any work is posted.
        if (ctx !is Activity) {
            logE("context is not Activity")
            callSuperLoadFail(888, "context is not Activity")
            return
        }

        ThreadUtil.post {
            val placementId = config.adnNetworkSlotId
            var showEcpm = 0.0
            val unitId: String
            val mbBidRequestParams: SplashBidRequestParams
            val bidManager: BidManager
            try {
                // A failure while parsing the unit id or building the bid objects is reported as
                // 999 and ends the block before adHandler is created.
                unitId = getUnitId(config.customAdapterJson)
                mbBidRequestParams = SplashBidRequestParams(
                    placementId, unitId, true,1,0,0
                )
                bidManager = BidManager(mbBidRequestParams)
                logD("placementId = $placementId，unitId = $unitId")
            } catch (e: Exception) {
                logE("代码位ID错误")
                callSuperLoadFail(999, "代码位ID错误")
                return@post
            }
            adHandler =
                MBSplashHandler(ctx, placementId, unitId,true,5)
            // This 4000 ms load timeout belongs to the handler and is separate from the base-class
            // timeout runnable.
            adHandler?.setLoadTimeOut(4 * 1000)
            bidManager.setBidListener(object : BidListennning {
                override fun onSuccessed(bidResponsed: BidResponsed?) {

                    logD("竞价成功，价格：${bidResponsed?.price}美元")
                    try {
                        // A USD price is multiplied by the USD to CNY rate, or 7.2 when the config
                        // has none, and then by 100: 0.5 USD at 7.2 gives 360.0. Any other
                        // currency is only multiplied by 100. If conversion throws, showEcpm keeps
                        // its last value and loading goes on.
                        showEcpm = bidResponsed!!.price.toDouble()
                        when (bidResponsed.cur.uppercase()) {
                            "USD" -> {
                                val rate = adProvider!!.config.getCurrencyExRate("USD", "CNY") ?: 7.2
                                logD("汇率：$rate")
                                showEcpm = rate * 100* showEcpm
                            }

                            else -> showEcpm *= 100
                        }
                    } catch (e: Throwable) {
                        logE("计算广告价格异常：${e.message}")
                    }
                    //外部处理超时
                    startTimeoutRunnable()
                    bidResp = bidResponsed
                    adHandler!!.preLoadByToken(bidResponsed!!.bidToken)
                }

                override fun onFailed(msg: String?) {
                    logE("竞价失败：$msg")
                    callSuperLoadFail(998, "未获取到竞价token：$msg")
                }
            })

            adHandler!!.setSplashLoadListener(object : MBSplashLoadListener {
                override fun isSupportZoomOut(ids: MBridgeIds?, support: Boolean) {
                    logD("isSupportZoomOut，support = $support")
                }

                // showEcpm is the value captured from onSuccessed. It is passed to the base class
                // only in client bidding.
                override fun onLoadSuccessed(p: MBridgeIds?, req: Int) {
                    logD("onLoadSuccessed，price = $showEcpm，reqType = $req")
                    // Cancelling here keeps the base-class timeout from also reporting once the
                    // SDK has answered.
                    cancelTimeoutRunnable()
                    if (isClientBidding) {
                        callSuperLoadSuccess(showEcpm)
                    } else {
                        callSuperLoadSuccess()
                    }
                }

                override fun onLoadFailed(ids: MBridgeIds?, msg: String?, req: Int) {
                    logE("onLoadFailed，msg = $msg，reqType = $req")
                    cancelTimeoutRunnable()
                    // Load failures use 997, bid failures 998 and setup failures 999, so each
                    // stage can be told apart.
                    callSuperLoadFail(997, msg)
                }
            })
            adHandler!!.setSplashShowListener(object : MBSplashShowListener {
                override fun onShowFailed(ids: MBridgeIds?, msg: String?) {
                    logE("onShowFailed，msg = $msg")
                    // A show failure is reported as a dismiss, not as a separate error.
                    callSplashAdDismiss()
                }

                override fun onShowSuccessed(ids: MBridgeIds?) {
                    logD("onShowSuccessed")
                    callSplashAdShow()
                }

                override fun onAdClicked(ids: MBridgeIds?) {
                    logD("onAdClicked")
                    callSplashAdClicked()
                }

                override fun onDismiss(ids: MBridgeIds?, type: Int) {
                    logD("onDismiss，type = $type")
                    // Dismiss type 1 is reported as a skip; every other type is reported as a
                    // dismiss.
                    if (type == 1) {
                        callSplashAdSkip()
                    } else {
                        callSplashAdDismiss()
                    }
                }

                override fun onZoomOutPlayStart(ids: MBridgeIds?) {
                    logD("onZoomOutPlayStart")
                }

                override fun onZoomOutPlayFinish(ids: MBridgeIds?) {
                    logD("onZoomOutPlayFinish")
                }

                override fun onAdTick(ids: MBridgeIds?, millisUntilFinished: Long) {
                    logD("onAdTick，millisUntilFinished = $millisUntilFinished")
                }

            })
            // Only one path preloads here. In client bidding, bid() triggers preLoadByToken from
            // onSuccessed instead.
            if (isClientBidding) {
                bidManager.bid()
            } else {
                //外部处理超时
                startTimeoutRunnable()
                adHandler!!.preLoad()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Handler teardown is posted through ThreadUtil.runOnUiThread after the base class has destroyed its
        // own state.
        ThreadUtil.runOnUiThread {
            adHandler?.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume reach the handler after the base class, and do nothing if load never
        // created it.
        adHandler?.onPause()
    }

    override fun onResume() {
        super.onResume()
        adHandler?.onResume()
    }


    /**
     * 接收竞价结果
     */
    override fun receiveBidResult(
        win: Boolean, winnerPrice: Double, loseReason: Int, adnInfo: Map<String, Any>?
    ) {
        // The synchronized flag lets only the first call report a result. Later calls, including
        // the one from showAd, return early.
        synchronized(this) {
            if (biddingResultNotified) return
            biddingResultNotified = true
        }

        ThreadUtil.runInBackground {
            //(1) 价格较低
            //(2) 广告返回超时
            val loseCode: BidLossCode
            val lossMsg: String
            // Reason 1 maps to "not highest", 2 to timeout, and any other value, such as -1, to
            // "won but not shown". The code is only sent when win is false.
            when (loseReason) {
                1 -> {
                    loseCode = BidLossCode.bidPriceNotHighest()
                    lossMsg = "价格较低(1)"
                }

                2 -> {
                    loseCode = BidLossCode.bidTimeOut()
                    lossMsg = "广告返回超时(2)"
                }

                else -> {
                    loseCode = BidLossCode.bidWinButNotShow()
                    lossMsg = "其他($loseReason)"
                }
            }

            if (win) {
                logD("竞价获胜，价格 = $winnerPrice")
                // On a win the mediation splash ad is told the winner with codeId and the price,
                // and the notice goes out only if context is non-null.
                codeId?.let {
                    gmSplashAd?.setWinner(it, "mintegral", winnerPrice)
                }
                context?.let { bidResp?.sendWinNotice(it) }
            } else {
                logD("竞价失败，原因 = $lossMsg")
                context?.let { bidResp?.sendLossNotice(it, loseCode) }
            }
        }
    }

    override fun showAd(container: ViewGroup?) {
        ThreadUtil.post {
            // With a null container nothing is shown and no callback fires.
            if (container == null) return@post
            container.removeAllViews()
            if (isClientBidding) {
                bidResp?.bidToken?.let {
                    // In client bidding a show first reports a win at price -1.0, unless a result
                    // was already reported. If bidResp or its token is null, nothing is shown.
                    receiveBidResult(true, -1.0, -1, null)
                    adHandler?.onResume()
                    adHandler?.show(container, it)
                }
            } else {
                // The handler is resumed before each show, in both bidding modes.
                adHandler?.onResume()
                adHandler?.show(container)
            }
        }
    }


}
