/*
 * Relays interstitial ad events to the caller's optional listener and retries on load failure. A
 * successful load reports the bean through onAdLoad and then calls the listener's onLoad. A failed
 * load destroys this ad and removes its provider from the shared list. If elapsed time since the
 * first attempt is below loadTimeout, it asks AdProvider for another interstitial with the same
 * flags; otherwise it reports failure.
 */
package com.github.fendarel.ad

import android.app.Activity

class InstlAdStateListenerImpl(
        private val onAdLoad: (p: AdBean<InstlAd>?) -> Unit,
        private val adBean: AdBean<InstlAd>,
        private val listener: AdStateListener?,
        private val ads: MutableList<PlatformAdProvider>,
        private val startTime: Long,
        private val loadTimeout: Int,
        private val adProvider: AdProvider,
        private val activity: Activity,
        private val fullScreen: Boolean,
        private val vertical: Boolean,
        private val force: Boolean
) : AdStateListener {

    override fun onLoad() {
        onAdLoad(adBean)
        listener?.onLoad()
    }

    override fun onLoadFail() {
        // The failed ad is destroyed before the retry, so only the next source's ad stays alive.
        adBean.ad?.destroy()
        ads.remove(adBean.provider)
        val time = System.currentTimeMillis()
        // The elapsed time is measured from the chain's first start, not from this source's own
        // start.
        if (time - startTime < loadTimeout) {
            adProvider.loadAndShowInstlAd(ads, startTime, activity, fullScreen, vertical, force, loadTimeout, onAdLoad, listener)
        } else {
            listener?.onLoadFail()
            adProvider.logger.e("InstlAd加载失败")
        }
    }

    override fun onShow() {
        listener?.onShow()
    }

    override fun onDismiss() {
        listener?.onDismiss()
    }

    override fun onClicked() {
        listener?.onClicked()
    }


}
