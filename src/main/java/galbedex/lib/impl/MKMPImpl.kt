/*
 * Wires the library's setup, privacy gating, device identifiers, IP-based location and ad
 * configuration into one object that implements both MKMP and AdConfig. initialize() stores the
 * Application and provider, validates build info, then hands off to api.initialize, whose callback
 * fetches app info. Until submitPolicyAgreed() sets policyAgreed, the identifier, location and ad
 * getters return null, false or an empty result. Starting at construction, an IP lookup feeds
 * onIpAddressReceived, then locateByIp, then the lookup callbacks, which write IpGeoCache entries
 * into innerMMKV and may upload the result. Several values (first-run time, client id, OAID, SIM
 * state) are computed once and kept in fields or storage.
 */
package galbedex.lib.impl

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.telephony.TelephonyManager
import com.talberix.ipgeo.GeoInfo
import com.talberix.ipgeo.IPGeo
import com.talberix.ipgeo.IpLocator
import com.github.dormedor.auth.LogHelper
import com.tencent.mmkv.MMKV
import app.quaterex.AdConfig
import quaterex.AdConfigProvider
import app.quaterex.QuateRexManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import lifecycle.ActivityStackHolder
import galbedex.lib.MKMP
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.InitResult
import galbedex.lib.entity.IpGeoInfo
import galbedex.lib.entity.LocationOption
import galbedex.lib.entity.Theme
import galbedex.lib.helper.MarketVersionChecker
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.iter.OrderCache
import galbedex.lib.net.Api
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.ActivityLifecycleTracker
import galbedex.lib.utils.AdUtil
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.PermissionUtil
import galbedex.lib.utils.SysInfoUtil
import app.account.api.MkmpApiImpl
import org.json.JSONObject
import util.Logger
import process.ProcessUtils

@Suppress("MemberVisibilityCanBePrivate", "unused")
class MKMPImpl : MKMP, AdConfig {
    /**
     * Holds one IP's location as JSON in innerMMKV under "ipgeoinfo_" plus the IP. Every field is
     * nullable because Gson fills it from whatever JSON was stored.
     */
    class IpGeoCache{
        /**
         * Only the locateByIp path sets this; entries written by cacheIpGeo leave it null.
         */
        var time:Long? = null
        var ip:String? = null
        var province:String? = null
        var city:String? = null
        var address:String? = null
    }

    /**
     * Set once by the first initialize() call; the isInitialized checks in initialize() and
     * currencyCnNames rely on this.
     */
    lateinit var app: Application

    /**
     * Read by nearly every identifier, location and ad getter. Once set to true by
     * submitPolicyAgreed(), nothing here sets it back to false.
     */
    var policyAgreed = false
    var adConfigProvider: AdConfigProvider? = null

    internal var debugMode = false
    private var logEnabled = false
    /**
     * 已有IP定位城市时，是否只使用缓存而不再重新定位
     */
    private var useCacheIpGeoOnly: Boolean? = null
    /**
     * Set before an IP lookup starts and cleared in onResult or onFailure, so only one lookup runs
     * at a time.
     */
    var locatingByIp = false

    /**
     * null means not yet looked up, and "" means the lookup returned nothing, so getOaid() then
     * retries only the storage copy.
     */
    private var oaid: String? = null
    /**
     * Uses the same null / "" convention as oaid.
     */
    private var cachedClientId: String? = null
    /**
     * null means unknown; hasSimCard() keeps retrying until it stores true or false.
     */
    var simCardPresent: Boolean? = null

    lateinit var initDataProvider: InitDataProvider
    /**
     * On a repeat initialize() call this is passed to the new provider; if it is still null, that
     * provider gets no callback.
     */
    var initResult: InitResult? = null

    /**
     * Multi-process mode lets every process of the app share this store. It is lazy, so it must
     * not be touched before MMKV has a root directory, which recordFirstRunTime ensures.
     */
    val innerMMKV: MMKV by lazy { MMKV.mmkvWithID("mkmp-inner", MMKV.MULTI_PROCESS_MODE) }

