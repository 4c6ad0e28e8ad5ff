/*
 * Loads a Baidu express feed ad for a mediation slot and reports bidding results back to Baidu.
 * load starts a timeout runnable and requests ads. On success it keeps only the first response,
 * wraps it in BdFeedExpressAd, reports it with its ecpm as the price under client bidding, and
 * forwards click, exposure, render, dislike and close events. receiveBidResult later runs in the
 * background and sends biddingSuccess or biddingFail on the stored response. The
 * biddingResultNotified flag, checked under the loader's lock, lets only one report through.
 */
package org.nordaren.quaterex.gm.custom.bd

import android.view.View
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import java.util.Random
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.AdnAdLoader
import org.nordaren.quaterex.gm.custom.BaseAdnFeedLoader
import org.nordaren.quaterex.utils.ThreadUtils

class BdFeedLoader : BaseAdnFeedLoader(), BdAd {

    private var feedExpressAd: BdFeedExpressAd? = null

    /**
     * This holds the first response from the last successful load, and receiveBidResult reports
     * through it; while it is null, no bidding report is sent.
     */
    private var response: ExpressResponse? = null

    /**
     * Picks the network entry whose name is exactly "baidu"; it is null when there is no provider,
     * no list or no match.
     */
    override fun adn(): GroMoreADN? {
        val list = adProvider?.media?.adnList
        return list?.find { it.name == "baidu" }
    }

