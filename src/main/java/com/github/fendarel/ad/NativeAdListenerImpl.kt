/*
 * Wraps the caller's native ad listener, forwarding every event and adding timed retry on failure.
 * onLoad reports the bean to onAdLoad before passing the ad list on. onFail destroys the failed ad
 * and removes its provider from the shared list. It then either requests the same width and count
 * again from the remaining sources through AdProvider, or gives up once the shared timeout window
 * has passed.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.view.View

class NativeAdListenerImpl(
        private val onAdLoad: (p: AdBean<NativeAd>?) -> Unit,

        private val adBean: AdBean<NativeAd>,
        private val listener: NativeAd.Listener,
        private val ads: MutableList<PlatformAdProvider>,
        private val startTime: Long,
        private val loadTimeout: Int,
        private val adProvider: AdProvider,
        private val activity: Activity,
        private val width: Int,
        private val force: Boolean,
        private val count: Int
) : NativeAd.Listener {

    override fun onLoad(list: List<NativeAd.Ad>) {
        // onAdLoad receives the bean, not the list. The caller still receives the loaded ads
        // through listener.onLoad.
        onAdLoad(adBean)
        listener.onLoad(list)
    }

    /**
     * Cached notifications are passed through unchanged and have no effect on the retry state.
     */
    override fun onCached(ad: NativeAd.Ad) {
        listener.onCached(ad)
    }

    override fun onFail() {
        adBean.ad?.destroy()
        // Each failure shrinks the list by one provider, so retries move through the remaining
        // sources.
        ads.remove(adBean.provider)
        val time = System.currentTimeMillis()
        // For example, with start 0 and timeout 3000, a failure at 2999 retries and a failure at
        // 3000 reports onFail.
        if (time - startTime < loadTimeout) {
            adProvider.loadAndShowNativeAd(ads, startTime, activity, width, force, count, loadTimeout, onAdLoad, listener)
        } else {
            listener.onFail()
            adProvider.logger.e("NativeAd加载失败")
        }
    }

    override fun onClosed(adView: View) {
        listener.onClosed(adView)
    }

    override fun onClicked(adView: View) {
        listener.onClicked(adView)
    }

    override fun onShow(adView: View) {
        listener.onShow(adView)
    }

}
