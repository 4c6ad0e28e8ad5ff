/*
 * Answers the Pangle SDK's privacy queries from QuateRexConfig. Each permission check mirrors a
 * config switch, identifiers and location are passed through as stored, and phone state is always
 * refused. Mediation privacy settings come from a MediationPrivacyConfigImpl built on the same
 * config.
 */
package org.nordaren.quaterex.gm

import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import org.nordaren.quaterex.QuateRexConfig

class TTCustomControllerImpl(private val config: QuateRexConfig): TTCustomController() {

    // 是否允许SDK主动使用地理位置信息
    override fun isCanUseLocation(): Boolean {
        return config.canReadLocation()
    }

    override fun getTTLocation(): LocationProvider? {
        // No location in the config yields null; otherwise the GeoInfo is wrapped in a
        // TTLocationProvider.
        val geo = config.location ?: return null
        return TTLocationProvider(geo)
    }

    // 是否允许SDK主动使用WRITE_EXTERNAL_STORAGE权限
    override fun isCanUseWriteExternal(): Boolean {
        return config.canUseStorage()
    }

    // 是否允许SDK主动使用手机硬件参数，如：imei
    override fun isCanUsePhoneState(): Boolean {
        return false
    }

    // 是否允许SDK主动使用ACCESS_WIFI_STATE权限获取WiFi状态下的mac地址信息
    override fun isCanUseWifiState(): Boolean {
        return config.canReadMacAddress()
    }

    // 获取mac地址
    override fun getMacAddress(): String? {
        return config.macAddress
    }

    // 获取oaid
    override fun getDevOaid(): String? {
        return config.oaid
    }

    // 是否允许SDK获取应用安装列表
    override fun alist(): Boolean {
        return config.canReadAppList()
    }

    // 是否允许SDK获取Android id
    override fun isCanUseAndroidId(): Boolean {
        return config.canUseAndroidId()
    }

    // 获取Android id
    override fun getAndroidId(): String? {
        return config.androidId
    }

    override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
        // A new MediationPrivacyConfigImpl is created on each call, but it reads the same config,
        // so its answers stay consistent.
        return MediationPrivacyConfigImpl(config)
    }


}
