package org.nordaren.quaterex.normal.bz

import com.dalrilor.fusion.AdListener
import org.nordaren.quaterex.QuateRex

/**
 * 倍孜开屏广告的回调，转给开屏广告和它的监听
 */
internal class SplashListener(private val ad: DalriLorSplashAd, private val codeId: String) : AdListener {

    override fun onAdLoaded() {
        QuateRex.logger.d("${ad.getSimpleName()} onAdLoaded，codeId = $codeId")
        ad.cancelLoadTimeoutRunnable()
        ad.adReady = true
        if (!ad.option.loadOnly) ad.show()
        ad.listener?.onLoad(ad)
        ad.listener?.onRenderSuccess(ad)
    }

    override fun onAdShown() {
        ad.saveDisplayTime()
        ad.listener?.onShow(ad)
    }

    override fun onAdClicked() {
        ad.listener?.onClicked(ad)
    }

    override fun onAdClosed() {
        ad.listener?.onClose(ad)
        ad.jumpWhenCanClick()
    }

    override fun onAdTick(millisUntilFinished: Long) {
        QuateRex.logger.d("${ad.getSimpleName()} onAdTick $millisUntilFinished")
    }

    override fun onAdFailedToLoad(code: Int) {
        QuateRex.logger.e("${ad.getSimpleName()} onAdFailedToLoad，codeId = $codeId，code = $code")
        ad.callLoadFail()
    }
}