    /**
     * 返回应用首次运行的时间戳
     */
    override fun appFirstRunTimestamp(): Long {
        // SharedPreferences is checked first and MMKV second; a fresh timestamp is written to both
        // only when both are 0.
        val pref = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        var firstRunTime = pref.getLong("_first_run_time", 0L)
        if (firstRunTime == 0L) {
            firstRunTime = innerMMKV.decodeLong("_first_run_time", 0L)
            // If only MMKV holds a value, that value is returned but is not copied back into
            // SharedPreferences.
            if (firstRunTime == 0L) {
                firstRunTime = System.currentTimeMillis()
                val editor = pref.edit()
                editor.putLong("_first_run_time", firstRunTime)
                editor.commit()
                innerMMKV.encode("_first_run_time", firstRunTime)
            }
        }
        return firstRunTime
    }

    override fun isAdEnabled(): Boolean {
        // Without a provider, ads count as enabled once the policy is agreed.
        if (!policyAgreed) return false
        return adConfigProvider?.isAdEnabled() ?: true
    }

    override fun shouldShowAd(): Boolean {
        // A provider's answer wins outright; canShowAd() is only a fallback.
        return adConfigProvider?.shouldShowAd() ?: canShowAd()
    }

    override fun canShowAd(): Boolean {
        // VIP users and a missing config both return false; showAd must be exactly true, so null
        // counts as false.
        if (AppUtils.isVip) return false
        val appConfig = AppUtils.appConfig ?: return false
        return appConfig.showAd == true
    }

    override fun canUseStorage(): Boolean {
        if (!policyAgreed) return false
        return PermissionUtil.hasStoragePermission(app)
    }

    override fun context(): Context {
        return app
    }

    override val appInfoProvider: InitDataProvider get() {
        return initDataProvider
    }

    fun getSupportPayMethods(): List<Int> {
        return initDataProvider.supportPayMethods()
    }

    override fun getChannel(): String {
        return AppUtils.channel
    }

    override fun getChannelId(): String? {
        return adConfigProvider?.getChannelId()
    }

    override val clientId: String? get() {
        if (!policyAgreed) return null
        // A null from SysInfoUtil is stored as "", so the platform lookup runs only once per
        // instance; later calls retry only the storage copy until one is found.
        if (null == cachedClientId) {
            val newClientId = SysInfoUtil.getClientId(app)
            cachedClientId = newClientId ?: ""
        }
        if (cachedClientId == "") {
            val clientIdFromStorage = SysInfoUtil.getClientIdFromStorage()
            if (null != clientIdFromStorage) {
                cachedClientId = clientIdFromStorage
            }
        }
        return cachedClientId
    }

    override val currencyCnNames: Map<String, String> get() {
        // Returns an empty map before initialize() because the asset is read through app.
        if (!::app.isInitialized) return emptyMap()

        // The asset is read and parsed again on every access, since nothing is cached.
        return try {
            app.assets.open("currency_name_cn.json").use { input ->
                val json = JSONObject(String(input.readBytes(), Charsets.UTF_8))
                val map = HashMap<String, String>()
                json.keys().forEach { key ->
                    val value = json.optString(key)
                    // Keys whose value is blank or missing are dropped, not mapped to "".
                    if (value.isNotBlank()) {
                        map[key] = value
                    }
                }
                map
            }
        } catch (e: Exception) {
            Logger.error("MKMP", "读取货币符号中文对照失败：${e.message}")
            emptyMap()
        }
    }

    override fun getLocation(): org.nordaren.quaterex.bean.GeoInfo? {
        if (!policyAgreed) return null
        return adConfigProvider?.getLocation()
    }

    override val locationOption: LocationOption get() {
        return locationOptionValue
    }

    override fun getMMKV(): MMKV {
        return this.initDataProvider.mmkv()
    }

    override val marketVersionChecker: MarketVersionChecker get() {
        return marketVersionCheckerValue
    }

    /**
     * Lazy because it needs innerMMKV, which in turn needs MMKV to be initialised first.
     */
    internal val api by lazy { MkmpApiImpl(innerMMKV) }
    private val ipGeoLocator = IpLocator()


