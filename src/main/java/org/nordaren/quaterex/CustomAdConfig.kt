/*
 * Host-supplied switches and device values for the ad layer. Every member except canInit has a
 * default that returns null, which leaves the choice undecided rather than false, so an
 * implementer overrides only what it wants to control. Permission-style queries pair with value
 * getters (location, MAC address, OAID, IMEI, Android ID, installed packages), so the host can
 * supply the data itself.
 */
package org.nordaren.quaterex

import android.content.pm.PackageInfo
import org.nordaren.quaterex.bean.QuateRexData
import org.nordaren.quaterex.bean.GeoInfo

interface CustomAdConfig {
    val isProgrammaticAdsEnabled: Boolean?
        get() = null
    val isPersonalAdsEnabled: Boolean?
        get() = null
    /**
     * The only member without a default, so every implementation must answer it, though the type
     * still allows null.
     */
    fun canInit():Boolean?
    /**
     * 是否允许SDK主动使用地理位置信息
     */
    fun canReadLocation(): Boolean? {
        return null
    }

    /**
     * 地理位置信息
     */
    fun getLocation(): GeoInfo? {
        return null
    }

    /**
     * 是否允许读取mac地址
     */
    fun canReadMacAddress(): Boolean? {
        return null
    }

    /**
     * mac地址
     */
    fun getMacAddress():String?{
        return null
    }

    /**
     * 是否允许使用存储
     */
    fun canUseStorage(): Boolean? {
        return null
    }

    /**
     * oaid
     */
    fun getOaid(): String? {
        return null
    }

    /**
     * 是否允许主动获取app list
     */
    fun canReadAppList(): Boolean? {
        return null
    }

    /**
     * 获取已安装的应用列表
     */
    fun getInstallPackageInfoList(): List<PackageInfo>? {
        return null
    }

    /**
     * 是否允许安装包
     */
    fun canInstallPackage(): Boolean? {
        return null
    }

    /**
     * imei
     */
    fun getImei(): String? {
        return null
    }

    /**
     * 是否允许摇动
     */
    fun shakable(): Boolean? {
        return null
    }

    /**
     * 允许获取android_id
     */
    fun canUseAndroidId(): Boolean? {
        return null
    }

    /**
     * android_id
     */
    fun getAndroidId(): String? {
        return null
    }

    //是否支持多进程
    fun supportMultiProcess(): Boolean? {
        return null
    }

    /**
     * ⼴告媒体相关微信AppID
     */
    fun getWxAppId(): String? {
        return null
    }

    /**
     * 媒体组件 id
     */
    fun getWxOpenId(): String? {
        return null
    }

    /**
     * ⼴告媒体配置项：opensdk 版本号
     */
    fun opensdkVer(): String? {
        return null
    }

    /**
     * ⼴告媒体配置项：是否安装有微信客户端
     */
    val isWxInstalled: Boolean?
        get() = null

    /**
     * Like the other switches, null here is a third state, distinct from an explicit true or
     * false.
     */
    fun canShowAd(): Boolean? {
        return null
    }

    val adData: QuateRexData?
        get() = null

    /**
     * Returns the rate between the from and to currencies; by default it returns null, meaning no
     * rate is offered.
     */
    fun getCurrencyExRate(from: String, to: String): Double? {
        return null
    }

    /**
     * Returns a local configuration string for the given app id and SDK version; the default gives
     * null, meaning none is supplied.
     */
    fun getGroMoreLocalConfig(appId: String, sdkVersion: String): String? {
        return null
    }

}
