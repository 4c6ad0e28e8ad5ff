/*
 * Watches a reward video ad's load and show events on behalf of an optional caller callback. A
 * load failure destroys the ad and drops its provider. It then retries through
 * AdProvider.loadAndShowRewardVideoAd while time remains, reusing the loading dialog and
 * orientation. Showing attaches the callback to the ad itself; dismiss and click events are
 * ignored here.
 */
package com.github.fendarel.ad

import android.app.Activity

class RewardVideoAdStateListenerImpl(
        private val adBean: AdBean<RewardVideoAd>,
        private val callback: RewardVideoAd.Callback?,
        private val ads: MutableList<PlatformAdProvider>,
        private val startTime: Long,
        private val loadTimeout: Int,
        private val adProvider: AdProvider,
        private val activity: Activity,
        private val loadDialog: ILoadingDialog,
        private val vertical: Boolean,
        private val force: Boolean
) : AdStateListener {

    override fun onLoadFail() {
        // The shared list loses this provider before any retry, so the next attempt picks among
        // the rest.
        adBean.ad?.destroy()
        ads.remove(adBean.provider)
        val time = System.currentTimeMillis()
        if (time - startTime < loadTimeout) {
            adProvider.loadAndShowRewardVideoAd(ads, startTime, activity, loadDialog, vertical, force, loadTimeout, callback)
        } else {
            // Once the window has passed, the callback receives this source's ad object, on which
            // destroy() was called above.
            callback?.onLoadFail(adBean.ad)
        }
    }

    override fun onShow() {
        // The callback is handed to the ad only when it shows. Apart from the final load failure,
        // this listener sends nothing else to it.
        adBean.ad?.callback = callback
    }

    /**
     * Dismiss and click are received here but not forwarded anywhere.
     */
    override fun onDismiss() {
    }

    override fun onClicked() {
    }


}
