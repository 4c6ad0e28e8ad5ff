/*
 * Relays banner ad events to the caller's optional listener and adds timed retry on load failure.
 * On success it first reports the bean through onAdLoad, then notifies the listener. On failure it
 * destroys the ad and drops its provider from the shared list, then retries with the remaining
 * sources while the original start time is still within loadTimeout.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.view.ViewGroup

class BannerAdStateListenerImpl(
        private val onAdLoad: (p: AdBean<BannerAd>?) -> Unit,
        private val adBean: AdBean<BannerAd>,
        private val listener: AdStateListener?,
        private val ads: MutableList<PlatformAdProvider>,
        private val startTime: Long,
        private val loadTimeout: Int,
        private val adProvider: AdProvider,
        private val activity: Activity,
        private val container: ViewGroup,
        private val force: Boolean
) : AdStateListener {

    override fun onLoad() {
        // onAdLoad runs before the caller's onLoad, so the chosen bean is recorded before the
        // caller reacts.
        onAdLoad(adBean)
        listener?.onLoad()
    }

    override fun onLoadFail() {
        adBean.ad?.destroy()
        // Removing the provider from the shared list stops the retry from picking the same source
        // again.
        ads.remove(adBean.provider)
        val time = System.currentTimeMillis()
        // startTime is never reset, so the whole retry chain shares one window. For example, with
        // start 1000 and timeout 5000, a failure at 4000 retries, while a failure at 6500 ends the
        // chain.
        if (time - startTime < loadTimeout) {
            adProvider.loadAndShowBannerAd(ads, startTime, activity, container, force, loadTimeout, onAdLoad, listener)
        } else {
            listener?.onLoadFail()
            adProvider.logger.e("BannerAd加载失败")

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
