/*
 * Handles the outcome of choosing a reward video source. It attaches a retrying
 * RewardVideoAdStateListenerImpl and calls loadAndShow, or reports failure to the optional
 * callback. The loading dialog and orientation are passed into the listener, so a retry through
 * AdProvider.loadAndShowRewardVideoAd reuses them. The source list and start time are shared
 * across all attempts.
 */
package com.github.fendarel.ad

import android.app.Activity

/**
 * 激励广告处理类
 */

internal class AdProviderLoadAndShowRewardVideoAdClosure(private val callback: RewardVideoAd.Callback?,
                                       private val loadTimeout: Int,
                                       private val vertical: Boolean,
                                       private val ads: MutableList<PlatformAdProvider>,
                                       private val startTime: Long,
                                       private val adProvider: AdProvider,
                                       private val activity: Activity,
                                       private val loadDialog: ILoadingDialog,
                                       private val force: Boolean) : (AdBean<RewardVideoAd>?) -> Unit {
    override fun invoke(bean: AdBean<RewardVideoAd>?) {
        // Without an ad there is nothing to pass to the callback, so onLoadFail receives null
        // here.
        if (null == bean?.ad) {
            callback?.onLoadFail(null)
        } else {
            // Both the timeout and the listener are set before loadAndShow, so their order
            // relative to each other does not matter.
            bean.ad.loadTimeoutMillis = loadTimeout.toLong()
            bean.ad.adStateListener = (
                    RewardVideoAdStateListenerImpl(
                            bean,
                            callback,
                            ads,
                            startTime,
                            loadTimeout,
                            adProvider,
                            activity,
                            loadDialog,
                            vertical,
                            force
                    )
            )
            // A single call both loads and shows the ad. Load outcomes come back through the
            // listener set just above.
            bean.ad.loadAndShow(vertical)
        }
    }

}
