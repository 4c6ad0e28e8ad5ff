/*
 * Supplies GroMore mediation privacy settings from QuateRexConfig. Personal ads are limited when
 * the config disables them, programmatic ads follow its flag, the app list is reduced to package
 * names, and OAID use is refused.
 */
package org.nordaren.quaterex.gm

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import org.nordaren.quaterex.QuateRexConfig

class MediationPrivacyConfigImpl(private val config: QuateRexConfig): MediationPrivacyConfig() {

    override fun isLimitPersonalAds(): Boolean {
        // 是否关闭穿山甲「个性化广告」功能
        return !config.isPersonalAdsEnabled
    }

    override fun isProgrammaticRecommend(): Boolean {
        // 是否开启穿山甲「程序化广告」功能
        return config.isProgrammaticAdsEnabled
    }

    override fun getCustomAppList(): List<String>? {
        // 应用列表
        return config.installPackageInfoList?.map {
            it.packageName
        }
    }

    override fun isCanUseOaid(): Boolean {
        return false
    }
}
