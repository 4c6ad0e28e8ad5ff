/*
 * Wraps an already-created view as an express native ad whose render() reports success at once.
 */
package org.nordaren.quaterex.gm.custom.bz

import android.view.View

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd

class BzFeedExpressAd(private val adView: View) : MediationCustomNativeAd() {

    init {
        setExpressAd(true)
    }

    override fun getExpressView() = adView

    override fun render() {
        callRenderSuccess(-1f, -2f)
    }
}
