package org.nordaren.quaterex.gm.custom.ks

import com.kwad.sdk.api.KsInterstitialAd

/**
 * 快手新插屏（以全屏视频位加载）的事件，转给GroMore全屏视频加载器
 */
class InterstitialAdInteractionListener(private val loader: KsFullVideoLoader) :
    KsInterstitialAd.AdInteractionListener {
    override fun onAdClicked() {
        loader.callFullVideoAdClick()
    }

    override fun onAdShow() {
        loader.callFullVideoAdShow()
    }

    override fun onAdClosed() {
        loader.callFullVideoAdClosed()
    }

    override fun onPageDismiss() {}

    override fun onVideoPlayError(code: Int, extra: Int) {
        loader.logE("onVideoPlayError，code = $code，extra = $extra")
        loader.callFullVideoError()
    }

    override fun onVideoPlayEnd() {
        loader.callFullVideoComplete()
    }

    override fun onVideoPlayStart() {}

    override fun onSkippedAd() {
        loader.callFullVideoSkippedVideo()
    }
}
