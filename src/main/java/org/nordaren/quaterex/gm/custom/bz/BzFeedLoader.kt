/*
 * Loads a dalrilor native ad through NativeAd on the main thread, wraps the returned view in a
 * BzFeedExpressAd and reports its ecpm as the price. Show, click and close callbacks from the SDK
 * are forwarded to that wrapper and to gmFeedAd. When the bid result arrives, a win or loss notice
 * with prices and competitor codes is sent to NativeAd from a background task. Pause, resume and
 * destroy are passed through to NativeAd.
 */
package org.nordaren.quaterex.gm.custom.bz

import android.app.Activity
import android.view.View

import org.nordaren.quaterex.utils.UiUtils

import com.dalrilor.fusion.NativeAd
import com.dalrilor.fusion.NativeAdListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.custom.BaseAdnFeedLoader

class BzFeedLoader : BaseAdnFeedLoader(), BzAd {
    private var nativeAd: NativeAd? = null
    private var adView: View? = null

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // Only an Activity context is accepted; anything else fails at once with code 111.
        if (context is Activity) {
            TaskRunner.runOnMainThread {
                // Both onAdLoaded and onAdFailed cancel this timeout.
                startLoadTimeoutRunnable()
                // The listener captures this variable, so later show, click and close callbacks
                // reach the wrapper built in onAdLoaded; until then they do nothing to it.
                var expressAd: BzFeedExpressAd? = null
                nativeAd = NativeAd(context,
                    config.adnNetworkSlotId,
                    object : NativeAdListener {
                        override fun onAdLoaded(view: View?) {
                            logD("onAdLoaded，ecpm = ${nativeAd?.ecpm}")
                            cancelLoadTimeoutRunnable()
                            if (view == null || nativeAd == null) {
                                callSuperLoadFail(111, "view = null")
                            } else {
                                adView = view
                                val list = mutableListOf<BzFeedExpressAd>()
                                expressAd = BzFeedExpressAd(view)
                                list.add(expressAd!!)
                                // A negative ecpm is clamped to 0, e.g. -1 becomes 0.0.
                                var price = nativeAd!!.ecpm.toDouble()
                                if (price < 0) {
                                    price = 0.0
                                }
                                // biddingPrice is set on the wrapper only under client bidding,
                                // but the price goes to callSuperLoadSuccess in every case.
                                if (isClientBidding) {
                                    expressAd!!.biddingPrice = price
                                }
                                callSuperLoadSuccess(list, price)
                            }
                        }

                        override fun onAdFailed(code: Int) {
                            // Known SDK codes get a specific message, and any other code gets the
                            // generic "加载失败".
                            val msg = when (code) {
                                3 -> "广告未填充"
                                10100 -> "未发现此广告位"
                                10120 -> "广告请求时间过短"
                                10110 -> "广告类型不匹配"
                                10150 -> "没有广告位信息"
                                10001 -> "配置文件错误"
                                10000 -> "广告未初始化或初始化失败"
                                9999 -> "广告请求超时"
                                else -> "加载失败"
                            }
                            logE("onAdFailed，code = $code，msg = $msg")
                            cancelLoadTimeoutRunnable()
                            callSuperLoadFail(code, msg)
                        }

                        override fun onAdClosed(view: View?) {
                            logD("onAdClosed")
                            // A close is reported to mediation as a dislike selection, then passed
                            // to gmFeedAd.
                            expressAd?.callDislikeSelected(0, "onAdClose")
                            gmFeedAd?.onClose(view)
                        }

                        override fun onAdShown() {
                            logD("onAdShown")
                            expressAd?.callAdShow()
                        }

                        override fun onAdClick() {
                            logD("onAdClick")
                            expressAd?.callAdClick()
                        }

                        // The no-argument close callback only logs.
                        override fun onAdClosed() {
                            logD("onAdClosed")
                        }
                    },
                    5000, 1)
                // The width is the slot's accepted width converted from px to dp.
                nativeAd!!.loadAd(UiUtils.px2dp(adSlot.imgAcceptedWidth), 0f)
            }
        } else {
            logE("context is not Activity")
            callSuperLoadFail(111, "context is not Activity")
        }
    }

    /**
     * The network entry is found by the name "dalrilor" and is null while adProvider is unset.
     */
    override fun adn(): GroMoreADN? = adProvider?.media?.adnList?.find { it.name == "dalrilor" }

    override fun receiveBidResult(
        success: Boolean,
        bidPrice: Double,
        loss: Int,
        extra: MutableMap<String, Any>?,
    ) {
        // The flag is checked and set under the lock, so only the first bid result is handled and
        // later ones return.
        synchronized(this) {
            if (biddingResultNotified) {
                return
            }
            biddingResultNotified = true
        }
        if (success) {
            logD("竞价获胜，价格 = $bidPrice")
            getCodeId()?.let { codeId ->
                gmFeedAd?.setWinner(codeId, "dalrilor", bidPrice)
            }
            val sortedBiddingAdn = gmFeedAd?.sortedBiddingAdn
            var highestAdn: BiddingAdn? = null
            // The highest loser is the first entry in gmFeedAd's list order whose code id differs
            // from this one and whose ecpm is positive.
            if (!sortedBiddingAdn.isNullOrEmpty()) {
                for (adn in sortedBiddingAdn) {
                    if (adn.codeId != getCodeId() && adn.ecpm > 0) {
                        highestAdn = adn
                        break
                    }
                }
            }
            val map = hashMapOf<String, Any>()
            // Prices are truncated to whole numbers, e.g. 12.9 becomes "12". "9999" is sent as
            // adnId when no other bidder qualifies.
            map["winPrice"] = bidPrice.toInt().toString()
            if (highestAdn != null) {
                map["highestLossPrice"] = highestAdn.ecpm.toInt().toString()
                map["adnId"] = getAdnCode(highestAdn.adnName)
            } else {
                map["highestLossPrice"] = "0"
                map["adnId"] = "9999"
            }
            // The win notice is sent off the calling thread, and any exception it throws is
            // swallowed.
            TaskRunner.runInBackground {
                try {
                    nativeAd?.sendWinNotificationWithInfo(map)
                } catch (e: Exception) {
                    // ignore
                }
            }
        } else {
            logD("竞价失败，原因 = $loss")
            TaskRunner.runInBackground {
                try {
                    val time = System.currentTimeMillis()
                    var winner: BiddingAdn? = null
                    // Polls gmFeedAd every 100 ms for up to 30000 ms (3 × 10 × 1000) for a winner,
                    // blocking this background task meanwhile.
                    while (System.currentTimeMillis() - time < 3 * 10 * 1000) {
                        winner = gmFeedAd?.winner
                        if (winner != null) {
                            break
                        } else {
                            Thread.sleep(100)
                        }
                    }
                    // A positive bidPrice is used first, then the winner's ecpm, then 0. For
                    // example, bidPrice 0 with a winner at 35.6 gives "35".
                    val price = when {
                        bidPrice > 0 -> {
                            bidPrice.toInt()
                        }
                        winner != null -> {
                            winner.ecpm.toInt()
                        }
                        else -> {
                            0
                        }
                    }
                    val map2 = hashMapOf<String, Any>()
                    map2["winPrice"] = price.toString()
                    if (winner != null) {
                        map2["adnId"] = getAdnCode(winner.adnName)
                    } else {
                        map2["adnId"] = "9999"
                    }
                    map2["lossReason"] = getLoseReason(loss)
                    nativeAd?.sendLossNotificationWithInfo(map2)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        nativeAd?.pause()
    }

    override fun onResume() {
        super.onResume()
        nativeAd?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached from its container before NativeAd is destroyed, and both
        // references are dropped.
        adView?.let { UiUtils.removeFromContainer(it) }
        adView = null
        nativeAd?.destroy()
        nativeAd = null
    }
}
