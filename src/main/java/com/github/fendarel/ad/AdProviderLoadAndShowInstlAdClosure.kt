/*
 * Handles the outcome of choosing an interstitial ad source: it attaches a retrying
 * InstlAdStateListenerImpl and shows the ad, or reports failure. The screen flags are passed both
 * to show() and to the listener, so a retry with another source uses the same fullScreen and
 * vertical settings. The shared source list and start time let every retry fit into one timeout
 * window.
 */
package com.github.fendarel.ad

import android.app.Activity

/**
 * 插屏广告结果处理类
 */
internal class AdProviderLoadAndShowInstlAdClosure(private val loadTimeout: Int,
                                 private val fullScreen: Boolean,
                                 private val vertical: Boolean,
                                 private val listener: AdStateListener?,
                                 private val adProvider: AdProvider,
                                 private val onAdLoad: (p: AdBean<InstlAd>?) -> Unit,
                                 private val ads: MutableList<PlatformAdProvider>,
                                 private val startTime: Long,
                                 private val activity: Activity,
                                 private val force: Boolean) : (AdBean<InstlAd>?) -> Unit {
    override fun invoke(bean: AdBean<InstlAd>?) {
        if (null != bean?.ad) {
            // The listener must be in place before show(), because load success or failure for
            // this ad is reported through it.
            bean.ad.adStateListener = (InstlAdStateListenerImpl(
                    onAdLoad,
                    bean,
                    listener,
                    ads,
                    startTime,
                    loadTimeout,
                    adProvider,
                    activity,
                    fullScreen,
                    vertical,
                    force
            ))
            bean.ad.loadTimeoutMillis = loadTimeout.toLong()
            // Unlike the banner path, the ad is started with show() and not load(), using the
            // flags kept in this closure.
            bean.ad.show(fullScreen, vertical)
        } else {
            // This is reached when no source could supply an ad, so the failure goes straight to
            // the caller.
            listener?.onLoadFail()
            adProvider.logger.e("InstlAd加载失败")

        }
    }

}
