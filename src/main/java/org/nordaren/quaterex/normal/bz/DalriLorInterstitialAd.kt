/*
 * Loads and shows an SDK interstitial over the host activity. doLoad resolves a code id, builds
 * the InterstitialAd with callbacks routed to InterstitialAdListener, arms the load timeout and
 * starts loading; show() displays it later, and destroy() releases the SDK ad and the listener.
 */
package org.nordaren.quaterex.normal.bz

import androidx.activity.ComponentActivity

import com.dalrilor.fusion.InterstitialAd

import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalInterstitialAd
import org.nordaren.quaterex.option.InterstitialAdOption

/**
 * Interstitial ad backed by the DalriLor SDK; readiness needs both the local adReady flag and the
 * SDK's own loaded state.
 */
class DalriLorInterstitialAd(
    activity: ComponentActivity,
    option: InterstitialAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalInterstitialAd(activity, option, app, listener) {

    /**
     * BeiZis - 插屏广告实例
     */
    private var interstitialAd: InterstitialAd? = null

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        interstitialAd?.destroy()
        interstitialAd = null
        adReady = false
        listener = null
    }

    override fun isReady(): Boolean {
        // A null interstitialAd makes the safe call yield null, so `== true` is false and an
        // absent ad is never ready.
        return adReady
                && interstitialAd?.isLoaded() == true
                && !loadFailed
    }

    override fun show() {
        // Nothing is shown once the activity reference is gone.
        if (isReady()) activity?.let { showAd(it) }
    }

    private fun showAd(activity: ComponentActivity) {
        if (loadFailed) return
        interstitialAd?.showAd(activity)
        // Cleared so one load cannot be shown twice through show().
        adReady = false
    }

    override fun doLoad() {
        // The old instance is destroyed before reassignment, so a reload leaves no earlier SDK ad
        // alive.
        interstitialAd?.destroy()
        val key = option.renderType ?: 0
        getCodeInfo(key) { theActivity, codeId ->
            interstitialAd = InterstitialAd(
                theActivity,
                codeId,
                InterstitialAdListener(this, codeId, theActivity),
                5000,
                0
            )
            // The version is set on the new instance before loadAd, and the timeout starts just
            // before the load request.
            interstitialAd!!.setAdVersion(1)
            startLoadTimeoutRunnable()
            interstitialAd!!.loadAd()
        }

    }
}
