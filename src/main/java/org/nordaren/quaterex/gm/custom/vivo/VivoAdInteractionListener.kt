/*
 * Relays a loaded vivo splash ad's display callbacks to the owning VivoSplashLoader, logging each
 * and forwarding click, show, skip and countdown end.
 */
package org.nordaren.quaterex.gm.custom.vivo

import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.splash.pro.VSplashAd

class VivoAdInteractionListener(private val loader: VivoSplashLoader) :
    VSplashAd.AdInteractionListener {
    override fun onAdClick() {
        loader.logD("onAdClick")
        loader.callSplashAdClicked()
    }

    /**
     * A failure here is only logged and reaches no loader callback.
     */
    override fun onAdFailed(vivoAdError: VivoAdError?) {
        loader.logE("onAdFailed，code = ${vivoAdError?.code}，msg = ${vivoAdError?.msg}")
    }

    override fun onAdShow() {
        loader.logD("onAdShow")
        loader.callSplashAdShow()
    }

    override fun onAdSkip() {
        loader.logD("onAdSkip")
        loader.callSplashAdSkip()
    }

    override fun onAdTimeOver() {
        loader.logD("onAdTimeOver")
        // The countdown running out is reported as a dismiss.
        loader.callSplashAdDismiss()
    }
}
