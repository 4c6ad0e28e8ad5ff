package org.nordaren.quaterex.normal.ks

import org.nordaren.quaterex.QuateRex

/**
 * 快手插屏广告的交互回调，转给插屏广告和它的监听
 */
internal class KsInterstitialInteractionListener(private val ad: KsInterstitialAd) :
    com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener {

    override fun onAdClicked() {
        ad.listener?.onClicked(ad)
    }

    override fun onAdShow() {
        ad.saveDisplayTime()
        ad.listener?.onShow(ad)
    }

    override fun onAdClosed() {
        ad.listener?.onClose(ad)
    }

    override fun onPageDismiss() {}

    override fun onVideoPlayError(code: Int, extra: Int) {
        QuateRex.logger.e("${ad.getSimpleName()} onVideoPlayError，code = $code，extra = $extra")
    }

    override fun onVideoPlayEnd() {}

    override fun onVideoPlayStart() {}

    override fun onSkippedAd() {}
}
