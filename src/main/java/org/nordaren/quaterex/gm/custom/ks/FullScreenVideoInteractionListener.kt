package org.nordaren.quaterex.gm.custom.ks

import com.kwad.sdk.api.KsFullScreenVideoAd

/**
 * 快手全屏视频的播放事件，转给GroMore全屏视频加载器
 */
class FullScreenVideoInteractionListener(private val loader: KsFullVideoLoader) :
    KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdClicked() {
        loader.callFullVideoAdClick()
    }

    override fun onPageDismiss() {
        loader.callFullVideoAdClosed()
    }

    override fun onVideoPlayError(code: Int, extra: Int) {
        loader.logE("onVideoPlayError，code = $code，extra = $extra")
        loader.callFullVideoError()
    }

    override fun onVideoPlayEnd() {
        loader.callFullVideoComplete()
    }

    override fun onVideoPlayStart() {
        loader.callFullVideoAdShow()
    }

    override fun onSkippedVideo() {
        loader.callFullVideoSkippedVideo()
    }
}
