/*
 * Presents a view supplied by an AdViewProvider as a template-rendered native ad, returning it as
 * the express view and reporting render success without measuring it.
 */
package org.nordaren.quaterex.gm.custom.hw

import android.view.View
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd

class HwFeedExpressAd(
    private val provider: AdViewProvider
) : MediationCustomNativeAd() {
    init {
        // 设置信息流为模板渲染
        isExpressAd = true
    }

    override fun getExpressView(): View? {
        return provider.getAdView()
    }

    override fun render() {
        // 模板渲染大小
        callRenderSuccess(-1F, -2F)
    }

    /**
     * Supplies the ad view; a null result leaves getExpressView without a view.
     */
    interface AdViewProvider {
        fun getAdView(): View?
    }
}
