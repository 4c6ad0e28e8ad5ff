/*
 * Sets up the application process: it keeps a static handle to the single Application, shared Gson
 * and MMKV stores, and builds the ad configuration that the MKMP SDK asks for through its init
 * callback. onCreate must open MMKV before anything reads development-mode or policy flags, then
 * starts MKMP, and re-applies privacy consent if a stored flag says it was given.
 * applyPolicyAgreement persists that flag and tells the map, location and Mob SDKs of consent, so
 * a later launch repeats those steps on its own. The ad config object reads app-level state such
 * as policyShown and deviceId each time a method is called.
 */
package com.ixsaza.location

import android.app.Application
import android.content.pm.PackageInfo
import androidx.appcompat.app.AppCompatDelegate
import quaterex.AdConfigProvider as AdsConfigProvider
import app.quaterex.QuateRexManager
import com.amap.api.col._3sl.k7_2
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.google.gson.Gson
import com.mob.MobCustomController
import com.mob.MobSDK
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.mmkv.MMKV
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import app.maps.MapLocationHelper
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import galbedex.lib.MKMP
import galbedex.lib.entity.Couple
import galbedex.lib.entity.InitResult
import galbedex.lib.entity.OpenPlatformInfo
import galbedex.lib.entity.OtherHalfInfo
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SysInfoUtil
import org.nordaren.quaterex.bean.QuateRexData
import org.nordaren.quaterex.bean.GeoInfo
import pay.PayConfig
import util.Logger
import util.NetworkUtils

class MyApplication : Application(){
    companion object {
        /**
         * The JvmName renames the generated getter, which would otherwise clash in signature with
         * the explicit getInstance() below; reading it before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        @get:JvmName("instanceValue")
        lateinit var instance: MyApplication
            private set
        fun getInstance(): MyApplication = instance

        @get:JvmName("gsonValue")
        val gson: Gson = Gson()
        /**
         * Returns the default store in multi-process mode on each call, so it only works after
         * MMKV.initialize in onCreate.
         */
        fun mmkv(): MMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
        fun getGson(): Gson = gson

        /**
         * Created lazily on the first getAutoKeyMmkv call and reused afterwards.
         */
        private lateinit var autoKeyMmkv: MMKV
        fun getAutoKeyMmkv(): MMKV {
            if (!::autoKeyMmkv.isInitialized){
                autoKeyMmkv = MMKV.mmkvWithID("auto_key_expire", MMKV.MULTI_PROCESS_MODE)
                // A default duration of 0 means keys written without their own expiry never
                // expire.
                autoKeyMmkv.enableAutoKeyExpire(0)
            }
            return autoKeyMmkv
        }
    }

    /**
     * Mirrors the persisted "policy_shown" flag; createAdConfig's Android ID lookup depends on it
     * being true.
     */
    var policyShown: Boolean = false

    var couple: Couple? = null

    var initialized: Boolean = false
    /**
     * Cached pool: threads are created on demand and idle ones reused.
     */
    val executor: ExecutorService = Executors.newCachedThreadPool()
    var otherHalfInfo: OtherHalfInfo? = null
    var initResult: InitResult? = null
    /**
     * 开发模式（debug 版本或 mmkv#development_mode_enabled）
     */
    val isDevelopmentMode: Boolean
        get() = NetworkUtils.isDebuggable(this) || mmkv().decodeBool("development_mode_enabled")

    /**
     * Returned unchanged by the ad config's getDeviceId.
     */
    var deviceId: String? = null