    override fun getAdnCode(adnName: String?): Int {
        return super.getAdnCode(adnName)
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // Without a context the method returns before the timeout starts, so neither success nor
        // failure is reported.
        val ctx = context?.applicationContext ?: return

        val manager = BaiduNativeManager(ctx, config.adnNetworkSlotId)

        // The timeout starts before the request, and each callback that ends the load cancels it
        // first, so it cannot fire after a result.
        startLoadTimeoutRunnable()
        manager.loadExpressAd(RequestParameters.Builder().build(), object : BaiduNativeManager.ExpressAdListener {

            override fun onNativeFail(code: Int, message: String?, result: ExpressResponse?) {
                cancelLoadTimeoutRunnable()
                // Code and message are joined with no separator, e.g. code 40 and "fail" log "code
                // = 40fail"; a null message becomes empty text.
                logE("code = $code${message ?: ""}")
                callSuperLoadFail(code, message ?: "")
            }

            override fun onNoAd(code: Int, message: String?, result: ExpressResponse?) {
                cancelLoadTimeoutRunnable()
                logE("code = $code${message ?: "没有广告数据"}")
                // A null message falls back to the no-ad-data text for both the log and the
                // failure.
                callSuperLoadFail(code, message ?: "没有广告数据")
            }

            override fun onVideoDownloadSuccess() {
                // nothing
            }

            override fun onVideoDownloadFailed() {
                // nothing
            }

            override fun onLpClosed() {
                logD("onLpClosed")
            }

            override fun onNativeLoad(list: MutableList<ExpressResponse>?) {
                cancelLoadTimeoutRunnable()
                if (!list.isNullOrEmpty()) {
                    // Only the first response is used; any others in the list are ignored.
                    val response = list.get(0)
                    this@BdFeedLoader.response = response
                    // With no provider this branch is skipped and control falls to the -9999
                    // failure below, even though an ad arrived.
                    if (adProvider != null) {
                        logD("onNativeLoad，ecpm = ${response.ecpmLevel}")
                        val ads = mutableListOf<BdFeedExpressAd>()
                        val ad = BdFeedExpressAd(ctx, response)
                        feedExpressAd = ad
                        ads.add(ad)
                        var price = 0.toDouble()
                        // The price stays 0 unless client bidding is on.
                        if (isClientBidding) {
                            // Any failure converting ecpmLevel gives 0, and negatives clamp to 0,
                            // e.g. a level of "12.5" prices at 12.5 and "-3" at 0.
                            val ecpm = runCatching {
                                response.ecpmLevel.toDouble()
                            }.getOrDefault(0.toDouble())
                            price = if (ecpm < 0) {
                                0.toDouble()
                            } else {
                                ecpm
                            }
                            ad.setBiddingPrice(price)
                        }

                        // Success is reported before the listeners are attached, and later SDK
                        // events reach the wrapper through the listeners below.
                        callSuperLoadSuccess(ads, price)

                        response.setInteractionListener(object : ExpressResponse.ExpressInteractionListener {
                            override fun onAdUnionClick() {
                                logD("onAdUnionClick")
                            }

                            override fun onAdClick() {
                                logD("")
                                // Clicks, exposures and render results are forwarded to the
                                // wrapper, which passes them to mediation.
                                ad.callAdClick()
                            }

                            override fun onAdExposed() {
                                logD("onAdExposed")
                                ad.callAdShow()
                            }

                            override fun onAdRenderFail(view: View?, message: String?, code: Int) {
                                logD("onAdRenderFail，code = $code，reason = $message")
                                ad.callRenderFail(view, code, message)
                            }

                            override fun onAdRenderSuccess(view: View?, width: Float, height: Float) {
                                logD("onAdRenderSuccess，width = $width，height = $height")
                                ad.callRenderSuccess(width, height)
                            }
                        })

                        response.setAdDislikeListener(object : ExpressResponse.ExpressDislikeListener {

                            override fun onDislikeWindowShow() {
                            }

                            override fun onDislikeWindowClose() {
                            }

                            override fun onDislikeItemClick(reason: String?) {
                                // A dislike selection is always reported with index 0 plus the
                                // reason text.
                                ad.callDislikeSelected(0, reason)
                            }
                        })

                        response.setAdCloseListener {
                            logD("onAdClosed")
                            // Close goes through the feed ad held by the base class and passes the
                            // response's view.
                            gmFeedAd?.onClose(response.expressAdView)
                        }
                        // Returning here skips the failure below, which is reached only for an
                        // empty list or a missing provider.
                        return
                    }
                } else {
                    logE("没有广告数据")
                }
                callSuperLoadFail(-9999, "没有广告数据")
            }
        })
    }

    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: Map<String, Any>?
    ) {
        // The work runs on a background thread because a loss may block for up to
        // BIDDING_RESULT_TIMEOUT_MILLIS while it waits for the winner.
        ThreadUtils.runInBackground {
            val biddingResult = LinkedHashMap<String, Any>()
            biddingResult[""] = 3
            // The time is in whole seconds, e.g. 12,345 ms gives 12.
            biddingResult["ad_time"] = System.currentTimeMillis() / 1000
            biddingResult[""] = 3

            if (!win) {
                // Reasons 1 and 2 have their own text, and any other value shows as the number
                // with a closing parenthesis, e.g. 7 gives "7)".
                val loseMsg = when (loseReason) {
                    1 -> ""
                    2 -> ""
                    else -> "$loseReason)"
                }
                // Whether a winner was known before waiting decides both the message built here
                // and the extra log after the wait.
                val gotWinner = gmFeedAd?.winner != null
                val sb = StringBuilder()
                if (gotWinner) {
                    sb.append("")
                    sb.append(loseMsg)
                    sb.append("")
                    sb.append(gmFeedAd?.winner)
                } else {
                    sb.append("")
                    sb.append(loseMsg)
                }
                logD(sb.toString())
                // 等待获取竞胜方
                val current = System.currentTimeMillis()
                var adn: BiddingAdn? = null
                // Polls every 100 ms for at most 30000 ms, about 300 checks, and stops as soon as
                // a winner is set; adn stays null on timeout.
                while (System.currentTimeMillis() - current < AdnAdLoader.BIDDING_RESULT_TIMEOUT_MILLIS) {
                    adn = gmFeedAd?.winner
                    if (adn != null) {
                        break
                    }
                    Thread.sleep(100)
                }
                if (!gotWinner) {
                    logD("$adn")
                }
                // Lose reason 1 maps to 203, 2 maps to 100, and any other value maps to 900.
                val reason = when (loseReason) {
                    1 -> "203"
                    2 -> "100"
                    else -> "900"
                }
                // A positive winner price is truncated to an integer, e.g. 15.8 gives 15;
                // otherwise the winner's ecpm is used, e.g. 9.2 gives 9, or 0 when no winner
                // appeared.
                val price = when {
                    winnerPrice > 0.0 -> winnerPrice.toInt()
                    else -> adn?.ecpm?.toInt() ?: 0
                }
                // When the price is still 0 or less, nothing is reported and the flag stays unset.
                if (price <= 0) {
                    return@runInBackground
                }
                biddingResult[""] = price
                // The winner's network name is null here when no winner appeared within the wait.
                biddingResult[""] = getAdnCode(adn?.adnName)
                biddingResult["reason"] = reason
                biddingResult[""] = 1
                biddingResult[""] = if (Random(10).nextInt() % 3 == 0) 1 else 0
                // The flag is checked and set under the loader's lock, so only the first report
                // goes out and later calls return silently.
                synchronized(this@BdFeedLoader) {
                    if (!biddingResultNotified) {
                        biddingResultNotified = true
                    } else {
                        return@runInBackground
                    }
                }
                response?.biddingFail(
                    biddingResult
                ) { code, message, params ->
                    logD("$code，message = $message")
                }
            } else {
                logD("$winnerPrice")
                // 竞胜，上报竞价结果
                if (winnerPrice <= 0) {
                    // A non-positive winning price returns before the flag is set, so a later
                    // report can still go out.
                    return@runInBackground
                }
                // 竞胜需要给ADN设置竞胜者
                getCodeId()?.let {
                    // Registers this slot id, the name baidu and the price with the feed ad; this
                    // is skipped when there is no code id.
                    gmFeedAd?.setWinner(it, "baidu", winnerPrice)
                }
                val sortedBiddingAdn = gmFeedAd?.sortedBiddingAdn
                // Takes the first entry in sortedBiddingAdn that is not this slot and has a
                // positive ecpm, so the result follows that list's order.
                val nextBiddingAdn = sortedBiddingAdn?.find {
                    it.codeId != getCodeId() && it.ecpm > 0
                }
                if (nextBiddingAdn != null) {
                    biddingResult[""] = nextBiddingAdn.ecpm.toInt()
                    biddingResult[""] = getAdnCode(nextBiddingAdn.adnName)
                }
                // This is the same once-only guard as on the lose path, so a win and a loss can
                // never both be reported.
                synchronized(this@BdFeedLoader) {
                    if (!biddingResultNotified) {
                        biddingResultNotified = true
                    } else {
                        return@runInBackground
                    }
                }
                // Success is sent on the stored response, and its callback only logs the code and
                // message.
                response?.biddingSuccess(biddingResult) { code, message, params ->
                    logD("$code，message = $message")
                }
            }
        }
    }
}
