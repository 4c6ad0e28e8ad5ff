/*
 * Initializes the ads SDK for the mediation provider. init expects a GroMoreAdProvider and applies
 * its personalization setting and the currency to the global request options. It then initializes
 * with the provider's application and reports success straight away.
 */
package org.nordaren.quaterex.gm.custom.hw

import com.huawei.hms.ads.HwAds
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.InitCallback
import org.nordaren.quaterex.base.AdProvider
import org.nordaren.quaterex.base.AdnAdapter
import org.nordaren.quaterex.gm.GroMoreAdProvider

internal class HwAdapter : AdnAdapter {
    override fun getSDKVersion(): String {
        return HwAds.getSDKVersion()
    }

    override fun init(provider: AdProvider, callback: InitCallback) {
        // Any other provider type makes this cast throw ClassCastException.
        val groMoreProvider = provider as GroMoreAdProvider
        // 根据个性化广告开关更新请求参数
        HwAds.setRequestOptions(HwAds.getRequestOptions().toBuilder()
            .setNonPersonalizedAd(if (groMoreProvider.config.isPersonalAdsEnabled) 0 else 1)
            .setHwNonPersonalizedAd(if (groMoreProvider.config.isPersonalAdsEnabled) 0 else 1)
            .setCur(listOf("CNY"))
            .build())
        // Request options are updated before init; with personalized ads enabled both
        // non-personalized flags are 0, otherwise 1.
        HwAds.init(groMoreProvider.application)
        // Success is reported without waiting for any init result.
        callback.onInitComplete(true)
        QuateRexManager.logger.d("华为SDK初始化成功")
    }
}
