/*
 * Wraps one full-screen video ad from KsAdSDK as a NormalFullVideoAd. doLoad turns the code ID
 * into a position ID, chooses portrait or landscape from option.vertical, shows the loading mask
 * unless loadOnly is set, and requests the ad. On load, the first entry is stored and either
 * marked ready or shown at once. showAd attaches an interaction listener and plays the video with
 * landscape and sound settings taken from option. Playback start then records the display time,
 * hides the mask and reports onShow, and destroy clears the ad and listener.
 */
package org.nordaren.quaterex.normal.ks

import androidx.activity.ComponentActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalFullVideoAd
import org.nordaren.quaterex.option.FullVideoAdOption

internal class KsFullVideoAd : NormalFullVideoAd {

    /**
     * Set from the first entry of a non-empty load result, which may itself be null, and cleared
     * by destroy; every call on it is null-safe.
     */
    private var fullScreenVideoAd: KsFullScreenVideoAd? = null

    constructor(
        activity: ComponentActivity,
        option: FullVideoAdOption,
        app: NormalAdApp,
        listener: AdListener
    ) : super(activity, option, app, listener)

    /**
     * For example, vertical=true and muted=false give showLandscape(false) and
     * videoSoundEnable(true). The interaction listener is set just before each show, and adReady
     * is cleared right after the show call, so a repeated show() returns early.
     */
    private fun showAd(activity: ComponentActivity) {
        if (loadFailed) {
            return
        }
        val config = KsVideoPlayConfig.Builder()
            .showLandscape(!option.vertical)
            .videoSoundEnable(!option.muted)
            .build()

        fullScreenVideoAd?.setFullScreenVideoAdInteractionListener(object :
            KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdClicked() {
                QuateRex.logger.d("${logPrefix()} onAdClicked")
                listener?.onClicked(this@KsFullVideoAd)
            }

            // Page dismiss is the only event reported as onClose; skipping and play end are just
            // logged.
            override fun onPageDismiss() {
                QuateRex.logger.d("${logPrefix()} onPageDismiss")
                listener?.onClose(this@KsFullVideoAd)
            }

            override fun onSkippedVideo() {
                QuateRex.logger.d("${logPrefix()} onSkippedVideo")
            }

            override fun onVideoPlayEnd() {
                QuateRex.logger.d("${logPrefix()} onVideoPlayEnd")
            }

            override fun onVideoPlayError(code: Int, msg: Int) {
                QuateRex.logger.e("${logPrefix()} onVideoPlayError，code = $code, msg = $msg")
            }

            // Playback start, not the show call, counts as the exposure. It saves the display
            // time, hides the loading mask that doLoad showed, and clears adReady again.
            override fun onVideoPlayStart() {
                QuateRex.logger.d("${logPrefix()} onVideoPlayStart，ECPM = ${fullScreenVideoAd?.getECPM()}")
                saveDisplayTime()
                option.loadingMask?.dismiss()
                listener?.onShow(this@KsFullVideoAd)
                adReady = false
            }
        })
        fullScreenVideoAd?.showFullScreenVideoAd(activity, config)
        adReady = false
    }

    override fun show() {
        if (isReady().not()) return
        activity?.let { showAd(it) }
    }

    override fun isReady(): Boolean {
        // Also requires the SDK to report the ad usable through isAdEnable; a null ad makes this
        // false.
        return adReady && fullScreenVideoAd?.isAdEnable == true && loadFailed.not()
    }

    /**
     * Unlike the feed ad, there is no view to detach. With the listener null, any later SDK
     * callback reports nothing.
     */
    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        fullScreenVideoAd = null
        listener = null
        adReady = false
    }

    override fun doLoad() {
        getCodeInfo(option.renderType ?: 0) { activity, codeId ->
            val posId = try {
                codeId.toLong()
            } catch (e: Exception) {
                QuateRex.logger.e("${logPrefix()} 广告位ID错误")
                callLoadFail()
                return@getCodeInfo
            }
            // 横竖屏 1表示竖屏 2表示横屏
            val orientation = if (option.vertical) 1 else 2
            startLoadTimeoutRunnable()
            // The mask is shown only when the ad will play right after loading; onVideoPlayStart
            // dismisses it.
            if (option.loadOnly.not()) {
                option.loadingMask?.show()
            }
            KsAdSDK.getLoadManager()?.loadFullScreenVideoAd(
                KsScene.Builder(posId)
                    .screenOrientation(orientation)
                    .build(),
                object : KsLoadManager.FullScreenVideoAdListener {
                    override fun onError(code: Int, msg: String?) {
                        QuateRex.logger.e("${logPrefix()} onError，code = $code, msg = $msg")
                        callLoadFail()
                        // Besides the failure, error 40003 also records a display time.
                        if (code == 40003) {
                            saveDisplayTime()
                        }
                    }

                    override fun onFullScreenVideoAdLoad(list: MutableList<KsFullScreenVideoAd?>?) {
                        QuateRex.logger.d("${logPrefix()} onFullScreenVideoAdLoad size: ${list?.size}")
                        if (list.isNullOrEmpty()) {
                            QuateRex.logger.d("${logPrefix()} 没有广告数据")
                            callLoadFail()
                            return
                        }
                        // The timeout is cancelled only for a non-empty list. list[0] may still be
                        // null, in which case isReady stays false and the null-safe calls in
                        // showAd do nothing.
                        cancelLoadTimeoutRunnable()
                        fullScreenVideoAd = list[0]
                        // There is no separate render step here: onLoad and onRenderSuccess are
                        // both reported at this point, after the show has started when loadOnly is
                        // off.
                        if (option.loadOnly) {
                            adReady = true
                        } else {
                            showAd(activity)
                        }
                        listener?.onLoad(this@KsFullVideoAd)
                        listener?.onRenderSuccess(this@KsFullVideoAd)
                    }

                    // Only logs; the ad is taken from onFullScreenVideoAdLoad.
                    override fun onFullScreenVideoResult(list: MutableList<KsFullScreenVideoAd?>?) {
                        QuateRex.logger.d("${logPrefix()} onRewardVideoResult")
                    }

                })
        }
    }
}
