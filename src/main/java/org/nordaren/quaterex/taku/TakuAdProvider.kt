/*
 * Connects the app to the Taku mediation SDK and to the ad networks it mediates. initialize builds
 * a MediaConfig from QuateRexData, rejects setup when Taku or its app entry is missing or
 * disabled, then finishes on a background thread. There it waits briefly for an OAID, installs
 * each network's privacy controller from AdConfig, starts Taku and reports the result on the main
 * thread. The show methods pass each request through checkShowAllowed, refresh the
 * forbidden-network list and hand off to a per-format ad class. The lateinit fields are set by
 * initialize, so it must run before any show method.
 */
package org.nordaren.quaterex.taku

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.activity.ComponentActivity

import com.anythink.core.api.ATSDK
import com.anythink.core.api.ATSDKGlobalSetting
import com.anythink.core.api.ATUserDeviceInfo
import com.anythink.network.baidu.BaiduATCustomController
import com.anythink.network.baidu.BaiduATInitManager
import com.anythink.network.beizi.BzATInitManager
import com.anythink.network.gdt.GDTATCustomController
import com.anythink.network.gdt.GDTATInitManager
import com.anythink.network.ks.KSATCustomController
import com.anythink.network.ks.KSATInitManager
import com.anythink.network.oppo.OppoATInitManager
import com.anythink.network.toutiao.TTATInitManager
import com.anythink.network.vivo.VivoATInitManager
import com.baidu.mobads.sdk.api.AdSettings
import com.baidu.mobads.sdk.api.BDAdConfig
import com.dalrilor.ad.model.DalriLorLocation
import com.dalrilor.fusion.DalriLorCustomController
import com.dalrilor.fusion.BeiZis
import com.bytedance.sdk.openadsdk.TTCustomController
import com.heytap.msp.mobad.api.MobAdManager
import com.heytap.msp.mobad.api.MobCustomController
import com.huawei.hms.ads.HwAds
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsCustomController
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.managers.status.SDKStatus
import com.vivo.mobilead.model.VCustomController
import com.vivo.mobilead.model.VLocation

import app.quaterex.AdConfig
import app.quaterex.AdShowLimiter
import app.quaterex.BackgroundExecutor
import app.quaterex.QuateRexManager.logger
import app.quaterex.QuateRexManager.InitStateCallback

import java.text.SimpleDateFormat
import java.util.Locale

import app.settings.AdOption
import app.settings.AdRequestOption
import app.settings.BannerOption
import app.settings.FeedOption
import app.settings.FullVideoAdRequest
import app.settings.InterstitialAdRequest
import app.settings.RewardOption

import app.ads.GdtHelper
import app.ads.MediaConfig

import taku.AdNetworkAccount
import taku.AdSlot

import org.nordaren.quaterex.base.BaseAdProvider
import org.nordaren.quaterex.base.DialogCallback
import org.nordaren.quaterex.bean.QuateRexData

class TakuAdProvider : BaseAdProvider() {

    /**
     * Assigned only inside loadMediaConfig, and only when a taku entry with a non-blank appId
     * exists, so readers test this::media.isInitialized first.
     */
    lateinit var media: MediaConfig
    private lateinit var adData: QuateRexData
    lateinit var config: AdConfig
    lateinit var application: Application

    /**
     * Maps a network name to that SDK's own version call. runCatching turns any Throwable,
     * including a missing class, into null and then "". So a blank result means the network is
     * absent or unknown. The pangle entry is a constant string and calls into no SDK, so the
     * presence check for pangle passes from this code alone.
     */
    override fun getADNSdkVersion(adnName: String): String {
        return runCatching {
            when (adnName) {
                "taku" -> ATSDK.getSDKVersionName()
                "gdt" -> SDKStatus.getIntegrationSDKVersion()
                "baidu" -> AdSettings.getSDKVersion()
                "pangle" -> "7.6.1.2"
                "dalrilor" -> BeiZis.getSdkVersion()
                "ks" -> KsAdSDK.getSDKVersion()
                "huawei" -> HwAds.getSDKVersion()
                "vivo" -> Class.forName("com.vivo.mobad.BuildConfig").getDeclaredField("VERSION_NAME").apply {
                    isAccessible = true
                }.get(null)?.toString()
                "oppo" -> MobAdManager.getInstance().sdkVerName
                else -> ""
            }
        }.getOrNull() ?: ""
    }