    /**
     * Returns null both when no entry exists and when the stored JSON fails to parse.
     */
    fun readIpGeoCache(ip: String): IpGeoCache? {
        val json = innerMMKV.decodeString("ipgeoinfo_" + ip)
        if (json.isNullOrBlank()) return null
        try {
            return api.gson.fromJson(json, IpGeoCache::class.java)
        }catch (e: Exception) {
            return null
        }
    }

    internal fun cacheIpGeo(ip: String, province : String, city : String, district : String? = "") {
        // The shared current city is filled only when empty, so it never overwrites a city already
        // set, for example by locateByIp.
        val realCity = AppUtils.currentIpCity
        if (realCity.isNullOrBlank()) {
            AppUtils.currentIpCity = province + city
        }
        // A new entry stores the full address; an existing one is only extended with the city
        // name.
        val cache = readIpGeoCache(ip)
        if (cache == null) {
            val newCache = IpGeoCache()
            newCache.ip = ip
            newCache.province = province
            newCache.city = city
            newCache.address = province + city + district
            saveIpGeoCache(newCache)
        }else{
            val cacheAddress = cache.address
            if (cacheAddress != null){
                // Strips these suffix characters before the contains check, so "南京市" is matched as
                // "南京" against the stored address.
                val cityCleaned = city.replace("市", "").replace("区", "").replace("县", "")
                    .replace("州", "")
                if (!cacheAddress.contains(cityCleaned)) {
                    cache.address = cacheAddress + cityCleaned
                    saveIpGeoCache(cache)
                }
            }
        }
    }

    internal fun saveIpGeoCache(cache: IpGeoCache){
        // The key uses cache.ip as given, so a null ip is stored under "ipgeoinfo_null".
        val key = "ipgeoinfo_${cache.ip}"
        val json = api.gson.toJson(cache)
        innerMMKV.encode(key, json)
        Logger.debug("MKMP", "缓存定位IP定位信息")
    }

    override fun getWxAppId(): String? {
        // A provider value wins; the app config's wxAppId is used only when the provider is absent
        // or returns null.
        return adConfigProvider?.getWxAppId() ?: AppUtils.appConfig?.wxAppId
    }

