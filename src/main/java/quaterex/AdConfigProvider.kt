package quaterex

import android.content.pm.PackageInfo
import org.nordaren.quaterex.bean.GeoInfo
import org.nordaren.quaterex.bean.QuateRexData

/**
 * 应用提供给 MKMP 的广告相关配置（InitDataProvider.adConfig()），返回 null 表示使用 MKMP 的默认值
 */
interface AdConfigProvider {
    fun getExtraInfo(): String?
    fun isPassValid(): Boolean?
    fun isAndroidIdMissing(): Boolean?
    fun shouldShowAd(): Boolean?
    fun isPersonalAdsEnabled(): Boolean?
    fun getVersion(): String?
    fun getDoubleValue(key: String?, subKey: String?): Double? = null
    fun oldVerClientId(): Boolean?
    fun getAndroidId(): String?
    fun getLocation(): GeoInfo?
    fun getWxAppId(): String?
    fun getDeviceId(): String?
    fun cache(): Boolean?
    fun isWxInstalled(): Boolean?
    fun isHostAppVerLtV6825(): Boolean?
    fun getInstalledPackages(): List<PackageInfo>?
    fun getExtraFlag(): Boolean?
    fun getGroMoreConfig(appId: String, sdkVersion: String): String?
    fun isAdVerLtV4826(): Boolean?
    fun getSecondaryFlag(): Boolean?
    fun canShowAd(): Boolean?
    fun canUseStorage(): Boolean?
    fun getAdData(): QuateRexData?
    fun getMacAddress(): String?
    fun getOaid(): String?
    fun isAdEnabled(): Boolean? = null
    fun getChannelId(): String? = null
    fun isLocationAllowed(): Boolean? = null
    fun isMarketingEnabled(): Boolean? = null
    fun isAnalyticsEnabled(): Boolean? = null
    fun convertCurrency(from: String, to: String): Double? = null
}
