/*
 * Connects the Ks SDK's full-screen video and interstitial ads to the mediation custom-adapter
 * calls. load reads the adapter JSON to pick the ad kind, keeps the first ad returned and reports
 * success or failure to the base loader. Under client bidding that success carries the ad's ecpm.
 * showAd later plays whichever kind was loaded, using the orientation and mute settings from
 * gmFullVideoAd. receiveBidResult runs in the background, can wait for a winner, and passes the
 * loss or win prices to the stored ad, with biddingResultNotified letting only one report through.
 */
package org.nordaren.quaterex.gm.custom.ks

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason

import java.util.concurrent.TimeUnit

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.bean.BiddingAdn
import org.nordaren.quaterex.gm.custom.BaseAdnFullVideoLoader
import org.nordaren.quaterex.utils.ThreadUtils
import org.json.JSONObject

class KsFullVideoLoader : BaseAdnFullVideoLoader() {
    /**
     * 全屏视频
     */
    private var fullScreenVideoAd: KsFullScreenVideoAd? = null

    /**
     * 插屏，根据新插屏判断实际为[KsInterstitialAd]
     */
    private var interstitialAd: KsInterstitialAd? = null

    /**
     * 是否是升级插屏广告
     */
    private var isNewInterstitialAd = false

    override fun adn(): GroMoreADN? {
        return adProvider?.media?.adnList?.find { it.name == "" }
    }

