/*
 * Wraps an SDK interstitial ad as a loader built on BaseAdnInterstitialLoader. load creates the ad
 * on the UI thread with a listener that reports load results to callSuperLoadFail or
 * callSuperLoadSuccess, and sends clicks, closes and shows to mImpressListener. show only displays
 * what load created, so load must run first. isAdReady, biddingNotice and destory all read the
 * interstitialAd field that load sets. When clientBidding is on, the SDK's ecpm is passed on as
 * the bid price.
 */
package org.nordaren.quaterex.taku.custom.bz

import android.app.Activity
import com.anythink.core.api.ATBiddingNotice
import com.dalrilor.fusion.BeiZis
import com.dalrilor.fusion.InterstitialAd
import com.dalrilor.fusion.InterstitialAdListener
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.bean.ADN
import org.nordaren.quaterex.taku.custom.BaseAdnInterstitialLoader

class BzInterstitialLoader : BaseAdnInterstitialLoader() {
    private var interstitialAd: InterstitialAd? = null
    private var notice: ATBiddingNotice? = null

    /**
     * False until load has created the ad and the SDK reports it as loaded.
     */
    override fun isAdReady(): Boolean = interstitialAd?.isLoaded() ?: false

    /**
     * Returns an empty string instead of calling the SDK when QuateRexManager reports the
     * "dalrilor" SDK as unavailable.
     */
    override fun getNetworkSDKVersion(): String? {
        return if (QuateRexManager.isAdnSdkAvailable("dalrilor")) BeiZis.getSdkVersion() else ""
    }

    override fun destory() {
        super.destory()
        interstitialAd?.destroy()
    }

    /**
     * Returns the account named "dalrilor", or null when there is no provider, no media or no
     * matching account.
     */
    override fun adn(): ADN? = adProvider?.media?.accounts?.find { it.name == "dalrilor" }

    /**
     * Before load has run, notice is null, so a fresh BzBiddingNotice wraps whatever
     * interstitialAd holds at that moment, which may be null.
     */
    override fun biddingNotice(): ATBiddingNotice = notice ?: BzBiddingNotice(interstitialAd)

    override fun load(localExtra: Map<String, Any>) {
        // Fails at once with code 111 when context is not an Activity, because the ad is built
        // from that context.
        if (context !is Activity) {
            logE("context is not Activity")
            callSuperLoadFail(111, "context is not Activity")
            return
        }
        org.nordaren.quaterex.utils.ThreadUtils.runOnUiThread {
            interstitialAd = InterstitialAd(context, adnSlotId, object : InterstitialAdListener {
                override fun onAdClick() {
                    logD("onAdClicked")
                    mImpressListener?.onInterstitialAdClicked()
                }

                override fun onAdClosed() {
                    logD("onAdClosed")
                    mImpressListener?.onInterstitialAdClose()
                }

                override fun onAdFailed(code: Int) {
                    // Each known SDK code maps to a fixed message, and any other code gets the
                    // generic one; the raw code is passed on unchanged.
                    val msg = when (code) {
                        10000 -> "广告未初始化或初始化失败"
                        10001 -> "配置文件错误"
                        10100 -> "未发现此广告位"
                        10110 -> "广告类型不匹配"
                        10120 -> "广告请求时间过短"
                        10150 -> "没有广告位信息"
                        3 -> "广告未填充"
                        9999 -> "广告请求超时"
                        else -> "加载失败"
                    }
                    logE("onAdFailed，code = $code，msg = $msg")
                    callSuperLoadFail(code, msg)
                }

                override fun onAdLoaded() {
                    // The ecpm is divided by 100 for the log, so 1234 logs as ¥12.34, and a null
                    // ad logs 0.00.
                    logD("onAdLoaded，ecpm = ¥${String.format("%.2f", (interstitialAd?.ecpm?: 0).toFloat() / 100)}")
                    if (clientBidding) {
                        // A negative ecpm, or any throw while reading it, is reported as a price
                        // of 0.0; for example, -5 becomes 0.0.
                        val ecpm = try {
                            interstitialAd!!.ecpm.toDouble().let { if (it < 0) 0.0 else it }
                        } catch (t: Throwable) {
                            0.0
                        }
                        callSuperLoadSuccess(ecpm)
                    } else {
                        callSuperLoadSuccess()
                    }
                }

                override fun onAdShown() {
                    logD("onAdShown")
                    mImpressListener?.onInterstitialAdShow()
                }
            }, 5000, 0)
            interstitialAd!!.adVersion = 1
            interstitialAd!!.loadAd()
            // Replaces any notice left from an earlier load with one that wraps this new ad.
            notice = BzBiddingNotice(interstitialAd)
        }
    }

    override fun show(activity: Activity) {
        // If load never created the ad, the posted block does nothing.
        org.nordaren.quaterex.utils.ThreadUtils.executeThenPost {
            interstitialAd?.showAd(activity)
        }
    }
}
