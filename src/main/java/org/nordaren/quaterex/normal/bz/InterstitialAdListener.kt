package org.nordaren.quaterex.normal.bz

import androidx.activity.ComponentActivity
import org.nordaren.quaterex.QuateRex

/**
 * 倍孜插屏广告的回调，转给插屏广告和它的监听
 */
internal class InterstitialAdListener(
    private val ad: DalriLorInterstitialAd,
    private val codeId: String,
    activity: ComponentActivity
) : com.dalrilor.fusion.InterstitialAdListener {

    override fun onAdLoaded() {
        QuateRex.logger.d("${ad.getSimpleName()} onAdLoaded，codeId = $codeId")
        ad.cancelLoadTimeoutRunnable()
        ad.adReady = true
        if (!ad.option.loadOnly) ad.show()
        ad.listener?.onLoad(ad)
    }

    override fun onAdShown() {
        ad.saveDisplayTime()
        ad.listener?.onShow(ad)
    }

    override fun onAdClick() {
        ad.listener?.onClicked(ad)
    }

    override fun onAdClosed() {
        ad.listener?.onClose(ad)
    }

    override fun onAdFailed(code: Int) {
        QuateRex.logger.e("${ad.getSimpleName()} onAdFailed，codeId = $codeId，code = $code")
        ad.callLoadFail()
    }
}
