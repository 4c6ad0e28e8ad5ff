/*
 * Answers the Kuaishou SDK's privacy questions from provider.config. Permission checks mirror the
 * config's switches, and identifiers fall back to an empty string when unset. Location is
 * converted into both an Android Location and a KsLocation, and phone state is always refused.
 */
package org.nordaren.quaterex.gm

import android.location.Location
import com.kwad.sdk.api.KsCustomController
import com.kwad.sdk.api.KsLocation

class KsCustomControllerImpl(private val provider: GroMoreAdProvider) : KsCustomController() {

    override fun getAndroidId(): String {
        // The override returns a non-null String, so a missing value becomes empty.
        return provider.config.androidId ?: ""
    }

    override fun getMacAddress(): String {
        return provider.config.macAddress ?: ""
    }

    override fun getOaid(): String {
        return provider.config.oaid ?: ""
    }

    // 是否允许SDK主动使用地理位置信息
    override fun canReadLocation(): Boolean {
        return provider.config.canReadLocation()
    }

    // 是否允许SDK主动使用ACCESS_WIFI_STATE权限
    override fun canUseMacAddress(): Boolean {
        return provider.config.canReadMacAddress()
    }

    // 是否允许SDK主动使用外部存储权限
    override fun canUseStoragePermission(): Boolean {
        return provider.config.canUseStorage()
    }

    // 是否允许SDK读取已安装应用列表
    override fun canReadInstalledPackages(): Boolean {
        return provider.config.canReadAppList()
    }

    // 未提供oaid时允许SDK自行获取
    override fun canUseOaid(): Boolean {
        // True only when config.oaid is null or blank, so an OAID supplied in the config stops the
        // SDK from fetching its own.
        return provider.config.oaid.isNullOrBlank()
    }

    override fun getInstalledPackages(): List<String>? {
        // Null when the config has no package list; otherwise only package names are passed on.
        return provider.config.installPackageInfoList?.map {
            it.packageName
        }
    }

    override fun canUsePhoneState(): Boolean {
        return false
    }

    override fun getLocation(): Location? {
        val geo = provider.config.location ?: return null
        return Location("gps").apply {
            latitude = geo.latitude
            longitude = geo.longitude
            // Seconds become milliseconds, so 5 turns into 5000.
            time = geo.secondsTimestamp * 1000L
        }
    }

    override fun getKsLocation(): KsLocation? {
        val geo = provider.config.location ?: return null
        return KsLocation(geo.latitude, geo.longitude)
    }
}
