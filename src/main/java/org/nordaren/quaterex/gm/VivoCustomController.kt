/*
 * Answers the vivo SDK's privacy queries. Personalized ads, location, Android ID and app list
 * follow provider.config, while MAC, phone state and IMSI are always refused. The OAID comes from
 * the constructor.
 */
package org.nordaren.quaterex.gm

import com.vivo.mobilead.model.VCustomController
import com.vivo.mobilead.model.VLocation

class VivoCustomController(private val provider: GroMoreAdProvider, private val oaid: String) : VCustomController() {

    override fun getOaid(): String {
        return oaid
    }

    override fun isCanPersonalRecommend(): Boolean {
        // The config flag is passed through directly, with no inversion, unlike isLimitPersonalAds
        // in MediationPrivacyConfigImpl.
        return provider.config.isPersonalAdsEnabled
    }

    override fun isCanUseLocation(): Boolean {
        return provider.config.canReadLocation()
    }

    override fun isCanUseMac(): Boolean {
        return false
    }

    override fun isCanUseAndroidId(): Boolean {
        return provider.config.canUseAndroidId()
    }

    override fun isCanUseApplist(): Boolean {
        return provider.config.canReadAppList()
    }

    override fun isCanUsePhoneState(): Boolean {
        return false
    }

    override fun getLocation(): VLocation? {
        // Returns null when the config has no location.
        val geo = provider.config.location ?: return null
        return VLocation(geo.longitude, geo.latitude)
    }

    override fun isCanUseImsi(): Boolean {
        return false
    }
}
