/*
 * Loads a Huawei native ad for a custom mediation slot, hands it to the mediation layer, and
 * reports auction results back to the ad. load runs on the UI thread. It builds a bidding request
 * and starts a timeout. When the ad arrives, the listener stores it in nativeAd and wraps it in an
 * HwFeedExpressAd whose view is built lazily by createAdView, then reports success with an ecpm.
 * Click and open events reach that wrapper through a shared Ref filled in after loading.
 * receiveBidResult acts only on its first call and sends the win or loss price from a background
 * thread.
 */
package org.nordaren.quaterex.gm.custom.hw

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.BiddingParam
import com.huawei.hms.ads.VideoConfiguration
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.nativead.NativeAd
import com.huawei.hms.ads.nativead.NativeAdConfiguration
import com.huawei.hms.ads.nativead.NativeAdLoader
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.custom.BaseAdnFeedLoader

class HwFeedLoader : BaseAdnFeedLoader() {

    /**
     * Set by the loaded listener and read by createAdView and receiveBidResult; null until an ad
     * arrives.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Cached on the first getAdView call and reused on later calls.
     */
    private var adView: View? = null

    override fun adn(): GroMoreADN? {
        // Takes the first adn named "huawei" from the media list; null if the provider, media or
        // list is null or no entry matches.
        return adProvider?.media?.adnList?.firstNotNullOfOrNull { adn ->
            if (adn.name == "huawei") adn else null
        }
    }

    private fun createAdView(): View? {
        val ctx = context ?: return null
        // Picks the layout by the ad's creative type
        val adView = when (nativeAd?.creativeType) {
            // Creative types map in pairs to one layout each; any other value gives null, as does
            // a null nativeAd, whose creativeType is then null.
            2 -> NativeViewFactory.createImageOnlyAdView(ctx, nativeAd)
            102 -> NativeViewFactory.createImageOnlyAdView(
                ctx,
                nativeAd
            )
            3 -> NativeViewFactory.createMediumAdView(ctx, nativeAd)
            6 -> NativeViewFactory.createMediumAdView(
                ctx,
                nativeAd
            )
            8 -> NativeViewFactory.createThreeImagesAdView(
                ctx,
                nativeAd
            )
            108 -> NativeViewFactory.createThreeImagesAdView(
                ctx,
                nativeAd
            )
            103 -> NativeViewFactory.createAppDownloadButtonAdView(
                ctx,
                nativeAd
            )

            106 -> NativeViewFactory.createAppDownloadButtonAdView(
                ctx,
                nativeAd
            )
            7 -> NativeViewFactory.createSmallImageAdView(ctx, nativeAd)
            107 -> NativeViewFactory.createSmallImageAdView(
                ctx,
                nativeAd
            )

            else -> null
        }
        return adView
    }

    override fun load(adSlot: AdSlot, serviceConfig: MediationCustomServiceConfig) {
        // Fails with 1002 before any SDK work, because the loader below is built with the context
        // cast to Activity.
        if (context !is Activity) {
            callSuperLoadFail(1002, "context not activity")
            return
        }

        val ctx = context as Activity
        // The same slot id keys both the bidding param map and the loader.
        val codeId = serviceConfig.adnNetworkSlotId

        TaskRunner.runOnUiThread {
            val adParam = AdParam.Builder()
                .addBiddingParamMap(codeId, BiddingParam())
                .setTMax(500)
                .build()

            // Filled only inside the loaded listener, so the ?. calls in AdListener drop clicks
            // and opens that come before it.
            val ref = Ref.ObjectRef<HwFeedExpressAd?>()

            val adNativeAdLoader = NativeAdLoader.Builder(ctx, codeId)

            adNativeAdLoader.setAdListener(object : AdListener() {
                override fun onAdClicked() {
                    logD("onAdClicked")
                    ref.element?.callAdClick()
                }

                override fun onAdClosed() {
                    logD("onAdClosed")
                }

                // Failure, onAdLoaded and the native listener all cancel the timeout, so whichever
                // comes first stops it.
                override fun onAdFailed(errorCode: Int) {
                    logE("onAdFailed，code = $errorCode")
                    cancelLoadTimeoutRunnable()
                    callSuperLoadFail(errorCode, "加载失败，code = $errorCode")
                }

                override fun onAdImpression() {
                    logD("onAdImpression")
                }

                override fun onAdLoaded() {
                    cancelLoadTimeoutRunnable()
                }

                override fun onAdOpened() {
                    logD("onAdOpened")
                    ref.element?.callAdShow()
                }
            })

            adNativeAdLoader.setNativeAdLoadedListener { nativeAd ->
                cancelLoadTimeoutRunnable()
                this@HwFeedLoader.nativeAd = nativeAd
                ref.element = HwFeedExpressAd(object : HwFeedExpressAd.AdViewProvider {
                    override fun getAdView(): View? {
                        // With bidding info, every getAdView call reports a win with ecpm = price
                        // * 100 (price 2.5 gives 250.0); only the first call gets past the
                        // once-only guard in receiveBidResult.
                        if (nativeAd.biddingInfo != null) {
                            // 竞价广告
                            val price = nativeAd.biddingInfo.price.toDouble()
                            val ecpm = price * 100
                            receiveBidResult(true, ecpm, -1, null)
                        }
                        // Built at most once while it stays non-null; a null result is tried again
                        // on the next call.
                        if (adView == null) {
                            adView = createAdView()
                        }
                        // createAdView gives null when there is no context or the creative type
                        // has no layout; that is reported as a render failure.
                        if (adView == null) ref.element?.callRenderFail(null, 9999, "adView = null")
                        return adView
                    }
                })
                val adapters = ArrayList<HwFeedExpressAd>()
                adapters.add(ref.element!!)
                // ecpm is price * 100, with negatives clamped to 0.0 and any exception giving 0.0;
                // for example 0.8 gives 80.0 and -1 gives 0.0.
                if (nativeAd.biddingInfo != null) {
                    logD("onAdLoaded，ecpm = ${nativeAd.biddingInfo.price}元")
                    val ecpm = try {
                        val price = nativeAd.biddingInfo.price.toDouble()
                        var tempEcpm = price * 100
                        if (tempEcpm < 0) tempEcpm = 0.0
                        tempEcpm
                    } catch (e: Throwable) {
                        0.0
                    }

                    // With client bidding the wrapper also carries the price; success is reported
                    // with the same ecpm either way.
                    if (isClientBidding) {
                        ref.element!!.setBiddingPrice(ecpm)
                    }

                    callSuperLoadSuccess(adapters, ecpm)
                } else {
                    logD("onAdLoaded")
                    // Ads without bidding info report an ecpm of 0.0.
                    callSuperLoadSuccess(adapters, 0.0)
                }

                // Registered after success is reported; a dislike is forwarded to the wrapper with
                // code 0.
                nativeAd.setDislikeAdListener {
                    ref.element?.callDislikeSelected(0, "onAdDisliked")
                }
            }

            // 设置视频播放器静音。
            val config = VideoConfiguration.Builder()
                .setStartMuted(true)
                .build()

            // Videos start muted, multiple images are requested, and the choices position is set
            // to 2.
            val nativeAdConfig = NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                .setVideoConfiguration(config)
                .setRequestMultiImages(true)
                .build()

            // Started just before loadAd, so every callback registered above can cancel it.
            startLoadTimeoutRunnable()
            adNativeAdLoader
                .setNativeAdOptions(nativeAdConfig)
                .build()
                .loadAd(adParam)
        }
    }