    /**
     * Any failure, such as null or malformed JSON, yields false, so load falls back to full-screen
     * video; only an adType of exactly "new_interstitial" selects the interstitial path.
     */
    private fun isNewInterstitialAd(customAdapterJson: String?): Boolean {
        return runCatching {
            val jsonObj = JSONObject(customAdapterJson!!)
            jsonObj.optString("adType") == "new_interstitial"
        }.getOrElse { false }
    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // Interstitial ads report that there is no readiness API instead of being polled.
        if (isNewInterstitialAd) {
            return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API
        }
        return runCatching {
            // isAdEnable runs through ThreadUtils and is waited on for at most 500 ms; a timeout
            // or exception lands in getOrElse and reads as not ready, as does a null ad.
            val isReady = ThreadUtils.submit {
                fullScreenVideoAd?.isAdEnable() == true
            }.get(500, TimeUnit.MILLISECONDS)
            if (isReady) {
                MediationConstant.AdIsReadyStatus.AD_IS_READY
            } else {
                MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }
        }.getOrElse {
            it.printStackTrace()
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    override fun load(adSlot: AdSlot, config: MediationCustomServiceConfig) {
        // A slot id that doesn't parse as Long fails the load with -2 and returns before the ad
        // kind is chosen, so isNewInterstitialAd keeps its earlier value.
        val codeId = runCatching {
            config.getADNNetworkSlotId().toLong()
        }.getOrElse {
            logE("")
            callSuperLoadFail(-2, "")
            return
        }
        // Stored because isReadyCondition and showAd branch on it after loading.
        isNewInterstitialAd = isNewInterstitialAd(config.getCustomAdapterJson())
        if (isNewInterstitialAd) {
            loadInterstitialAd(codeId)
        } else {
            loadFullVideo(codeId)
        }
    }

    private fun loadFullVideo(codeId: Long) {
        // 1 竖屏，2 横屏
        val orientation = if (gmFullVideoAd?.vertical() == false) {
            2
        } else {
            1
        }
        KsAdSDK.getLoadManager()?.loadFullScreenVideoAd(
            KsScene.Builder(codeId).screenOrientation(orientation).build(),
            object : KsLoadManager.FullScreenVideoAdListener {
                override fun onFullScreenVideoAdLoad(list: MutableList<KsFullScreenVideoAd>?) {
                    if (list != null && list.isNotEmpty()) {
                        // Only the first ad is kept; any later entries are dropped.
                        val ad = list[0]
                        fullScreenVideoAd = ad
                        logD("onFullScreenVideoAdLoad，ecpm = ${ad.ecpm}")
                        // Under client bidding the ecpm goes up as a Double clamped at zero, so an
                        // ecpm of -5 is reported as 0.0.
                        if (isClientBidding) {
                            // 上报当次流量竞争中的最高出价
                            callSuperLoadSuccess(ad.ecpm.toDouble().coerceAtLeast(0.0))
                        } else {
                            callSuperLoadSuccess()
                        }
                        // The interaction listener is attached after success is reported and holds
                        // this loader for its callbacks.
                        ad.setFullScreenVideoAdInteractionListener(
                            FullScreenVideoInteractionListener(this@KsFullVideoLoader)
                        )
                    } else {
                        logE("没有广告数据")
                        callSuperLoadFail(-2, "没有广告数据")
                    }
                }

                // Only logged; the outcome is handled in onFullScreenVideoAdLoad.
                override fun onFullScreenVideoResult(result: MutableList<KsFullScreenVideoAd>?) {
                    logD("onFullScreenVideoResult，求填充个数 = ${result?.size}")
                }

                override fun onError(code: Int, msg: String?) {
                    logE("onError，code = $code$msg")
                    callSuperLoadFail(code, msg)
                }
            })
    }

    private fun loadInterstitialAd(codeId: Long) {
        // 1 竖屏，2 横屏
        val orientation = if (gmFullVideoAd?.vertical() == false) {
            2
        } else {
            1
        }
        KsAdSDK.getLoadManager()?.loadInterstitialAd(
            KsScene.Builder(codeId).screenOrientation(orientation).build(),
            object : KsLoadManager.InterstitialAdListener {
                override fun onInterstitialAdLoad(list: MutableList<KsInterstitialAd>?) {
                    if (list != null && list.isNotEmpty()) {
                        val ad = list[0]
                        interstitialAd = ad
                        logD("onInterstitialAdLoad，ecpm = ${ad.ecpm}")
                        // Clamped before the branch, but used only under client bidding.
                        val ecpm = ad.ecpm.toDouble().coerceAtLeast(0.0)
                        if (isClientBidding) {
                            callSuperLoadSuccess(ecpm)
                        } else {
                            callSuperLoadSuccess()
                        }
                        ad.setAdInteractionListener(
                            InterstitialAdInteractionListener(this@KsFullVideoLoader)
                        )
                    } else {
                        logE("没有广告数据")
                        callSuperLoadFail(-2, "没有广告数据")
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    logE("onError，code = $code$msg")
                    callSuperLoadFail(code, msg)
                }

                // Only logged; the outcome is handled in onInterstitialAdLoad and onError.
                override fun onRequestResult(adNumber: Int) {
                    logD("onRequestResult，求填充个数 = $adNumber")
                }
            })
    }

    override fun receiveBidResult(
        isWin: Boolean,
        winnerPrice: Double,
        lossReason: Int,
        adnInfo: MutableMap<String, Any>?,
    ) {
        /*
         * 为了获取到竞胜者要等待一段时间
         */
        ThreadUtils.runInBackground {
            // The loss path may sleep-poll for up to 30 s, which is why the whole body runs in the
            // background.
            if (!isWin) {
                val reason = when (lossReason) {
                    1 -> ""
                    2 -> ""
                    else -> "${""}$lossReason)"
                }
                // 是否已有竞胜者
                val hasSetWinner = gmFullVideoAd?.winner != null
                logD(
                    buildString {
                        if (hasSetWinner) {
                            append("")
                            append(reason)
                            append("")
                            append(gmFullVideoAd?.winner)
                        } else {
                            append("")
                            append(reason)
                        }
                    }
                )
                // 等待竞胜者出现，最多 30 秒
                var waitWinner: BiddingAdn? = null
                val startTime = System.currentTimeMillis()
                // Checks every 100 ms until gmFullVideoAd has a winner or 30 s pass; on timeout
                // waitWinner stays null.
                while (true) {
                    if ((System.currentTimeMillis() - startTime) >= 30 * 1000L) break
                    waitWinner = gmFullVideoAd?.winner
                    if (waitWinner != null) break
                    Thread.sleep(100L)
                }
                if (!hasSetWinner) {
                    logD("$waitWinner")
                }
                // A positive winnerPrice takes precedence over the polled winner's ecpm, and the
                // result is truncated to Int: 12.9 gives 12, while 0.4 gives 0 and ends the
                // report.
                val winnerEcpm = (if (winnerPrice > 0) {
                    winnerPrice
                } else {
                    waitWinner?.ecpm ?: 0.0
                }).toInt()
                if (winnerEcpm <= 0) return@runInBackground
                // 构建类并填充属性
                val failedReason = AdExposureFailedReason()
                failedReason.winEcpm = winnerEcpm
                val winnerName = waitWinner?.adnName
                // Winner names are mapped onto the names the Ks failure report uses; any unmatched
                // name becomes "other".
                failedReason.adnName = when (winnerName) {
                    "pangle" -> "chuanshanjia"
                    "" -> "guangdiantong"
                    "baidu" -> "baidu"
                    else -> "other"
                }
                failedReason.adnType = 2
                // Loss reasons 1 and 2 map to codes 2 and 3; every other reason maps to 0.
                val lossCode = when (lossReason) {
                    1 -> 2
                    2 -> 3
                    else -> 0
                }
                // 已经上报之后，后面就不需要执行了
                synchronized(this) {
                    // The check-and-set sits under the loader's lock, so only the first call to
                    // get here reports. It comes after the early returns, so a call that bailed
                    // out doesn't block a later one.
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }
                // Both fields are called; each call does nothing when its field is null.
                fullScreenVideoAd?.reportAdExposureFailed(lossCode, failedReason)
                interstitialAd?.reportAdExposureFailed(lossCode, failedReason)
            } else {
                logD("$winnerPrice")
                // A winning price of zero or below skips both setting the winner and reporting.
                if (winnerPrice <= 0) return@runInBackground
                // Records this loader as the winner with winnerPrice; skipped when codeId is null.
                codeId?.also { codeId ->
                    // 将自己设为竞胜者
                    gmFullVideoAd?.setWinner(
                        codeId,
                        "",
                        winnerPrice
                    )
                }
                // 取排序列表中第一个非自身广告源的出价
                val secEcpm = gmFullVideoAd?.sortedBiddingAdn?.find {
                    it.codeId != codeId
                }?.ecpm ?: 0.0
                // 已经上报之后，后面就不需要执行了
                synchronized(this) {
                    if (biddingResultNotified) return@runInBackground
                    biddingResultNotified = true
                }
                // Both prices are truncated to Long, so 15.7 becomes 15.
                fullScreenVideoAd?.setBidEcpm(winnerPrice.toLong(), secEcpm.toLong())
                interstitialAd?.setBidEcpm(winnerPrice.toLong(), secEcpm.toLong())
            }
        }
    }

    override fun showAd(activity: Activity) {
        // Showing is posted through ThreadUtils instead of running on the caller's thread.
        ThreadUtils.post {
            // 非竖屏时横屏播放
            val isLandscapeVideo = gmFullVideoAd?.vertical() == false
            // Sound stays on unless muted() is true, so a null gmFullVideoAd plays with sound and
            // in portrait.
            val videoPlayConfig = KsVideoPlayConfig.Builder()
                .showLandscape(isLandscapeVideo)
                .videoSoundEnable(gmFullVideoAd?.muted() != true)
                .build()
            // If the ad of the chosen kind is null, nothing is shown and nothing is reported.
            if (isNewInterstitialAd) {
                interstitialAd?.showInterstitialAd(activity, videoPlayConfig)
            } else {
                fullScreenVideoAd?.showFullScreenVideoAd(activity, videoPlayConfig)
            }
        }
    }
}
