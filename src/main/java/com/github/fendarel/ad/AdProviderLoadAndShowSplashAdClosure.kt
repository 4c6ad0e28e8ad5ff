/*
 * Acts as the callback run once a splash ad has loaded. With no ad it ends the flow through
 * onFinish. Otherwise it attaches a state listener and shows the ad, handing every captured
 * setting on to the closure that handles the show result.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.os.Handler
import android.view.ViewGroup

/**
 * 开屏广告加载完回调的时机，包括广告资源加载是否成功
 */
internal class AdProviderLoadAndShowSplashAdClosure(
    private val onFinish: () -> Unit,
    private val handler: Handler,
    private val onAdLoad: (AdBean<SplashAd>?) -> Unit,
    private val container: ViewGroup,
    private val ads: MutableList<PlatformAdProvider>,
    private val startTime: Long,
    private val timeout: Int,
    private val adProvider: AdProvider,
    private val activity: Activity,
    private val height: Int,
    private val force: Boolean
) : (AdBean<SplashAd>?) -> Unit {

    override fun invoke(bean: AdBean<SplashAd>?) {
        // A null bean and a bean whose ad is null take the same path.
        val ad = bean?.ad
        if (ad == null) {
            onFinish()
        } else {
            // This branch is reached only when bean was non-null, because ad was read from it.
            ad.adStateListener = SplashAdStateListenerImpl(handler, onAdLoad, bean!!)
            ad.show(AdProviderShowSplashAdResultClosure(onFinish, container, bean, ads, startTime, timeout,
                adProvider, handler, activity, height, force, onAdLoad))
        }
        return
    }

}