    /**
     * Kept so scheduleInitCallback, which runs later on the background thread, can report the
     * final result.
     */
    private var initCallback: InitStateCallback? = null

    override fun initialize(application: Application, config: AdConfig, data: QuateRexData, callback: InitStateCallback) {
        this.adData = data
        // Must run before the media check below, since loadMediaConfig is the only place that
        // assigns media.
        loadMediaConfig(data)
        this.config = config
        this.application = application
        this.initCallback = callback
        // Each early exit sets initState to 0 and calls the callback synchronously on the caller's
        // thread with false. No background work is started.
        if (!isADNSdkExists("taku")) {
            logger.error("初始化未完成，Taku SDK未接入")
            initState = 0
            callback.onInitResult(false)
            return
        }
        if (!this::media.isInitialized) {
            logger.error("初始化未完成，未设置Taku应用信息")
            initState = 0
            callback.onInitResult(false)
            return
        }
        if (media.enabled.not()) {
            logger.error("初始化未完成，Taku应用未启用")
            initState = 0
            callback.onInitResult(false)
            return
        }
        logger.run {
            debug("Taku SDK版本：${ATSDK.getSDKVersionName()}")
            debug("=========== 配置信息 ================")
            debug("读取地理位置：${config.isLocationAllowed}")
            debug("读取应用列表：${config.isAppListAllowed}")
            debug("读取AndroidID：${config.isAndroidIdAllowed}")
            debug("存储：${config.canUseStorage()}")
            debug("读取MAC地址：false")
            debug("个性化广告：${config.isMarketingEnabled}")
            debug("程序化化广告：${config.isAnalyticsEnabled}")
            debug("摇一摇：${config.isShakeAdAllowed}")
            debug("调试模式：${config.isDebugMode}")
            debug("=========== 配置信息 ================")
        }
        // The rest runs off the calling thread, so the OAID wait of up to one second does not
        // block initialize's caller.
        BackgroundExecutor.execute {
            //等待OAID获取超时（1秒）后进行初始化，以便后续SDK使用OAID
            val now = System.currentTimeMillis()
            // Polls every 50 ms and stops as soon as oaid is non-blank. For example, an OAID that
            // arrives at 230 ms ends the loop at about 250 ms. If none arrives, setup goes on
            // after about 1000 ms with whatever oaid holds.
            while (System.currentTimeMillis() - now < 1000) {
                if (config.oaid.isNullOrBlank().not()) break
                Thread.sleep(50)
            }

            // Marks Taku as pending, so a concurrent scheduleInitCallback sees an unfinished entry
            // and does not report yet.
            cache["taku"] = -1
            ATSDK.deniedUploadDeviceInfo(
                "mac",
                "imei",
                "imsi",
                "wifi_name",
                "t_store",
                "sensor_deny",
                "gyroscope_deny",
                "ail_deny",
                "device_minor_data_deny",
                "model",
                "brand",
                "gaid",
                "android_id",
                "mnc",
                "mcc"
            )
            // Every network setup runs before ATSDK.init and start below. Each one returns early
            // without touching its SDK when that network's version lookup is blank.
            initDalrilor()
            initPangle()
            initGdt()
            initKs()
            initBaidu()
            initVivo()
            initOppo()
            // Marketing enabled maps to 1, anything else to 2.
            ATSDK.setPersonalizedAdStatus(if (config.isMarketingEnabled) 1 else 2)
            ATUserDeviceInfo().apply {
                devOaid = config.oaid
                ATSDK.setATUserDeviceInfo(this)
            }
            ATSDK.setWXAppId(config.wxAppId)
            // isWxInstalled is nullable; null counts as not installed.
            ATSDK.setWXStatus(config.isWxInstalled == true)
            if (config.isDebugMode) {
                ATSDK.integrationChecking(application)
            }
            ATSDKGlobalSetting.setShakeControl(
                if (config.isShakeAdAllowed) ATSDKGlobalSetting.SHAKE_TYPE.ALLOW_ALL else ATSDKGlobalSetting.SHAKE_TYPE.FORBID_ALL,
                null
            )
            // Sets the forbidden-network list before init. Each show method except splash resets
            // it before loading.
            blockForbiddenNetworks()
            ATSDK.init(application, media.appId, media.appKey)
            ATSDK.start()
            // Marks Taku as started and then evaluates whether every cached network has finished.
            cache["taku"] = 1
            scheduleInitCallback()
            logger.debug("Taku初始化成功，appId = ${media.appId}，appKey = ******")
        }
    }