    override fun receiveBidResult(
        isWin: Boolean,
        secondPrice: Double,
        lossReason: Int,
        extraMap: MutableMap<String, Any>?,
    ) {

        // The synchronized check-and-set lets only one caller through, even when called from
        // several threads.
        synchronized(this) {
            if (biddingResultNotified) {
                return
            } else {
                biddingResultNotified = true
            }
        }

        // The flag is set before this check, so an ad without bidding info uses up the single
        // report without sending anything.
        if (nativeAd?.biddingInfo == null) return

        if (isWin) {
            // 竞价成功
            logD("竞价获胜，价格 = $secondPrice")

            // Records this slot as the winner in gmFeedAd when codeId is non-null.
            codeId?.let { gmFeedAd?.setWinner(it, "huawei", secondPrice) }

            // The second price comes from the first other slot in sortedBiddingAdn with a positive
            // ecpm; an ecpm of 180 is sent as "1.80".
            val secondAdn = gmFeedAd?.sortedBiddingAdn?.find { adn ->
                adn.codeId != codeId && adn.ecpm > 0
            }

            TaskRunner.runInBackground {
                try {
                    val params = HashMap<String, Any>()
                    if (secondAdn != null) {
                        params["SECOND_PRICE"] = String.format(
                            Locale.ENGLISH, "%.2f",
                            secondAdn.ecpm / 100
                        )
                    } else {
                        // With no such slot, the ad's own bidding price is formatted to two
                        // decimals with no division.
                        params["SECOND_PRICE"] = String.format(
                            Locale.ENGLISH, "%.2f",
                            nativeAd!!.biddingInfo.price
                        )
                    }

                    // Runs off the UI thread, and any exception is swallowed, so a failed report
                    // never reaches the caller.
                    nativeAd!!.sendBiddingSuccess(params, null)
                } catch (ignore: Exception) {

                }
            }
        } else {
            // 竞价失败
            logD("竞价失败，原因 = $lossReason")

            TaskRunner.runInBackground {
                try {
                    val startTime = System.currentTimeMillis()
                    var winner: BiddingAdn? = null
                    // Waits up to 30 seconds for the winning adn to be known
                    while (System.currentTimeMillis() - startTime < 30 * 1000) {
                        // Polls every 100 ms for up to 30 seconds on a background thread and stops
                        // at the first non-null winner.
                        winner = gmFeedAd?.winner
                        if (winner != null) {
                            break
                        }
                        Thread.sleep(100)
                    }

                    var price = secondPrice
                    // The negated check also catches NaN. If secondPrice is 0 and the winner's
                    // ecpm is 320, AUCTION_PRICE is "3.20"; with no winner it is "0.00".
                    if (!(price > 0)) {
                        price = winner?.ecpm ?: 0.0
                    }

                    val params = HashMap<String, Any>()
                    params["AUCTION_PRICE"] = String.format(Locale.ENGLISH, "%.2f", price / 100)
                    // A lossReason of 1 maps to 102, and every other value maps to 4005.
                    params["AUCTION_LOSS"] = if (lossReason == 1) 102 else 4005
                    params["AUCTION_CURRENCY"] = "CNY"
                    params["AUCTION_APP_PKG"] = ""
                    params["AUCTION_APP_NAME"] = ""
                    params["AUCTION_CP_ID"] = 100
                    // Nothing is sent if nativeAd is null by this point.
                    nativeAd?.sendBiddingFailed(params, null)
                } catch (ignore: Exception) {

                }
            }
        }
    }
}
