/*
 * Loads one interstitial ad through the KsAdSDK load manager, then either shows it at once or
 * keeps it until show() is called. doLoad gets a code id from getCodeInfo, parses it to a Long,
 * starts the load timeout and sends the request. On a non-empty result it keeps the first ad,
 * cancels the timeout, attaches the interaction listener, and then either sets adReady (when
 * loadOnly) or shows the ad. Either way it notifies onLoad and then onRenderSuccess. The adReady
 * and loadFailed flags from the base class decide isReady and show, and destroy drops the ad and
 * the listener.
 */
package org.nordaren.quaterex.normal.ks

import androidx.activity.ComponentActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalInterstitialAd
import org.nordaren.quaterex.option.InterstitialAdOption

internal class KsInterstitialAd(
    activity: ComponentActivity,
    option: InterstitialAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalInterstitialAd(activity, option, app, listener) {

    /**
     * Holds the first ad from the latest successful load; it is null before that and after
     * destroy.
     */
    private var interstitialAd: com.kwad.sdk.api.KsInterstitialAd? = null

    override fun isReady(): Boolean {
        // adReady is set only on the loadOnly path and is cleared by showAd, so an ad that was
        // shown straight after loading, or already shown, reports not ready.
        return adReady && interstitialAd != null && !loadFailed
    }

    override fun show() {
        if (isReady()) {
            // Does nothing when the ad is not ready or the activity is null.
            activity?.apply { showAd(this) }
        }
    }

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        interstitialAd = null
        listener = null
        adReady = false
    }

    private fun showAd(activity: ComponentActivity) {
        if (loadFailed) {
            return
        }
        // The ad plays landscape unless option.vertical is set, and with sound unless option.muted
        // is set.
        val videoPlayConfig = KsVideoPlayConfig.Builder()
            .showLandscape(!option.vertical)
            .videoSoundEnable(!option.muted)
            .build()
        interstitialAd?.showInterstitialAd(activity, videoPlayConfig)
        // Clearing adReady stops a second show() from replaying the same ad.
        adReady = false
    }

    override fun doLoad() {
        // A missing renderType falls back to 0.
        getCodeInfo(option.renderType ?: 0) { activity, codeId ->
            var id = 0L
            try {
                // A non-numeric code id such as "abc" throws here, so the load is marked failed
                // and no request is sent.
                id = codeId.toLong()
            } catch (e: Exception) {
                QuateRex.logger.e("${logPrefix()} 广告位ID错误")
                callLoadFail()
                return@getCodeInfo
            }
            val orientation = if (option.vertical) {
                1
            } else {
                2
            }
            // The timeout starts before the request and is cancelled below only when a non-empty
            // list arrives.
            startLoadTimeoutRunnable()
            KsAdSDK.getLoadManager()
                ?.loadInterstitialAd(
                    KsScene.Builder(id).screenOrientation(orientation).build(),
                    object : KsLoadManager.InterstitialAdListener {
                        override fun onError(code: Int, msg: String?) {
                            QuateRex.logger.e("${logPrefix()} onError，code = $code，msg = $msg")
                            callLoadFail()
                            // For error code 40003, saveDisplayTime is also called after the
                            // failure is reported.
                            if (code == 40003) {
                                saveDisplayTime()
                            }
                        }

                        override fun onInterstitialAdLoad(list: MutableList<com.kwad.sdk.api.KsInterstitialAd>?) {
                            if (list.isNullOrEmpty()) {
                                QuateRex.logger.e("${logPrefix()} 没有广告数据")
                                callLoadFail()
                                return
                            }
                            cancelLoadTimeoutRunnable()
                            // Only the first ad in the list is used; any others are ignored.
                            list[0].apply {
                                interstitialAd = this
                                QuateRex.logger.d("${logPrefix()} onInterstitialAdLoad，ecpm = ${getECPM()}")
                                // 设置广告交互监听
                                setAdInteractionListener(KsInterstitialInteractionListener(
                                    this@KsInterstitialAd
                                ))
                                if (option.loadOnly) {
                                    adReady = true
                                } else {
                                    showAd(activity)
                                }
                                // onLoad and onRenderSuccess fire in both modes; in immediate mode
                                // they come after showAd has been called.
                                listener?.onLoad(this@KsInterstitialAd)
                                listener?.onRenderSuccess(this@KsInterstitialAd)
                            }
                        }

                        override fun onRequestResult(count: Int) {
                            QuateRex.logger.d("${logPrefix()} onRequestResult，求填充个数 = $count")
                        }
                    })
        }
    }
}