    override fun isADNSdkExists(adnName: String): Boolean {
        return getADNSdkVersion(adnName).isNotBlank()
    }

    /**
     * True only when media is loaded and at least one slot has exactly this type and is enabled.
     * Disabled slots of that type are ignored.
     */
    override fun isCodeIdExists(type: String): Boolean {
        if (!this::media.isInitialized) return false
        val index = media.slots.indexOfFirst { it.type == type && it.enabled }
        return index != -1
    }

    /**
     * An unknown network reads as -1, the same value used for pending.
     */
    fun getInitState(adnName: String): Int {
        return cache[adnName] ?: -1
    }

    override fun getSupportedRequestTypes(): List<String> {
        return listOf("Taku")
    }

    /**
     * Synchronized so two finishing tasks cannot both decide the outcome. It returns at once if
     * the base class already reports initialization. finished stays true only if no cache entry is
     * -1, and success requires the taku entry to be 1. For example, a cache of {taku=1} gives
     * initState 1 and onInitResult(true) 500 ms later.
     */
    @Synchronized
    private fun scheduleInitCallback() {
        if (isInitialized()) return
        var finished = true
        var takuSuccess = false
        cache.forEach {
            if (it.value == -1) {
                finished = false
            } else if (it.value == 1 && it.key == "taku") {
                takuSuccess = true
            }
        }
        if (finished) {
            initState = if (takuSuccess) 1 else 0
            // Posted to the main looper with a 500 ms delay, so the callback always runs on the
            // main thread. It does nothing if initCallback is null.
            Handler(Looper.getMainLooper()).postDelayed({
                initCallback?.onInitResult(takuSuccess)
            }, 500)
        }
    }

    private fun initBaidu() {
        if (isADNSdkExists("baidu").not()) {
            logger.warn("百度SDK未接入，隐私配置中断")
            return
        }
        logger.debug("百度SDK版本：${getADNSdkVersion("baidu")}")
        // The extra parameters are passed as the string "false". Shake is closed whenever shake
        // ads are not allowed.
        BDAdConfig.Builder().apply {
            putExtraParam("pk_change_rc", "false")
            putExtraParam("mi_market_rc", "false")
            setCloseShake(config.isShakeAdAllowed.not())
            setWXAppid(config.wxAppId)
        }.also {
            BaiduATInitManager.getInstance().setBDAdConfigBuilder(it)
        }
        // Each getter reads config when the SDK calls it, so later changes to the config are seen.
        // Reading the device ID is always refused.
        BaiduATInitManager.getInstance().setBaiduATCustomController(object : BaiduATCustomController() {
            override fun getPermissionAppList(): Boolean {
                return config.isAppListAllowed
            }

            override fun getPermissionAppUpdate(): Boolean {
                return config.canInstallPackages()
            }

            override fun getPermissionLocation(): Boolean {
                return config.isLocationAllowed
            }

            override fun getPermissionStorage(): Boolean {
                return config.canUseStorage()
            }

            override fun getPermissionReadDeviceID(): Boolean {
                return false
            }
        })
    }

