/*
 * Loads, bids and shows a Huawei splash ad as a custom source inside a mediation loader, and
 * reports results through base-class callbacks. load checks for an Activity and hands off to
 * loadSplash on the main thread. loadSplash builds the SplashAd, starts a timeout, and reports
 * either failure or success with the SDK price scaled by 100. receiveBidResult sends the auction
 * outcome back to the Huawei SDK at most once, on a background thread. showAd puts the splash view
 * in the container and starts display, first reporting a win if bidding info exists.
 */
package org.nordaren.quaterex.gm.custom.hw

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.BiddingParam
import com.huawei.hms.ads.splash.SplashAd
import com.huawei.hms.ads.splash.SplashAdDisplayListener
import com.huawei.hms.ads.splash.listener.SplashListener
import com.huawei.hms.ads.splash.listener.SplashLoadListener
import java.util.Locale
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnSplashLoader
import org.nordaren.quaterex.gm.bean.GroMoreADN

class HwSplashLoader : BaseAdnSplashLoader() {

    /**
     * Created in loadSplash and read later by the bid and show paths; it is null until loadSplash
     * runs, so those paths use safe calls.
     */
    private var splashAd: SplashAd? = null

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // The SplashAd is built from an Activity, so any other context ends the load with code
        // 1002 before anything is created.
        if (context !is Activity) {
            this.callSuperLoadFail(1002, "context not activity")
            return
        }
        val codeId = config.adnNetworkSlotId
        val activity = context as Activity
        // The SDK object and its listeners are created on the main thread; codeId is the network
        // slot id from the mediation config.
        TaskRunner.runOnMain {
            loadSplash(activity, codeId)
        }
    }

    private fun loadSplash(activity: Activity, codeId: String) {
        val params = AdParam.Builder()
        // Registers an empty bidding parameter under this slot id before the params are built and
        // attached to the ad.
        params.addBiddingParamMap(codeId, BiddingParam())
        params.setTMax(500)
        splashAd = SplashAd(activity)
        splashAd!!.setAdParam(codeId, getScreenOrientation(activity), params.build())
        splashAd!!.setSplashListener(object : SplashListener {
            override fun onAdShowStart() {
                logD("onAdShowStart")
            }
            override fun onAdError(code: Int) {
                logE("onAdError，code = $code")
                callSplashAdDismiss()
            }
            override fun onAdDismissed() {
                logD("onAdDismissed")
                callSplashAdDismiss()
            }
        })
        // The timeout starts before loadAd, and both load callbacks cancel it, so it only fires
        // when neither callback arrives.
        startTimeoutRunnable()
        splashAd!!.setAudioFocusType(1)
        splashAd!!.loadAd(object : SplashLoadListener{
            override fun onAdLoaded() {
                cancelTimeoutRunnable()
                splashAd!!.let {
                    if (it.isLoaded) {
                        val biddingInfo = it.biddingInfo
                        if (biddingInfo != null) {
                            logD("onAdLoaded，ecpm = ${biddingInfo.price}元")
                            var ecpm: Double
                            try {
                                // The SDK price is scaled by 100 before it goes to the mediation
                                // layer, so a price of 1.5 becomes an ecpm of 150.0. A negative
                                // value or a thrown conversion error both fall back to 0.0.
                                ecpm = biddingInfo.price.toDouble() * 100
                                if (ecpm < 0) {
                                    ecpm = 0.0
                                }
                            } catch (e: Throwable) {
                                ecpm = 0.0
                            }
                            callSuperLoadSuccess(ecpm)
                        } else {
                            logD("onAdLoaded")
                            // Without bidding info the load is reported with no price.
                            callSuperLoadSuccess()
                        }
                    }
                }
            }

            override fun onAdFailed(code: Int) {
                logE("onAdFailed，code = $code")
                cancelTimeoutRunnable()
                callSuperLoadFail(code, "加载失败，code = $code")
            }
        })
    }

    override fun receiveBidResult(
        isWin: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        options: Map<String, Any>?
    ) {
        // The flag is checked and set under the lock, so concurrent callers, including showAd, get
        // past this block at most once.
        synchronized(this) {
            if (biddingResultNotified) {
                return
            }
            biddingResultNotified = true
        }
        // Without bidding info nothing is sent to the SDK, but the flag stays set, so later calls
        // also return early.
        if (splashAd?.biddingInfo == null) {
            return
        }
        if (isWin) {
            // 竞价获胜
            logD("竞价获胜，价格 = $winnerPrice")
            codeId?.let { id ->
                gmSplashAd?.setWinner(id, "huawei", winnerPrice)
            }
            // The second price comes from the first other source in sortedBiddingAdn with a
            // positive ecpm. If there is none, this ad's own bidding price is sent instead.
            val secondBidAdn: BiddingAdn? = gmSplashAd?.sortedBiddingAdn?.let { list ->
                var adn: BiddingAdn? = null
                for (item in list) {
                    if (item.codeId != codeId && item.ecpm > 0) {
                        adn = item
                        break
                    }
                }
                adn
            }
            TaskRunner.runOnBackground {
                try {
                    val bidInfoMap = HashMap<String, Any>()
                    if (secondBidAdn != null) {
                        // The ecpm is scaled back down by 100, so an ecpm of 230.0 is sent as
                        // "2.30".
                        bidInfoMap["SECOND_PRICE"] = String.format(Locale.ENGLISH, "%.2f", secondBidAdn.ecpm / 100)
                    } else {
                        bidInfoMap["SECOND_PRICE"] = String.format(Locale.ENGLISH, "%.2f", splashAd!!.biddingInfo.price)
                    }
                    splashAd!!.sendBiddingSuccess(bidInfoMap, null)
                } catch (_: Exception) {
                }
            }
        } else {
            // 竞价失败
            logD("竞价失败，原因 = $loseReason")
            TaskRunner.runOnBackground {
                try {
                    var winBidAdn: BiddingAdn? = null
                    val startTime = System.currentTimeMillis()
                    // 最多等待 30 秒获取胜出的广告源
                    while (System.currentTimeMillis() - startTime < 1000 * 30) {
                        winBidAdn = gmSplashAd?.winner
                        if (winBidAdn != null) {
                            break
                        }
                        Thread.sleep(100)
                    }
                    // A winnerPrice that is zero, negative or NaN fails price > 0 and is replaced
                    // by the polled winner's ecpm. If no winner appeared during the 30-second poll
                    // at 100 ms steps, it becomes 0.0.
                    var price = winnerPrice
                    if (!(price > 0)) {
                        price = winBidAdn?.ecpm ?: 0.0
                    }
                    val bidInfoMap = HashMap<String, Any>()
                    // As on the win path, the price is divided by 100, so 480.0 is sent as "4.80".
                    bidInfoMap["AUCTION_PRICE"] = String.format(Locale.ENGLISH, "%.2f", price / 100)
                    // A loseReason of 1 maps to 102, and any other value maps to 4005.
                    bidInfoMap["AUCTION_LOSS"] = if (loseReason == 1) 102 else 4005
                    bidInfoMap["AUCTION_CURRENCY"] = "CNY"
                    bidInfoMap["AUCTION_APP_PKG"] = ""
                    bidInfoMap["AUCTION_APP_NAME"] = ""
                    bidInfoMap["AUCTION_CP_ID"] = 100
                    splashAd?.sendBiddingFailed(bidInfoMap, null)
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun showAd(container: ViewGroup?) {
        TaskRunner.runOnMain {
            // A null container ends the task without touching the ad.
            container ?: return@runOnMain
            container.removeAllViews()
            splashAd?.let { ad ->
                if (ad.biddingInfo != null) {
                    // Reports a win at the ad's own price, scaled by 100 as in onAdLoaded. If a
                    // result was already reported, the guard in receiveBidResult makes this call
                    // return early.
                    receiveBidResult(true, ad.biddingInfo.price.toFloat() * 100.0, -1, null)
                }
                val splashView = ad.splashView
                splashView.setAdDisplayListener(object: SplashAdDisplayListener(){
                    override fun onAdClick() {
                        logD("onAdClick")
                        callSplashAdClicked()
                    }

                    override fun onAdShowed() {
                        logD("onAdShowed")
                        callSplashAdShow()
                    }
                })
                container.addView(splashView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                container.bringToFront()
                // Display starts only for a loaded ad; otherwise the view is still added, but
                // showAd is not called.
                if (ad.isLoaded) {
                    ad.showAd(false)
                }
            }
        }
    }

    override fun adn(): GroMoreADN? {
        // Returns null when any link in the chain is null or when no entry is named "huawei".
        return adProvider?.media?.adnList?.find { it.name == "huawei" }
    }

    private fun getScreenOrientation(context: Context): Int {
        val orientation = context.resources.configuration.orientation
        // Only a landscape configuration maps to landscape; every other value, including
        // undefined, gives portrait.
        return if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
