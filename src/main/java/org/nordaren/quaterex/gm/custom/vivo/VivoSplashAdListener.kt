/*
 * Receives the vivo load result for VivoSplashLoader. Either outcome first cancels the loader's
 * timeout and then reports failure or success. On success it also stores the ad and attaches the
 * display-time listener.
 */
package org.nordaren.quaterex.gm.custom.vivo

import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.splash.pro.ProVivoSplashAdListener
import com.vivo.mobilead.unified.splash.pro.VSplashAd

class VivoSplashAdListener(private val loader: VivoSplashLoader) : ProVivoSplashAdListener {
    override fun onAdFailed(e: VivoAdError?) {
        loader.logE("onAdFailed，code = ${e?.code}，msg = ${e?.msg}")
        loader.cancelTimeoutRunnable()
        // Missing error fields fall back to code 1001 and a default message.
        loader.callSuperLoadFail(e?.code ?: 1001, e?.msg ?: "加载失败")
    }

    override fun onAdLoadSuccess(ad: VSplashAd?) {
        loader.logD("onAdLoadSuccess，ecpm = ${ad?.price}")
        loader.cancelTimeoutRunnable()
        loader.ad = ad
        ad?.setSplashInteractionListener(VivoAdInteractionListener(loader))
        if (loader.isClientBidding) {
            // A null price throws at !! and is caught, so a null or negative price reports 0.0.
            val ecpm = try {
                val v = ad?.price?.toDouble()!!
                if (v < 0) 0.0 else v
            } catch (_: Throwable) {
                0.0
            }
            loader.callSuperLoadSuccess(ecpm)
        } else {
            loader.callSuperLoadSuccess()
        }
    }
}