    private fun initDalrilor() {
        if (isADNSdkExists("dalrilor").not()) {
            logger.warn("倍孜SDK未接入，判定为初始化失败")
            return
        }
        logger.debug("倍孜SDK版本：${BeiZis.getSdkVersion()}")
        // Read once, after the OAID wait, so getDevOaid keeps returning this value even if
        // config.oaid changes later.
        val oaid = config.oaid
        BzATInitManager.getInstance()
            .setDalriLorCustomController(object : DalriLorCustomController() {
                // A null Android ID is returned as an empty string.
                override fun getAndroidId(): String {
                    return config.androidId ?: ""
                }

                override fun getDevOaid(): String? {
                    return oaid
                }

                // Converts the stored location into string coordinates and a millisecond time. For
                // example, secondsTimestamp 12 becomes 12000. The type is always "gps". No
                // location gives null.
                override fun getLocation(): DalriLorLocation? {
                    val location = config.location ?: return null
                    return DalriLorLocation().apply {
                        latitude = location.latitude.toString()
                        longitude = location.longitude.toString()
                        time = location.secondsTimestamp * 1000L
                        type = "gps"
                    }
                }

                override fun isCanUseAndroidId(): Boolean {
                    return config.isAndroidIdAllowed
                }

                override fun isCanUseAppList(): Boolean {
                    return config.isAppListAllowed
                }

                override fun isCanUseLocation(): Boolean {
                    return config.isLocationAllowed
                }

                // OAID use and phone-state access are always reported as not allowed, whatever the
                // config says.
                override fun isCanUseOaid(): Boolean {
                    return false
                }

                override fun isCanUsePhoneState(): Boolean {
                    return false
                }
            })
    }

    private fun initGdt() {
        if (isADNSdkExists("gdt").not()) {
            logger.warn("优量汇SDK未接入，隐私配置中断")
            return
        }
        logger.debug("优量汇SDK版本：${getADNSdkVersion("gdt")}")

        // The map is passed to GlobalSetting unchanged.
        val param = hashMapOf("hieib" to true)
        GlobalSetting.setConvOptimizeInfo(param)
        GdtHelper.applyExtraUserData(config)
        // Collecting app install status follows the same app-list permission as the other
        // networks.
        GlobalSetting.setEnableCollectAppInstallStatus(config.isAppListAllowed)
        // Android ID follows config; MAC address and device ID are always refused.
        GDTATInitManager.getInstance().setGDTATCustomController(object : GDTATCustomController() {
            override fun isCanUseAndroidId(): Boolean {
                return config.isAndroidIdAllowed
            }

            override fun isCanUseMacAddress(): Boolean {
                return false
            }

            override fun isCanUseDeviceId(): Boolean {
                return false
            }
        })
        // Each listed channel name maps to a fixed numeric code, for example "xiaomi" to 10. Any
        // other value, including null, sets 999.
        when (config.channel) {
            "tencent" -> GlobalSetting.setChannel(9)
            "huawei" -> GlobalSetting.setChannel(8)
            "xiaomi" -> GlobalSetting.setChannel(10)
            "oppo" -> GlobalSetting.setChannel(6)
            "vivo" -> GlobalSetting.setChannel(7)
            "baidu" -> GlobalSetting.setChannel(12)
            "meizu" -> GlobalSetting.setChannel(13)
            else -> {
                GlobalSetting.setChannel(999)
            }
        }
    }

    private fun initKs() {
        if (isADNSdkExists("ks").not()) {
            logger.warn("快手SDK未接入，隐私配置中断")
            return
        }
        logger.debug("快手SDK版本：${getADNSdkVersion("ks")}")
        // MAC reading is refused. The Kuaishou controller is a new TakuKsCustomController bound to
        // this provider on each call.
        KSATInitManager.getInstance().setKSATCustomController(object : KSATCustomController() {
            override fun getCanReadMacAddress(): Boolean {
                return false
            }

            override fun getKsCustomeController(): KsCustomController? {
                return TakuKsCustomController(this@TakuAdProvider)
            }
        })
        // Programmatic recommendation follows the analytics flag.
        KsAdSDK.setProgrammaticRecommend(config.isAnalyticsEnabled)
    }