    override fun hasSimCard(): Boolean? {
        // Once this is true or false, later calls skip the telephony lookup. A missing
        // TelephonyManager or an exception before any result leaves it null, so the next call
        // tries again.
        if (null == simCardPresent) {
            val telephonyManager =
                app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (null != telephonyManager) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On R and above the active modem count is used; on O and Q the phone
                        // count is used. Both give the number of slots to check.
                        val range = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            0 until telephonyManager.activeModemCount
                        } else {
                            0 until telephonyManager.phoneCount
                        }
                        for (i in range) {
                            val state = telephonyManager.getSimState(i)
                            Logger.debug("MKMP", "SIM卡${i + 1}状态：$state")
                            // Any slot in READY state makes the result true. The loop still runs
                            // over the other slots, so each one is logged.
                            if (state == TelephonyManager.SIM_STATE_READY) simCardPresent = true
                        }
                        // Set to false only when no slot was READY.
                        if (null == simCardPresent) simCardPresent = false
                    } else {
                        // Before O only the default SIM state can be read.
                        simCardPresent =
                            telephonyManager.simState == TelephonyManager.SIM_STATE_READY
                        Logger.debug("MKMP", "SIM卡状态：${telephonyManager.simState}")
                    }
                } catch (_: Exception) {
                }
            }
        }
        return simCardPresent
    }

    fun initQuateRexInternal(info: AppInfo?, application: Application) {
        // Ad setup is skipped before consent even though onEvent calls this whenever the config
        // changes.
        if (!policyAgreed) return
        val quateRexData = info?.adData?.let { AdUtil.toQuateRexData(it) }
        // Both the converted ad data and AppUtils.appConfig are needed; if either is missing,
        // setup is skipped and a warning is logged.
        if (null == quateRexData || AppUtils.appConfig == null) {
            Logger.warn("MKMP", "广告数据或配置为空，未能初始化EasyAds")
            return
        }
        QuateRexManager.init(application, getMMKV(), this, quateRexData)
    }

    override fun isPrivacyRestricted(): Boolean {
        return false
    }

    private var currentTheme = Theme()
    private val locationOptionValue = LocationOption()
    /**
     * Call setDebugMode and setUseCacheIpGeoOnly before this, because debugMode becomes the
     * default for useCacheIpGeoOnly here. Only the first call does the setup; later calls just
     * send the stored initResult to the new provider.
     */
    override fun initialize(application: Application, key: String, provider: InitDataProvider) {
        // Runs on every call, including repeat calls, and makes sure MMKV is ready before
        // innerMMKV is first used.
        recordFirstRunTime(application)
        if (this::app.isInitialized) {
            initResult?.also { provider.onInitComplete(it) }
            return
        }
        // app is assigned before checkRequiredAppInfo. If that check throws, a later initialize()
        // call takes the early-return branch above and setup does not run again.
        this.app = application
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker(this))

        initDataProvider = provider
        if (null == useCacheIpGeoOnly) {
            useCacheIpGeoOnly = debugMode
        }
        // 必须要有的数据检查
        checkRequiredAppInfo()
        // 获取广告配置
        adConfigProvider = provider.adConfig()
        ActivityStackHolder.register(application)
        // Registers this object so onEvent receives String events; the check avoids registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // loadAppInfoOnInit runs from the api's initialisation callback with its InitResult.
        api.initialize(application, key) {
            loadAppInfoOnInit(provider, this, it)
        }
    }

    /**
     * Each check throws IllegalArgumentException on a blank value or a non-positive version code,
     * so the first missing field stops initialize() before the ad provider, EventBus and api are
     * set up.
     */
    private fun checkRequiredAppInfo() {
        if (AppUtils.packageName.isBlank()) {
            throw IllegalArgumentException("未获取到包名")
        }
        Logger.info("MKMP", "包名：${AppUtils.packageName}")

        if (AppUtils.appName.isBlank()) {
            throw IllegalArgumentException("未获取到应用名称")
        }
        Logger.info("MKMP", "应用名称：${AppUtils.appName}")

        if (AppUtils.versionName.isBlank()) {
            throw IllegalArgumentException("未获取到版本名")
        }
        Logger.info("MKMP", "版本名：${AppUtils.versionName}")

        if (AppUtils.versionCode <= 0) {
            throw IllegalArgumentException("未获取到版本号")
        }
        Logger.info("MKMP", "版本号：${AppUtils.versionCode}")

        if (AppUtils.buildVersion.isBlank()) {
            throw IllegalArgumentException("未获取到构建版本号")
        }
        Logger.info("MKMP", "构建版本号：${AppUtils.buildVersion}")

        if (AppUtils.channel.isBlank()) {
            throw IllegalArgumentException("未获取到渠道")
        }
        Logger.info("MKMP", "渠道：${AppUtils.channel}")

        if (AppUtils.channelCode.isBlank()) {
            throw IllegalArgumentException("未获取到渠道号")
        }
        Logger.info("MKMP", "渠道号：${AppUtils.channelCode}")

    }

    override fun isDebugMode(): Boolean {
        return debugMode
    }

    override fun isPolicyAgreed(): Boolean {
        return policyAgreed
    }

    override fun isWxInstalled(): Boolean? {
        if (!policyAgreed) return null
        return adConfigProvider?.isWxInstalled()
    }

    override fun isLocationAllowed(): Boolean {
        if (!policyAgreed) return false
        return adConfigProvider?.isLocationAllowed() ?: PermissionUtil.hasLocationPermission(app)
    }

    override fun getInstalledPackages(): List<PackageInfo>? {
        return null
    }

    override fun canInstallPackages(): Boolean {
        if (!policyAgreed) return false
        return PermissionUtil.hasInstallPackagePermission(app)
    }

    override fun locateByIp() {
        val ip = AppUtils.currentIp ?: ""
        // policyAgreed is tested before any use of app. That keeps calls from the constructor's IP
        // callback safe before initialize(); submitPolicyAgreed() later calls this again.
        if (ip.isNotBlank() && policyAgreed && !locatingByIp) {
            // Skips the lookup only when cache-only mode is on and a city is already known,
            // whether from the IpGeoCache or an earlier lookup.
            val isIpGeoed = useCacheIpGeoOnly == true && !AppUtils.currentIpCity.isNullOrBlank()
            if (!isIpGeoed){
                locatingByIp = true
                ipGeoLocator.lookup(app, ip, true, object:
                    IpLocator.LookupCallback{
                    // Region updates may arrive before the final result and replace the shared
                    // current city.
                    override fun onRegionUpdate(address: String) {
                        AppUtils.currentIpCity = address
                    }

                    // The whole entry is overwritten with a timestamp, replacing whatever
                    // cacheIpGeo stored for this IP.
                    override fun onResult(geo: GeoInfo) {
                        locatingByIp = false
                        uploadGeoIfNeeded(geo)
                        val cache = IpGeoCache()
                        cache.ip = ip
                        cache.province = geo.province
                        cache.city = geo.city
                        // Uses plain string concatenation, so it gives province + city + district
                        // with no separators.
                        cache.address = geo.province + geo.city + geo.district
                        cache.time = System.currentTimeMillis()
                        saveIpGeoCache(cache)
                        LogHelper.log("IP定位：", AppUtils.currentIpCity, "MKMP")
                    }

                    override fun onFailure() {
                        // Only clears the flag, so a later locateByIp call can try again.
                        locatingByIp = false
                    }
                })
            }

        }
    }

    override fun getAdSdkParam(appId: String, sdkVersion: String): String? {
        return adConfigProvider?.getGroMoreConfig(appId, sdkVersion)
    }

    override fun isMarketingEnabled(): Boolean {
        if (!policyAgreed) return false
        return adConfigProvider?.isMarketingEnabled() ?: true
    }

    override fun isShakeAdAllowed(): Boolean {
        // appFirstRunTimestamp stores a timestamp when none exists, so this is positive after the
        // first call.
        val firstRunTs = appFirstRunTimestamp()
        val adCtrl = AppUtils.appConfig?.adCtrl
        if (firstRunTs > 0 && adCtrl != null) {
            // shakeShutDuration is in minutes: 30 gives 30 × 60 × 1000 = 1,800,000 ms, and null
            // gives 0, which allows the ad at once.
            val shakeMilli = (adCtrl.shakeShutDuration?.toLong() ?: 0L) * 60 * 1000
            val safeMilli = System.currentTimeMillis() - firstRunTs
            if (safeMilli < shakeMilli){
                val logger = QuateRexManager.logger
                logger.error("广告不支持摇一摇：距离首次安装未过关闭时长，时长 = ${shakeMilli}毫秒，剩余 = ${(shakeMilli - safeMilli)}毫秒")
                // In debug mode the limit is logged but not enforced.
                if (debugMode) {
                    logger.debug("当前为调试模式，绕过限制")
                }else{
                    return false
                }
            }
        }
        return true
    }

    private fun recordFirstRunTime(application: Application) {
        val pref = application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
        // Keeps an existing positive SharedPreferences value and otherwise uses the current time,
        // then writes it back either way.
        val ts = pref.getLong("_first_run_time", 0L).takeIf { it > 0L } ?: System.currentTimeMillis()
        val editor = pref.edit()
        editor.putLong("_first_run_time", ts)
        editor.commit()
        try {
            // Reads MMKV's private static rootDir through reflection; null means MMKV.initialize
            // has not been called yet.
            val field = MMKV::class.java.getDeclaredField("rootDir")
            field.isAccessible = true
            val rootDir = field.get(null) as String?
            if (null == rootDir){
                Logger.info("MKMP", "MMKV未初始化，已自动初始化")
                MMKV.initialize(application)
            }else{
                Logger.info("MKMP", "MMKV根目录：$rootDir")
            }
            // Writes the MMKV copy only when it is absent, so an earlier MMKV value is kept even
            // if SharedPreferences was cleared.
            if (innerMMKV.decodeLong("_first_run_time", 0L) == 0L) innerMMKV.encode("_first_run_time", ts)
            val firstRunTs = innerMMKV.decodeLong("_first_run_time", 0L)
            Logger.info("MKMP", "首次运行时间(MMKV)：$firstRunTs")
        } catch (_: Throwable) {
        }
        val sp = pref.getLong("_first_run_time", 0)
        Logger.info("MKMP", "首次运行时间(SharedPreferences)：$sp")
    }

    internal fun checkPayingOrder() {
        // Checks only the first pending order per call.
        val orderId = orderCache.payingOrderIds.firstOrNull()
        if (orderId != null) {
            api.queryOrderStatus(orderId, object : RespDataCallback<String> {
                override fun onResponse(success: Boolean, code: Int, msg: String, data: String?) {
                    // Any successful status other than "unpaid" or "unknown" (case-insensitive)
                    // removes the order and refreshes user info; a failed request leaves the order
                    // pending.
                    if (success && data != null && !data.equals("unpaid", true) && !data.equals("unknown", true)) {
                        orderCache.deletePayingOrderId(orderId)
                        api.getUserInfo(false, null)
                    }
                }
            })
        }
    }

    /**
     * Receives String events from EventBus after initialize() registers this object, so app is
     * already set when it runs.
     */
    @Subscribe
    fun onEvent(action: String) {
        if (action == "galbedex.lib.ACTION_ON_APP_CONFIG_UPDATED" || action == "galbedex.lib.ACTION_ON_APP_INFO_UPDATED") {
            AppUtils.appInfo?.also { initQuateRexInternal(it, app) }
        }
    }

    override fun isLogEnabled(): Boolean {
        return logEnabled
    }

    override fun getMacAddress(): String? {
        return null
    }

    override fun getOaid(): String? {
        if (!policyAgreed) return null
        // Follows the same null / "" retry scheme as clientId, and logs the value on every call.
        if (null == oaid) {
            val newOaid = SysInfoUtil.getOaid(app)
            oaid = newOaid ?: ""
        }
        if (oaid == "") {
            val oaidFromStorage = SysInfoUtil.getOaidFromStorage()
            if (null != oaidFromStorage) {
                oaid = oaidFromStorage
            }
        }
        LogHelper.log("oaid = ", oaid, "MKMP")
        return oaid
    }

    override val orderCache: OrderCache get() {
        return orderCacheValue
    }

    override fun getAndroidId(): String? {
        if (!policyAgreed) return null
        return adConfigProvider?.getAndroidId()
    }

    override fun getSdkVersion(): String {
        // A blank or missing provider version falls back to AppUtils.openSdkVersion.
        return (adConfigProvider?.getVersion() ?: "").run {
            if (isBlank()) AppUtils.openSdkVersion else this
        }
    }

    override fun isTestMode(): Boolean {
        return false
    }

    override val theme: Theme get() {
        return currentTheme
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun isAnalyticsEnabled(): Boolean {
        return adConfigProvider?.isAnalyticsEnabled() ?: true
    }

    /**
     * A cached pool creates threads as needed and reuses idle ones, so tasks never wait in a
     * queue.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    override fun runOnIoThread(runnable: Runnable) {
        executor.execute(runnable)
    }

    override fun api(): Api {
        return api
    }

    // 汇率
    internal val exchangeRates: HashMap<String, Double> = HashMap()
    internal val marketVersionCheckerValue = MarketVersionChecker()
    internal val orderCacheValue by lazy { OrderCacheImpl(innerMMKV) }




    override fun convertCurrency(from: String, to: String): Double? {
        // A non-null provider answer is returned at once; the local rate table is used only
        // otherwise.
        adConfigProvider?.convertCurrency(from, to)?.let { return it }

        // If either currency is missing from exchangeRates, the result is null.
        val fromRateToCny = exchangeRates[from] ?: return null
        val toRateToCny = exchangeRates[to] ?: return null
        // Returns the ratio of the two stored rates: from = 2.0 and to = 8.0 give 4.0.
        return toRateToCny / fromRateToCny
    }



    override fun setDebugMode(enabled: Boolean) {
        this.debugMode = enabled
    }

    override fun setLogEnabled(enabled: Boolean) {
        this.logEnabled = enabled
        IPGeo.setLogEnabled(enabled)
        if (enabled) {
            // Switches Logger.level between two fixed values and also passes the flag to IPGeo.
            Logger.level = 62
        } else {
            Logger.level = 1
        }
    }

    override fun setTheme(theme: Theme) {
        this.currentTheme = theme
    }

    override fun setUseCacheIpGeoOnly(enabled: Boolean) {
        this.useCacheIpGeoOnly = enabled
    }

    override fun submitPolicyAgreed(force: Boolean) {
        // The flag is set in every process, but the identifier, ad and location steps below run
        // only in the main process unless force is true.
        policyAgreed = true
        val currentProcess = ProcessUtils.getProcessName(app)
        LogHelper.log("初始化，当前进程：", currentProcess, "MKMP")
        // The main process is recognised by its process name matching the package name.
        if (!force && currentProcess != app.packageName) {
            return
        }

        SysInfoUtil.getOaid(app)
        SysInfoUtil.getClientId(app)
        initQuateRex()
        // Even with force, IP location runs only in the main process.
        if (currentProcess == app.packageName) {
            locateByIp()
        }
    }

    private fun onIpAddressReceived(ip: String?) {
        // A null IP changes nothing; otherwise a cached city is shown at once, before locateByIp
        // may refresh it.
        if (ip != null) {
            AppUtils.currentIp = ip
            val cache = readIpGeoCache(ip)
            if (cache != null) {
                AppUtils.currentIpCity = cache.address ?: ""
                LogHelper.log("从缓存加载IP定位：", cache.address, "MKMP")
            }
            locateByIp()
        }
    }

    init {
        // Starts an IP lookup as soon as the object is built, before initialize() or consent;
        // locateByIp's checks keep it idle until policyAgreed is true.
        IPGeo().queryIp { ip -> onIpAddressReceived(ip) }
    }

    internal fun uploadGeoIfNeeded(info: GeoInfo) {

        // This flag is read from the host's MMKV, not innerMMKV, and this method does not set it.
        val hasUploaded = getMMKV().decodeBool("ipgeoup" + info.ip, false)
        // Uploads only results that have both a province and a city, and only once the api's
        // processor is ready.
        val canUpload = info.province.isNotBlank() && info.city.isNotBlank()
        if (canUpload && !hasUploaded) {
            api.runAfterProcessorReady { uploadIpGeoInfo(info) }
        }
    }

    private fun uploadIpGeoInfo(info: GeoInfo) {
        // Copies the lookup result into the library's own IpGeoInfo type; IpGeoReportCallback
        // handles the response.
        api.uploadIpGeo(IpGeoInfo().apply {
            ip = info.ip
            province = info.province
            city = info.city
            district = info.district
        }, IpGeoReportCallback(this, info))
    }

    override fun initQuateRex() {
        val info = AppUtils.appInfo
        initQuateRexInternal(info, app)
    }

    private fun loadAppInfoOnInit(provider: InitDataProvider, impl: MKMPImpl, result: InitResult) {
        // Copies the provider's lists so that removing an entry here does not change the
        // provider's own list.
        val filter = ArrayList(provider.appInfoFiltering)
        val ip = AppUtils.currentIp ?: ""
        val cache = impl.readIpGeoCache(ip)
        // Without a cached location for the current IP (an empty IP never has one), "ipGeoInfo" is
        // dropped from the requested fields.
        if (cache == null){
            filter.remove("ipGeoInfo")
        }
        impl.api.getAppInfo(
            3, filter, ArrayList(provider.supportedAdRequestTypes),
            InitInfoCallback(impl, provider)
        )
    }
}
