/*
 * On show, clears every pending callback and message on the handler, then reports the ad through
 * onAdLoad; other events are ignored.
 */
package com.github.fendarel.ad

import android.os.Handler

class SplashAdStateListenerImpl(
        private val handler: Handler,
        private val onAdLoad: (p: AdBean<SplashAd>?) -> Unit,
        private val adBean: AdBean<SplashAd>
) : AdStateListener {

    override fun onLoadFail() {
    }

    override fun onShow() {
        handler.removeCallbacksAndMessages(null)
        onAdLoad(adBean)
    }

    override fun onDismiss() {
    }

    override fun onClicked() {
    }
}