    private fun initOppo() {
        if (isADNSdkExists("oppo").not()) {
            logger.warn("OPPO SDK未接入，隐私配置中断")
            return
        }
        logger.debug("OPPO SDK版本：${getADNSdkVersion("oppo")}")
        // Each override returns either a config value or a constant. The location override wraps
        // config.location in a MobLocationProvider only when a location is set.
        OppoATInitManager.getInstance().setCustomController(object : MobCustomController() {
            override fun a(): Boolean {
                return config.isAppListAllowed
            }

            override fun b(): String? {
                return config.androidId
            }

            override fun c(): MobCustomController.LocationProvider? {
                return config.location?.let { MobLocationProvider(it) }
            }

            override fun d(): String? {
                return null
            }

            override fun e(): Boolean {
                return config.isAndroidIdAllowed
            }

            override fun f(): Boolean {
                return config.isLocationAllowed
            }

            override fun g(): Boolean {
                return false
            }

            override fun h(): Boolean {
                return config.canUseStorage()
            }
        })
    }

    private fun initPangle() {
        if (isADNSdkExists("pangle").not()) {
            logger.warn("穿山甲SDK未接入，隐私配置中断")
            return
        }
        logger.debug("穿山甲SDK版本：${getADNSdkVersion("pangle")}")
        // Phone state, MAC and Wi-Fi state are always refused. A null Android ID becomes "".
        TTATInitManager.getInstance().setTtCustomController(object : TTCustomController() {
            override fun alist(): Boolean {
                return config.isAppListAllowed
            }

            override fun isCanUsePhoneState(): Boolean {
                return false
            }

            override fun getAndroidId(): String? {
                return config.androidId ?: ""
            }

            override fun getDevOaid(): String? {
                return config.oaid
            }

            override fun getMacAddress(): String? {
                return null
            }

            // Returns null when no location is stored; otherwise it wraps the location in a
            // BytedanceLocationProvider.
            override fun getTTLocation(): com.bytedance.sdk.openadsdk.LocationProvider? {
                return config.location?.let { BytedanceLocationProvider(it) }
            }

            override fun isCanUseAndroidId(): Boolean {
                return config.isAndroidIdAllowed
            }

            override fun isCanUseLocation(): Boolean {
                return config.isLocationAllowed
            }

            override fun isCanUseWifiState(): Boolean {
                return false
            }

            override fun isCanUseWriteExternal(): Boolean {
                return config.canUseStorage()
            }
        })
    }

    private fun initVivo() {
        if (isADNSdkExists("vivo").not()) {
            logger.warn("vivo SDK未接入，隐私配置中断")
            return
        }
        logger.debug("vivo SDK版本：${getADNSdkVersion("vivo")}")
        VivoATInitManager.getInstance().setCustomController(object : VCustomController() {

            override fun a(): VLocation? {
                val location = config.location ?: return null
                // Longitude is passed before latitude. Seconds are multiplied by 1000, so 12
                // becomes 12000.
                return VLocation(location.longitude, location.latitude, location.secondsTimestamp * 1000L)
            }

            override fun b(): String? {
                return config.oaid
            }

            // Returns the marketing (personalized ads) flag.
            override fun c(): Boolean {
                return config.isMarketingEnabled
            }

            override fun d(): Boolean {
                return config.isAndroidIdAllowed
            }

            override fun e(): Boolean {
                return config.isAppListAllowed
            }

            override fun f(): Boolean {
                return config.isLocationAllowed
            }

            override fun g(): Boolean {
                return false
            }

            override fun h(): Boolean {
                return config.canUseStorage()
            }

        })
    }

