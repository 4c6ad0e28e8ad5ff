/*
 * Wraps a provider-supplied view as an express mediation native ad. It is marked express when
 * constructed, render reports success at once, and each getExpressView call asks the provider
 * again.
 */
package org.nordaren.quaterex.gm.custom.vivo

import androidx.annotation.NonNull
import android.view.View
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd

class VivoFeedExpressAd(@NonNull private val provider: AdViewProvider) :
    MediationCustomNativeAd() {

    init {
        setExpressAd(true)
    }

    override fun getExpressView(): View = provider.getAdView()

    override fun render() {
        callRenderSuccess(-1f, -2f)
    }

    interface AdViewProvider {
        @NonNull
        fun getAdView(): View
    }
}