    // 不展示广告（MKMP 判定当前不可展示）
    val adsDisabled: Boolean
        get() = !MKMP.getInstance().canShowAd()
    // 提供给广告 SDK 的配置
    fun createAdConfig(): AdsConfigProvider {
        // 是否首次启动超过2小时
        val firstRunOlder2Hour = MapLocationHelper.isFirstRunOlderThan(2 * 60 * 60 * 1000L)
        // 同意隐私政策后按需读取
        var adsAndroidId: String? = null
        // firstRunOlder2Hour is computed once here, when createAdConfig runs, and the same value
        // answers oldVerClientId, isHostAppVerLtV6825 and isAdVerLtV4826; the threshold is
        // 2*60*60*1000 = 7,200,000 ms.
        return object : AdsConfigProvider {
            override fun getExtraInfo(): String? = null
            override fun isPassValid(): Boolean? = null
            // 已同意隐私政策但取不到 AndroidId
            override fun isAndroidIdMissing(): Boolean? {
                // Fills adsAndroidId as a side effect, so getAndroidId returns null until this
                // method has run with policyShown true.
                if (policyShown) {
                    adsAndroidId = SysInfoUtil.getAndroidId(this@MyApplication)
                }
                return policyShown && adsAndroidId.isNullOrBlank()
            }
            override fun shouldShowAd(): Boolean? = MapLocationHelper.shouldShowAd()
            override fun isPersonalAdsEnabled(): Boolean? = mmkv().decodeBool("personal_ads_enabled", true)
            override fun getVersion(): String? = "6.8.34"
            /**
             * The super result is discarded; null is returned for every key.
             */
            override fun getDoubleValue(key: String?, subKey: String?): Double? {
                super.getDoubleValue(key, subKey)
                return null
            }
            override fun oldVerClientId(): Boolean? = firstRunOlder2Hour
            override fun getAndroidId(): String? = adsAndroidId
            // 最近一次定位
            override fun getLocation(): GeoInfo? {
                val last = MapLocationHelper.getLocationService()?.getLastLocation()
                if (last != null){
                    // Converts the fix time from milliseconds to seconds, e.g. 5,000 ms becomes 5.
                    return GeoInfo(last.latitude, last.longitude, (last.time/1000L).toInt())
                }else return null
            }

            // 微信 AppId
            override fun getWxAppId(): String? {
                // 优先从 AppInfo.openPlatformApps 中取
                val openPlatformInfo: OpenPlatformInfo? = AppUtils.getAppInfo()?.openPlatformApps?.firstOrNull { it.platform == "WeiXin" }
                // An entry whose appKey is null falls through to the AppConfig value.
                openPlatformInfo?.appKey?.let { return it }
                // 否则从 AppConfig 中取
                return AppUtils.getAppConfig()?.wxAppId
            }
            override fun getDeviceId(): String? = deviceId
            override fun cache(): Boolean? = null
            // 微信是否安装
            override fun isWxInstalled(): Boolean? = AppUtils.isWXInstalled(this@MyApplication)
            override fun isHostAppVerLtV6825(): Boolean? = firstRunOlder2Hour
            override fun getInstalledPackages(): List<PackageInfo>? = null
            override fun getExtraFlag(): Boolean? = null
            // 从 assets 读取 GroMore 本地配置，缺少时返回 null
            override fun getGroMoreConfig(appId: String, sdkVersion: String): String? {
                // For appId "123" the asset read is "gromore_config_123.json"; sdkVersion does not
                // affect the name.
                val assetsFileName = "gromore_config_${appId}.json"
                try {
                    return assets.open(assetsFileName).use { inputStream -> inputStream.readBytes().toString(Charset.defaultCharset()) }
                }
                catch (e: Throwable){
                    Logger.w("MyApplication","缺少相应版本的GroMore本地配置")
                }
                return null
            }
            override fun isAdVerLtV4826(): Boolean? = firstRunOlder2Hour
            override fun getSecondaryFlag(): Boolean? = null
            override fun canShowAd(): Boolean? = null
            override fun canUseStorage(): Boolean? = null
            override fun getAdData(): QuateRexData? = null
            override fun getMacAddress(): String? = null
            override fun getOaid(): String? = null
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Forces the light theme for the whole app regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Assigned before anything else can reach the static instance.
        instance = this

        // 初始化 MMKV
        MMKV.initialize(this)

        // 初始化 MKMP SDK
        // 开发模式下启用调试模式
        // mmkv#development_mode_enabled
        MKMP.getInstance().setDebugMode(isDevelopmentMode)
        // Reads MMKV through isDevelopmentMode, which is why MMKV.initialize must come first.
        MKMP.getInstance().setUseCacheIpGeoOnly(isDevelopmentMode)
        if (isDevelopmentMode){
        }
        // 全局日志开关：debug 版本或 mmkv key "log_enabled" 开启
        MKMP.getInstance().setLogEnabled(NetworkUtils.isDebuggable(this) || mmkv().decodeBool("log_enabled"))

        MKMP.getInstance().initialize(
            this,
            "YOUR_MKMP_APP_KEY",
            object : InitDataProvider{
                override fun buildConfigClass(): Class<*>? = BuildConfig::class.java
                // 初始化结果回调
                override fun onInitComplete(result: InitResult) {
                    // Stores the SDK's init result on the Application so other code can read it
                    // later.
                    this@MyApplication.initResult = result
                    Logger.d("MKMP-API","初始化结果: $result")
                    if(isDevelopmentMode){
                    }
                }
                // 返回广告配置对象
                override fun adConfig(): AdsConfigProvider = createAdConfig()
                // 支持的支付方式
                override fun supportPayMethods(): List<Int> = PayConfig.SUPPORT_PAY_METHODS.toList()
                // Hands the SDK the same multi-process default store the app uses.
                override fun mmkv(): MMKV = MyApplication.mmkv()
                override fun getAppInfoFiltering(): Set<String> = setOf("appUniversalInfo", "appUpdateVersion", "verOnMarket", "openPlatformApps", "customSplashAd", "ipGeoInfo", "adData", "amapApiKey")
                override fun getSupportedAdRequestTypes(): Set<String> = QuateRexManager.getSupportedRequestTypes().toSet()
            }
        )

        // A stored true means consent was given on an earlier launch, so the SDK consent steps are
        // replayed here; otherwise they wait for applyPolicyAgreement.
        policyShown = mmkv().decodeBool("policy_shown")
        if (policyShown) {
            applyPolicyAgreement()
        }
    }

    /**
     * 用户同意隐私政策后调用，完成各定位SDK及MKMP服务的初始化。
     */
    fun applyPolicyAgreement() {
        // Setting and persisting the flag first makes the next onCreate call this method again.
        policyShown = true
        mmkv().encode("policy_shown", true)
        // 执行通知
        MKMP.getInstance().submitPolicyAgreed(false)
        // Grants Mob consent while its controller turns off location and app-list data collection.
        MobSDK.submitPolicyGrantResult(object : MobCustomController(){
            override fun isLocationDataEnable(): Boolean = false
            override fun isAppListDataEnable(): Boolean = false
        },true)
        k7_2.n = false
        // Both AMap maps and search services need the show and agree calls before they will work.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        TencentMapInitializer.setAgreePrivacy(this, true)
        TencentLocationManager.setUserAgreePrivacy(true)
        // 获取设备唯一ID后启动腾讯地图
        val app = this@MyApplication
        // Tencent map start waits for the device ID lookup; the ID is passed on only when it is
        // non-null and non-empty, but start runs either way.
        SysInfoUtil.getDevUniqueId(this) { androidUniqueId ->
            TencentMapInitializer.start(app)
            if(androidUniqueId != null && androidUniqueId.isNotEmpty()){
                TencentLocationManager.getInstance(app).setDeviceID(app, androidUniqueId)
            }
        }
        MapLocationHelper.fetchTencentKey(this)
        // Sets the MKMP location option to return a single fix instead of continuous updates.
        MKMP.getInstance().locationOption.isOnceLocation = true
    }

}