    /**
     * Gives -1 when the ad type has no show-control entry or no daily cap. checkShowAllowed only
     * applies caps of 0 or more, so -1 means unlimited.
     */
    private fun getDailyMax(adId: String): Int {
        return adData.showCtrl[adId]?.dailyMax ?: -1
    }

    //获取广告显示间隔（毫秒），未配置时默认60秒
    private fun getIntervalMillis(adId: String): Long {
        // The configured interval is in seconds; 30 becomes 30000 ms. checkShowAllowed blocks
        // every show while this value is negative.
        return (adData.showCtrl[adId]?.interval ?: 60) * 1000L
    }

    /**
     * The taku entry supplies the MediaConfig, and every other network becomes an
     * AdNetworkAccount. Every code entry becomes an AdSlot. If several taku entries have an appId,
     * the last one wins. Accounts and slots are attached only when media was set; otherwise they
     * are dropped.
     */
    private fun loadMediaConfig(data: QuateRexData) {
        val accounts = ArrayList<AdNetworkAccount>()
        val slots = ArrayList<AdSlot>()
        for (adn in data.getADNList()) {
            if (adn.name == "taku") {
                if (adn.appId.isNotBlank()) {
                    media = MediaConfig(adn.appId, adn.appKey, adn.isEnabled)
                }
                // Skipped so Taku itself never appears among the accounts that
                // blockForbiddenNetworks checks.
                continue
            }
            accounts.add(AdNetworkAccount().apply {
                id = adn.id
                name = adn.name
                appId = adn.appId
                appKey = adn.appKey
                enabled = adn.isEnabled
            })
        }
        for (code in data.codeList) {
            slots.add(AdSlot().apply {
                enabled = code.isEnabled
                type = code.type
                this.code = code.codeId
                renderType = code.renderType
                aspectRatio = code.aspectRatio
            })
        }
        if (this::media.isInitialized) {
            media.accounts.addAll(accounts)
            media.slots.addAll(slots)
        }
    }

    /**
     * Records under the same "Taku" and adType key that checkShowAllowed later reads for its
     * interval and daily count.
     */
    fun saveDisplayTime(adType: String, time: Long = System.currentTimeMillis()) {
        AdShowLimiter.recordShow("Taku", adType, time)
    }

    //检查初始化状态、显示开关及展示次数和间隔限制
    private fun checkShowAllowed(adType: String, option: AdRequestOption<*>): Boolean {
        // Every refusal reports onAdFailed(null) before returning false. forceShow overrides only
        // the display switch, and ignoreLimit overrides only the cap and interval checks.
        if (!isInitSuccess()) {
            logger.warn("未初始化或初始化失败，无法请求广告")
            option.adCallback?.onAdFailed(null)
            return false
        }
        if (!config.canShowAd() && !option.forceShow) {
            logger.warn("[$adType]广告未请求，不支持显示")
            option.adCallback?.onAdFailed(null)
            return false
        }
        val lastShowTime = AdShowLimiter.getShowTimeOf("Taku", adType)
        val interval = getIntervalMillis(adType)
        val dailyMax = getDailyMax(adType)
        val todayCount = AdShowLimiter.getTodayShowCount("Taku", adType)
        // Blocks when the daily cap is reached, the interval has not passed, or the interval is
        // negative. For example, dailyMax 3 with todayCount 3 blocks. With the default 60000 ms
        // interval, a show 45000 ms ago also blocks.
        if (!option.ignoreLimit && ((dailyMax >= 0 && dailyMax <= todayCount) || System.currentTimeMillis() - lastShowTime < interval || interval < 0)) {
            if (logger.isEnabled) {
                // Formatting happens only when logging is enabled. lastShowTime is treated as
                // epoch milliseconds.
                val lastTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(lastShowTime)
                logger.info("[$adType]未达显示要求。今日已展示：$todayCount，最大展示：$dailyMax，上次展示：$lastTime，最小间隔：${interval / 1000}秒")
            }
            option.adCallback?.onAdFailed(null)
            return false
        }
        if (logger.isEnabled) {
            val lastTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(lastShowTime)
            logger.info("[$adType]今日已展示：$todayCount，最大展示：$dailyMax，上次展示：$lastTime，最小间隔：${interval / 1000}秒")
        }
        return true
    }

