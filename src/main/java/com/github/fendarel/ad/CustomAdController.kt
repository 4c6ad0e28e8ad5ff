/*
 * Lets the host app supply ad switches, privacy permissions and device identifiers; every method
 * returns null by default, so an implementer overrides only the values it has.
 */
package com.github.fendarel.ad

/**
 * 自定义广告控制器
 */
interface CustomAdController {
    /**
     * 广告用户id
     */
    fun getClientId(): String? = null

    /**
     * 是否支持多进程
     */
    fun supportMultiProcess(): Boolean? = null

    /**
     * debug 下的广告账户列表
     */
    fun getAdAccountsInDebug(): List<AdAccount>? = null

    /**
     * 个性化广告开关
     */
    fun isPersonalAdsEnabled(): Boolean? = null

    /**
     * 程序化广告开关
     */
    fun isProgrammaticAdsEnabled(): Boolean? = null

    /**
     * 允许同意使用手机storage
     */
    fun canUseStorage(): Boolean? = null

    /**
     * 允许读取应用列表信息
     */
    fun canReadAppList(): Boolean? = null

    /**
     * 允许读取GPS定位
     */
    fun canReadLocation(): Boolean? = null

    /**
     * IMEI值
     */
    fun getImei(): String? = null

    /**
     * OAID值
     */
    fun getOaid(): String? = null

    /**
     * mac地址
     */
    fun getMacAddress(): String? = null

    /**
     * 允许读取PHONE_STATE权限
     */
    fun canReadPhoneState(): Boolean? = null

    /**
     * 允许读取MAC地址
     */
    fun canReadMacAddress(): Boolean? = null

    /**
     * 允许使用Android ID
     */
    fun canUseAndroidId(): Boolean? = null

    /**
     * Returns no custom display control by default; an implementation's override() says whether
     * its canShow() replaces the default display policy.
     */
    fun adShowCtrl(): AdShowCtrl? {
        return null
    }

    /**
     * 自定义控制广告显示
     */
    interface AdShowCtrl {

        /**
         * @return 是否覆盖默认的显示策略
         */
        fun override(): Boolean

        /**
         * @return 是否可以显示广告
         */
        fun canShow(): Boolean
    }
}
