/*
 * Handles the outcome of choosing a banner ad source: for a usable ad, it wires up a retrying
 * listener and starts the load; otherwise it reports failure at once. The attached
 * BannerAdStateListenerImpl receives the same source list, start time, timeout and container. A
 * later load failure can therefore call AdProvider.loadAndShowBannerAd again with the remaining
 * sources, all within the original time window.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.view.ViewGroup

/**
 * 横幅广告加载结果处理
 */
internal class AdProviderLoadAndShowBannerAdClosure(private val loadTimeout: Int,
                                  private val listener: AdStateListener?,
                                  private val adProvider: AdProvider,
                                  private val onAdLoad: (p: AdBean<BannerAd>?) -> Unit,
                                  private val ads: MutableList<PlatformAdProvider>,
                                  private val startTime: Long,
                                  private val activity: Activity,
                                  private val container: ViewGroup,
                                  private val force: Boolean) : (AdBean<BannerAd>?) -> Unit {

    override fun invoke(bean: AdBean<BannerAd>?) {
        // A null bean and a bean whose ad is null are treated alike, as a final failure with no
        // retry.
        if (null != bean?.ad) {
            // The listener is set before load() so that load results reach the retry logic.
            bean.ad.adStateListener = (
                    BannerAdStateListenerImpl(
                            onAdLoad,
                            bean,
                            listener,
                            ads,
                            startTime,
                            loadTimeout,
                            adProvider,
                            activity,
                            container,
                            force
                    )
            )
            // The same value is used as milliseconds by the listener when it compares elapsed time
            // against it.
            bean.ad.loadTimeoutMillis = loadTimeout.toLong()
            bean.ad.load()

        } else {
            // No listener is attached at this point, so this is the only failure report for this
            // attempt.
            listener?.onLoadFail()
            adProvider.logger.e("BannerAd加载失败")
        }

    }

}
