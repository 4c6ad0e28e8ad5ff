package com.github.fendarel.ad

interface AdController {

    /**
     * 获取 oaid
     */
    val oaid: String? get() = null

    /**
     * 是否 debug 模式
     */
    fun isDebugMode() = false

    /**
     * 是否启用日志
     * @return true 启用 false 不启用
     */
    fun isLogEnabled() = false

    /**
     * 是否允许进行个性化广告
     * @return true 启用 false 不启用
     */
    fun isPersonalAdsEnabled() = true

    /**
     * 是否允许进行程序化广告
     * @return true 启用 false 不启用
     */
    fun isProgrammaticAdsEnabled() = true

    /**
     * 获取 clientId
     */
    fun getClientId(): String? = null

    /**
     * 获取 IMEI
     */
    val imei: String? get() = null

    /**
     * 获取 MAC
     */
    val macAddress: String? get() = null

    /**
     * 获取 GEO
     */
    fun geoAddress(): String? = null

    /**
     * 是否允许读取应用列表（优量汇）
     */
    fun canReadAppList() = true

    /**
     * 是否允许读取 MAC 地址（优量汇）
     */
    fun canReadMacAddress() = true

    /**
     * 是否允许读取 AndroidID（优量汇）
     */
    fun canUseAndroidId() = true

    /**
     * 是否允许读取电话信息（优量汇）
     */
    fun canReadPhoneState() = true

    /**
     * 是否允许读取地址信息（优量汇）
     */
    fun canReadLocation() = true

    /**
     * 是否要支持多进程
     */
    fun supportMultiProcess() = false

    /**
     * 是否使用 https
     */
    fun useHttps() = false

    /**
     * 初始化完成
     */
    fun onInitComplete() {}

    /**
     * 初始化超时时间
     */
    fun initTimeoutMillis() = 3000

    /**
     * 是否可以进行广告展现
     */
    fun canAdShow(): Boolean

    /**
     * 是否允许使用存储
     */
    fun canUseStorage(): Boolean = true
}