    /**
     * Refreshes the forbidden list and then always reports failure; no banner is loaded.
     */
    override fun showBanner(activity: ComponentActivity, container: ViewGroup, option: BannerOption) {
        blockForbiddenNetworks()
        option.adCallback?.onAdFailed(null)
    }

    override fun showInterstitial(activity: ComponentActivity, option: InterstitialAdRequest) {
        // Orientation selects the key, and the same key drives the limits and the show recording.
        val key = if (option.vertical) "interstitial_vertical" else "interstitial_landscape"
        if (checkShowAllowed(key, option).not()) return
        blockForbiddenNetworks()
        TakuInterstitialAd(activity, this, option).load()
    }

    override fun showFullVideo(activity: ComponentActivity, option: FullVideoAdRequest) {
        val key = if (option.vertical) "full_video_vertical" else "full_video_landscape"
        if (checkShowAllowed(key, option).not()) return
        blockForbiddenNetworks()
        TakuFullInterstitialAd(activity, this, option).load()
    }

    override fun showReward(activity: ComponentActivity, option: RewardOption) {
        val key = if (option.vertical) "reward_vertical" else "reward_landscape"
        if (checkShowAllowed(key, option).not()) return
        blockForbiddenNetworks()
        TakuRewardAd(activity, this, option).load()
    }

    override fun showSplash(activity: ComponentActivity, container: ViewGroup, option: AdOption) {
        // A refused splash also receives callback(false) in addition to onAdFailed. Unlike the
        // other formats, splash skips the forbidden-list refresh.
        if (checkShowAllowed("splash", option).not()) {
            option.callback(false)
            return
        }
        TakuSplashAd(activity, container, this, option).load()
    }

    override fun showFeed(activity: ComponentActivity, container: ViewGroup, option: FeedOption) {
        if (checkShowAllowed("feed", option).not()) return
        blockForbiddenNetworks()
        TakuFeedAd(activity, container, this, option).load()
    }

    /**
     * Reads media without checking it, so media must already be loaded. Ids go into a set, so
     * duplicates collapse. For example, a dalrilor account with id "123456" is blocked even when
     * enabled, while a disabled account with an empty id is not listed. The full list is passed to
     * Taku on each call.
     */
    private fun blockForbiddenNetworks() {
        val arr = hashSetOf<String>()
        media.accounts.forEach {
            //屏蔽ID不少于6位的倍孜，以及未启用的其他平台
            if ((it.name == "dalrilor" && it.id.length >= 6)
                || (it.enabled.not() && it.id.isNullOrEmpty().not() && it.name != "taku")
            ) {
                arr.add(it.id)
                logger.warn("Taku SDK已屏蔽${it.name}广告")
            }
        }
        ATSDK.setForbidNetworkFirmIdList(arr.toList())
    }

    override fun showOpenOrInstallAppDialog(activity: ComponentActivity, callback: DialogCallback) {
        // Without the GDT SDK the dialog is never attempted and the result is false.
        if (isADNSdkExists("gdt").not()) {
            callback.onResult(false)
            return
        }
        // Cleared after first use, so the callback fires at most once even if both the listener
        // and the zero-result path run.
        var callCallbackDelegate: DialogCallback? = callback
        val result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog {
            // Any nonzero listener value is reported as true.
            callCallbackDelegate?.onResult(it != 0)
            callCallbackDelegate = null
        }
        // When the call returns 0, false is reported at once, unless the listener has already
        // answered.
        if (result == 0) {
            callCallbackDelegate?.onResult(false)
            callCallbackDelegate = null
        }
    }
}
