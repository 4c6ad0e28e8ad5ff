/*
 * Handles the outcome of choosing a native ad source: it attaches a retrying NativeAdListenerImpl
 * and asks the ad for count items, or reports failure. The caller's listener here is non-null, so
 * failure is always delivered. Width and count travel into the listener, so a retry through
 * AdProvider.loadAndShowNativeAd asks the next source for the same layout and number of ads.
 */
package com.github.fendarel.ad

import android.app.Activity

/**
 * 原生广告结果处理类
 */
internal class AdProviderLoadAndShowNativeAdClosure(private val loadTimeout: Int,
                                  private val count: Int,
                                  private val listener: NativeAd.Listener,
                                  private val adProvider: AdProvider,
                                  private val onAdLoad: (p: AdBean<NativeAd>?) -> Unit,
                                  private val ads: MutableList<PlatformAdProvider>,
                                  private val startTime: Long,
                                  private val activity: Activity,
                                  private val width: Int,
                                  private val force: Boolean) : (AdBean<NativeAd>?) -> Unit {
    override fun invoke(bean: AdBean<NativeAd>?) {
        if (null != bean?.ad) {
            // The wrapper forwards all events to the caller's listener. It steps in only on
            // failure, to retry with the remaining sources.
            bean.ad.listener = (
                    NativeAdListenerImpl(
                            onAdLoad,
                            bean,
                            listener,
                            ads,
                            startTime,
                            loadTimeout,
                            adProvider,
                            activity,
                            width,
                            force,
                            count
                    )
            )
            bean.ad.loadTimeoutMillis = loadTimeout.toLong()
            // count is passed directly to load(). The same count is kept in the listener for any
            // retry.
            bean.ad.load(count)

        } else {
            // Native failures use onFail rather than onLoadFail, to match the NativeAd.Listener
            // contract.
            listener.onFail()
            adProvider.logger.e("NativeAd加载失败")
        }
    }

}
