/*
 * Connects this app's ad layer to the GroMore mediation SDK. initialize turns the config data into
 * a media record, waits briefly for an OAID, then starts each partner network's SDK in background
 * tasks and TTAdSdk on the main thread. Each network's progress sits in a shared result map (-1
 * pending, 0 failed, 1 success), and checkInitResult reads that map after every update to report
 * one final outcome through the stored callback. Every show method first passes the request
 * through canShow, which applies per-type daily caps and show intervals, and then hands loading to
 * a per-format ad object. saveDisplayTime records the show history that canShow reads.
 */
package org.nordaren.quaterex.gm

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.activity.ComponentActivity

import com.baidu.mobads.sdk.api.AdSettings
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.dalrilor.fusion.BeiZis
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.managers.status.SDKStatus
import com.vivo.mobilead.manager.VivoAdManager
import com.vivo.mobilead.model.VAdConfig

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import app.quaterex.QuateRexManager
import org.nordaren.quaterex.QuateRexConfig
import org.nordaren.quaterex.InitCallback
import app.quaterex.AdShowLimiter
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.base.AdnAdapter
import org.nordaren.quaterex.base.ShowOpenOrInstallAppDialogCallback
import org.nordaren.quaterex.bean.QuateRexData
import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.bean.GroMoreCode
import org.nordaren.quaterex.gm.custom.hw.HwAdapter
import org.nordaren.quaterex.option.AdOption
import org.nordaren.quaterex.option.BannerAdOption
import org.nordaren.quaterex.option.FeedAdOption
import org.nordaren.quaterex.option.FullVideoAdOption
import org.nordaren.quaterex.option.InterstitialAdOption
import org.nordaren.quaterex.option.RewardAdOption
import org.nordaren.quaterex.option.SplashAdOption
import org.json.JSONObject

/**
 * GroMore SDK适配器。
 */
class GroMoreAdProvider : BridgedAdProvider() {

    /**
     * Set in initialize before any other work, so every init and show path can rely on it once
     * initialize has run.
     */
    lateinit var config: QuateRexConfig

    /**
     * Holds the per-type showCtrl entries that getDailyMaxTimes and getShowInterval read.
     */
    private lateinit var data: QuateRexData

    /**
     * Assigned only by initData when the config has a "pangle" entry with a non-blank appId, so
     * code that reads it outside initialize guards with isInitialized.
     */
    lateinit var media: GroMoreMedia

    /**
     * Passed to every partner SDK's init call and to TTAdSdk.init.
     */
    lateinit var application: Application

    /**
     * Kept so checkInitResult can report the final outcome after initialize has returned.
     */
    private var initCallback: InitCallback? = null

    /**
     * 请求广告前的公共检查。
     *
     * @param type 广告类型，用于控式： feed、interstitial_landscape、interstitial_vertical、full_video_landscape、full_video_vertical、reward_landscape、reward_vertical
     */
    private fun canShow(type: String, option: AdOption<*>): Boolean {
        // Each refusal below calls onLoadFail(null) before returning false, so callers can return
        // without notifying the listener themselves.
        if (!isInitSuccess()) {
            QuateRexManager.logger.w("未初始化或初始化失败，无法请求广告")
            option.listener?.onLoadFail(null)
            return false
        }

        // forceShow lets a request through even when the config turns ads off, but the daily and
        // interval limits still apply unless ignoreLimit is also set.
        if (!config.canShowAd() && !option.forceShow) {
            QuateRexManager.logger.w("[$type]广告未请求，不支持显示")
            option.listener?.onLoadFail(null)
            return false
        }

        // Read under the "GroMore" key, the same key saveDisplayTime writes with, so each type
        // string must match between show and record.
        val lastTime = AdShowLimiter.getShowTimeOf("GroMore", type)

        // 展示间隔
        val showCtrl = getShowInterval(type)

        // 每日最大展示次数
        val dailyMaxTimes = getDailyMaxTimes(type)
        // 今日已展示次数
        val dailyDisplayTimes = AdShowLimiter.getTodayShowCount("GroMore", type)
        // Blocks the ad unless ignoreLimit is set. A load is refused once today's count reaches
        // dailyMax, so with dailyMax = 3 a load passes after 2 recorded shows and is refused
        // after 3. A negative dailyMax means no daily cap, while a negative interval
        // blocks the type entirely.
        if (!option.ignoreLimit &&
            ((dailyMaxTimes >= 0 && dailyMaxTimes <= dailyDisplayTimes) ||
                System.currentTimeMillis() - lastTime < showCtrl ||
                showCtrl < 0L)
        ) {
            // SimpleDateFormat is built only when logging is on, so the formatting cost is not
            // paid otherwise.
            if (QuateRexManager.logger.enabled) {
                val formatTime =
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.CHINA,
                    ).format(lastTime)
                QuateRexManager.logger.i("[$type]未达显示要求。" + "今日已展示：$dailyDisplayTimes，" + "最大展示：$dailyMaxTimes，" + "上次展示：$formatTime，" + "最小间隔：${showCtrl / 1000}秒")
            }
            // Worked case: interval 30 becomes 30000 ms, so a request 10 s after the last show
            // fails because 10000 < 30000; with interval 0 only the daily cap can refuse.
            option.listener?.onLoadFail(null)
            return false
        }

        // The same summary is logged on success, which helps show how close the type is to its
        // limits.
        if (QuateRexManager.logger.enabled) {
            val formatTime =
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.CHINA,
                ).format(lastTime)
            QuateRexManager.logger.i(
                "今日已展示：$dailyDisplayTimes，" +
                    "最大展示：$dailyMaxTimes，" +
                    "上次展示：$formatTime，" +
                    "最小间隔：${showCtrl / 1000}秒",
            )
        }
        return true
    }

    /**
     * 检查初始化结果，所有任务都返回结果后回调初始化完成，成功与否取决于穿山甲。
     */
    @Synchronized
    fun checkInitResult() {
        // 如果已经有结果，不再检查
        if (isInitialized()) return

        // Starts as true and turns false if any network is still -1. The "pangle" entry is set to
        // -1 before the other networks start, so no result can be reported until that entry
        // changes.
        var allFinished = true
        // Only a 1 under "pangle" counts. Other networks' results affect timing alone, so a map of
        // pangle=1, baidu=0, gdt=0 still reports success.
        var anySuccess = false
        for ((key, value) in getInitResultMap()) {
            if (value != -1) {
                if (value == 1 && key == "pangle") {
                    anySuccess = true
                }
            } else {
                allFinished = false
            }
        }
        // The final state is set at once, so later calls leave at the isInitialized guard; because
        // the method is synchronized, only one caller can get here.
        if (allFinished) {
            val result = anySuccess
            setFinalInitState(if (result) 1 else 0)
            // The callback runs on the main thread 500 ms after the state is stored, whatever
            // thread finished the last network.
            Handler(Looper.getMainLooper()).postDelayed({
                initCallback?.onInitComplete(result)
            }, 500L)
        }
    }

    private fun getDailyMaxTimes(type: String): Int {
        // A type with no showCtrl entry or no dailyMax gets -1, which canShow treats as having no
        // daily cap.
        val dailyMax = data.showCtrl[type]?.dailyMax
        return dailyMax ?: -1
    }

    /**
     * 获取指定广告类型的展示间隔，单位为毫秒。
     * 默认值是60秒。
     *
     * @param type 广告类型
     */
    private fun getShowInterval(type: String): Long {
        // A missing entry defaults to 60, which gives 60000 ms. Config values are in seconds, so 5
        // becomes 5000.
        val interval = data.showCtrl[type]?.interval ?: 60

        return interval * 1000L
    }

    /** 初始化百度SDK。 */
    private fun initBdSdk() {
        // Marked pending on the calling thread before the task is queued, so checkInitResult
        // cannot see every entry finished while this network has not yet reported.
        getInitResultMap()["baidu"] = -1

        // Every early exit below writes 0 or 1 and then calls checkInitResult, so this entry never
        // stays at -1 on those paths.
        TaskRunner.runInBackground {
            if (!isADNSdkExists("baidu")) {
                QuateRexManager.logger.w("百度联盟SDK未接入，判定为初始化失败")
                getInitResultMap()["baidu"] = 0
                checkInitResult()
                return@runInBackground
            }
            // Calling the SDK's own version method here requires its classes to be present, which
            // isADNSdkExists has just confirmed.
            val version = AdSettings.getSDKVersion()
            QuateRexManager.logger.d("百度联盟SDK版本：$version")
            if (isBdAdapterExists()) {
                QuateRexManager.logger.d("存在百度Adapter，忽略初始化，判定为初始化成功")
                getInitResultMap()["baidu"] = 1
                checkInitResult()
                return@runInBackground
            }

            // Adapter不存在，手动初始化
            val adn = media.adnList.find { adn -> adn.name == "baidu" && adn.isEnabled }
            // Only an entry that is both named "baidu" and enabled counts. The first match in
            // media.adnList is used.
            if (adn == null) {
                QuateRexManager.logger.w("百度ADN未配置或未启用，判定为初始化失败")
                getInitResultMap()["baidu"] = 0
                checkInitResult()
                return@runInBackground
            }
            // The download dialog type and animation style are both set to 0 here.
            val dialogParams =
                BDDialogParams
                    .Builder()
                    .setDlDialogType(0)
                    .setDlDialogAnimStyle(0)
                    .build()
            // The result comes later through BdAdInitListener, which is given this provider and
            // can update the map.
            BDAdConfig
                .Builder()
                .setAppsid(adn.appId)
                .setDialogParams(dialogParams)
                .setDebug(config.isDebugMode())
                .setLpMultiProcess(config.supportMultiProcess())
                .setCloseShake(!config.shakable())
                .setWXAppid(config.wxAppId)
                .setBDAdInitListener(BdAdInitListener(adn, this))
                .build(application)
                .init()

            // 设置保护个人信息的权限
            MobadsPermissionSettings.setPermissionAppList(config.canReadAppList())
            // The permission settings are applied after init() is called, each taken from the
            // matching config flag. Device ID reading is always turned off, and personal ads are
            // limited when they are disabled in config.
            MobadsPermissionSettings.setPermissionLocation(config.canReadLocation())
            MobadsPermissionSettings.setPermissionReadDeviceID(false)
            MobadsPermissionSettings.setPermissionStorage(config.canUseStorage())
            MobadsPermissionSettings.setLimitPersonalAds(!config.isPersonalAdsEnabled())
        }
    }

    /** 初始化倍孜SDK。 */
    private fun initDalriLorSdk() {
        // Set to -1 on the calling thread for the same reason as the other networks, before the
        // background check runs.
        getInitResultMap()["dalrilor"] = -1

        TaskRunner.runInBackground {
            if (!isADNSdkExists("dalrilor")) {
                QuateRexManager.logger.w("倍孜SDK未接入，判定为初始化失败")
                getInitResultMap()["dalrilor"] = 0
                checkInitResult()
                return@runInBackground
            }
            // Logged only after the presence check above, so the version call is not reached when
            // the SDK is absent.
            val version = BeiZis.getSdkVersion()
            QuateRexManager.logger.d("倍孜SDK版本：$version")

            val adn = media.adnList.find { adn -> adn.name == "dalrilor" && adn.isEnabled }
            if (adn == null) {
                QuateRexManager.logger.w("倍孜ADN未配置或未启用，判定为初始化失败")
                getInitResultMap()["dalrilor"] = 0
                checkInitResult()
                return@runInBackground
            }
            // A blank or null OAID ends this network as failed. The wait loop in initialize gives
            // the OAID up to one second to appear first.
            val oaid = config.oaid
            if (oaid.isNullOrBlank()) {
                QuateRexManager.logger.e("OAID获取失败，无法初始化倍孜SDK")
                getInitResultMap()["dalrilor"] = 0
                checkInitResult()
                return@runInBackground
            }
            // BeiZis.init runs on the main thread; the state is set to 1 right after the call
            // returns, not from DalriLorInitCallback.
            TaskRunner.runOnMainThread {
                // The OAID is passed both to the custom controller and directly to init.
                BeiZis.init(application, adn.appId, DalriLorCustomControllerImpl(this, oaid), null, oaid)
                // Personalization is switched off after init when config disables personal ads;
                // when they are enabled, the SDK's default is left in place.
                if (!config.isPersonalAdsEnabled()) {
                    BeiZis.setSupportPersonalized(false)
                }
                QuateRexManager.logger.d("倍孜初始化成功，appId = ${adn.appId}，oaid = $oaid")
                getInitResultMap()["dalrilor"] = 1
                checkInitResult()
            }
        }
    }

    /**
     * Splits the ADN list into the single "pangle" media record and the other networks, then
     * copies every code entry into a GroMoreCode.
     */
    private fun initData(data: QuateRexData) {
        val adnList = ArrayList<GroMoreADN>()
        val codeList = ArrayList<GroMoreCode>()
        for (inputAdn in data.getADNList()) {
            // If several "pangle" entries have a non-blank appId, each one replaces media, so the
            // last one wins. Entries with a blank appId are skipped without an error.
            if (inputAdn.name == "pangle") {
                if (inputAdn.appId.isNotBlank()) {
                    media = GroMoreMedia(inputAdn.appId, inputAdn.isEnabled)
                }
            } else {
                // Every non-pangle ADN is copied field by field, whether it is enabled or not; the
                // init methods filter on isEnabled later.
                val adn = GroMoreADN()
                adn.id = inputAdn.id
                adn.name = inputAdn.name
                adn.appId = inputAdn.appId
                adn.appKey = inputAdn.appKey
                adn.enabled = inputAdn.isEnabled
                adnList.add(adn)
            }
        }

        // Every code entry is kept, disabled ones included; isCodeIdExists later filters on
        // enabled.
        for (newCode in data.codeList) {
            val groMoreCode = GroMoreCode()
            groMoreCode.enabled = newCode.isEnabled
            groMoreCode.type = newCode.type
            groMoreCode.codeId = newCode.codeId
            groMoreCode.renderType = newCode.renderType
            groMoreCode.aspectRatio = newCode.aspectRatio
            // A bottom code is attached when a custom entry's mediationCodeId equals this code's
            // codeId. Only the first such entry is used.
            val customBottomCode = data.customBottomCodeList.find { custom -> custom.mediationCodeId == newCode.codeId }
            if (customBottomCode != null) {
                val bottomCode = GroMoreCode.BottomCode()
                bottomCode.adnName = customBottomCode.adnName
                bottomCode.codeId = customBottomCode.codeId
                bottomCode.appId = customBottomCode.appId
                bottomCode.appKey = customBottomCode.appKey
                groMoreCode.bottomCode = bottomCode
            }
            codeList.add(groMoreCode)
        }

        // With no usable pangle entry, the built lists are dropped, and initialize then fails at
        // its own media check.
        if (::media.isInitialized) {
            media.adnList.addAll(adnList)
            media.codeList.addAll(codeList)
        }
    }

    /**
     * 初始化广点通SDK。
     */
    private fun initGdtSdk() {
        // Marked pending before the background task for the same ordering reason as the other
        // networks.
        getInitResultMap()["gdt"] = -1

        TaskRunner.runInBackground {
            if (!isADNSdkExists("gdt")) {
                QuateRexManager.logger.w("优量汇SDK未接入，判定为初始化失败")
                getInitResultMap()["gdt"] = 0
                checkInitResult()
                return@runInBackground
            }
            // The conversion-optimize setting below is applied before the adapter check, so it
            // takes effect on both the adapter path and the manual path.
            val version = SDKStatus.getIntegrationSDKVersion()
            QuateRexManager.logger.d("优量汇SDK版本：$version")
            val hashMap: MutableMap<String, Boolean> = HashMap()
            hashMap["hieib"] = true
            GlobalSetting.setConvOptimizeInfo(hashMap)
            if (isGdtAdapterExists()) {
                QuateRexManager.logger.d("存在优量汇Adapter，忽略初始化，判定为初始化成功")
                getInitResultMap()["gdt"] = 1
                checkInitResult()
                return@runInBackground
            }
            // From this point the result is not written here. It arrives through GdtStartListener
            // after start is called.
            val adn = media.adnList.find { adn -> adn.name == "gdt" && adn.isEnabled }
            if (adn == null) {
                QuateRexManager.logger.w("优量汇ADN未配置或未启用，判定为初始化失败")
                getInitResultMap()["gdt"] = 0
                checkInitResult()
                return@runInBackground
            }
            // 设置个性化推荐
            GlobalSetting.setPersonalizedState(if (config.isPersonalAdsEnabled()) 0 else 1)

            // 设置应用列表读取
            GlobalSetting.setEnableCollectAppInstallStatus(config.canReadAppList())

            // 设置权限读取
            val privacyMap = HashMap<String, Boolean>()
            // Device ID reading is always false. The other privacy keys each follow a config flag,
            // and cell_id follows the location permission.
            privacyMap["mac_address"] = config.canReadMacAddress()
            privacyMap["android_id"] = config.canUseAndroidId()
            privacyMap["device_id"] = false
            privacyMap["cell_id"] = config.canReadLocation()
            GlobalSetting.setAgreeReadPrivacyInfo(privacyMap)

            GlobalSetting.setAgreePrivacyStrategy(true)

            // Maps the config channel name to the SDK's channel code; any name not listed,
            // including null, takes the else value.
            when (config.channel()) {
                "huawei" -> GlobalSetting.setChannel(8)
                "vivo" -> GlobalSetting.setChannel(7)
                "oppo" -> GlobalSetting.setChannel(6)
                "xiaomi" -> GlobalSetting.setChannel(10)
                "tencent" -> GlobalSetting.setChannel(9)
                "baidu" -> GlobalSetting.setChannel(12)
                "meizu" -> GlobalSetting.setChannel(13)
                else -> GlobalSetting.setChannel(999)
            }

            // initWithoutStart must come before start; start's listener then reports the outcome.
            GDTAdSdk.initWithoutStart(application, adn.appId)
            GDTAdSdk.start(GdtStartListener(adn, this))
        }
    }

    /**
     * 初始化华为SDK。
     */
    private fun initHwSdk() {
        // Marked pending before the background task for the same ordering reason as the other
        // networks.
        getInitResultMap()["huawei"] = -1

        TaskRunner.runInBackground {
            if (!isADNSdkExists("huawei")) {
                QuateRexManager.logger.w("华为SDK未接入，判定为初始化失败")
                getInitResultMap()["huawei"] = 0
                checkInitResult()
                return@runInBackground
            }

            // Uses the same reflective adapter lookup as getADNSdkVersion, so this succeeds
            // whenever the presence check above did.
            val version = getADNSdkVersion("huawei")
            QuateRexManager.logger.d("华为SDK版本：$version")
            val adn = media.adnList.find { adn -> adn.name == "huawei" && adn.isEnabled }
            if (adn == null) {
                QuateRexManager.logger.w("华为ADN未配置或未启用，判定为初始化失败")
                getInitResultMap()["huawei"] = 0
                checkInitResult()
                return@runInBackground
            }

            // Any Throwable thrown while creating or initializing the adapter marks the network as
            // failed, so an error here cannot leave it pending. On success, HwInitCallback
            // receives the result.
            try {
                val adapter = HwAdapter::class.java.newInstance() as AdnAdapter
                adapter.init(this, HwInitCallback(this))
            } catch (ex: Throwable) {
                QuateRexManager.logger.d("华为SDK初始化失败：${ex.message}")
                getInitResultMap()["huawei"] = 0
                checkInitResult()
            }
        }
    }

    /**
     * 初始化快手SDK。
     */
    private fun initKsSdk() {
        // Marked pending before the background task for the same ordering reason as the other
        // networks.
        getInitResultMap()["ks"] = -1

        TaskRunner.runInBackground {
            if (!isADNSdkExists("ks")) {
                QuateRexManager.logger.w("快手联盟SDK未接入，判定为初始化失败")
                getInitResultMap()["ks"] = 0
                checkInitResult()
                return@runInBackground
            }
            val version = KsAdSDK.getSDKVersion()
            QuateRexManager.logger.d("快手联盟SDK版本：$version")
            if (isKsAdapterExists()) {
                QuateRexManager.logger.d("存在快手Adapter，忽略初始化，判定为初始化成功")
                getInitResultMap()["ks"] = 1
                checkInitResult()
                return@runInBackground
            }

            // Adapter不存在，手动初始化
            val adn = media.adnList.find { adn -> adn.name == "ks" && adn.isEnabled }
            if (adn == null) {
                QuateRexManager.logger.w("快手ADN未配置或未启用，判定为初始化失败")
                getInitResultMap()["ks"] = 0
                checkInitResult()
                return@runInBackground
            }
            // Debug output follows the logger's enabled flag rather than config.isDebugMode().
            val builder =
                SdkConfig.Builder()
                    .appId(adn.appId)
                    .showNotification(true)
                    .debug(QuateRexManager.logger.enabled)
            builder.customController(KsCustomControllerImpl(this))
            // The personal and programmatic recommendation flags are set before init and start.
            KsAdSDK.setPersonalRecommend(config.isPersonalAdsEnabled())
            KsAdSDK.setProgrammaticRecommend(config.isProgrammaticAdsEnabled())
            // Only KsInitListener gets this provider and so can report the result;
            // KsInitLogListener receives just the ADN.
            builder.setStartCallback(KsInitListener(adn, this))
            builder.setInitCallback(KsInitLogListener(adn))
            KsAdSDK.init(application, builder.build())
            KsAdSDK.start()
        }
    }

    /**
     * 初始化vivo SDK。
     */
    private fun initVivoSdk() {
        // Marked pending before the background task for the same ordering reason as the other
        // networks.
        getInitResultMap()["vivo"] = -1

        TaskRunner.runInBackground {
            if (!isADNSdkExists("vivo")) {
                QuateRexManager.logger.w("vivo广告联盟SDK未接入，判定为初始化失败")
                getInitResultMap()["vivo"] = 0
                checkInitResult()
                return@runInBackground
            }
            // The version is a fixed string, so logging it needs no call into the SDK.
            QuateRexManager.logger.d("vivo广告联盟SDK版本：${"6.2.7.4"}")
            val adn = media.adnList.find { adn -> adn.name == "vivo" && adn.isEnabled }
            if (adn == null) {
                QuateRexManager.logger.w("vivo广告联盟ADN未配置或未启用，判定为初始化失败")
                getInitResultMap()["vivo"] = 0
                checkInitResult()
                return@runInBackground
            }

            // Like dalrilor, a blank OAID ends this network as failed before any SDK call is made.
            val oaid = config.oaid
            if (oaid.isNullOrBlank()) {
                QuateRexManager.logger.e("OAID获取失败，无法初始化vivo广告联盟SDK")
                getInitResultMap()["vivo"] = 0
                checkInitResult()
                return@runInBackground
            }
            // The config is built and init is called on the main thread. VivoInitCallback receives
            // the outcome.
            TaskRunner.runOnMainThread {
                val configV =
                    VAdConfig
                        .Builder()
                        .setMediaId(adn.appId)
                        .setDebug(config.isDebugMode())
                        .setCustomController(VivoCustomController(this, oaid))
                        .build()
                // Privacy agreement is set before init is called.
                VivoAdManager.getInstance().setAgreePrivacyStrategy(true)
                VivoAdManager.getInstance().init(application, configV, VivoInitCallback(adn, this))
            }
        }
    }

    /**
     * 保存最后展示时间。
     *
     * @param adType 广告类型
     * @param time 展示时间的毫秒级时间戳，默认是当前系统时间
     */
    fun saveDisplayTime(
        adType: String,
        time: Long = System.currentTimeMillis(),
    ) {
        // Writes under the same "GroMore" key and type strings that canShow reads, so a recorded
        // show counts toward that type's daily cap and interval.
        AdShowLimiter.recordShow("GroMore", adType, time)
    }

    override fun getADNSdkVersion(
        adnName: String,
    ): String {
        // Any Throwable, such as a missing class, leads to "", and an unknown name also gives "".
        // isADNSdkExists treats an empty result as the SDK being absent.
        try {
            return when (adnName) {
                "huawei" -> {
                    // The adapter is created by reflection each time this runs; nothing is cached.
                    val adapter = HwAdapter::class.java.newInstance() as AdnAdapter
                    adapter.getSDKVersion()
                }

                "baidu" -> AdSettings.getSDKVersion()
                "vivo" -> "6.2.7.4"
                "gdt" -> SDKStatus.getIntegrationSDKVersion()
                "ks" -> KsAdSDK.getSDKVersion()
                "dalrilor" -> BeiZis.getSdkVersion()
                "pangle" -> "7.5.1.0"
                else -> ""
            }
        } catch (ignored: Throwable) {
        }
        // Reached only when the try block threw.
        return ""
    }

    /**
     * 获取指定名称广告联盟的初始化状态。
     */
    fun getInitState(
        adnName: String,
    ): Int = getInitResultMap()[adnName] ?: -1

    /**
     * A single request type; this provider serves only requests tagged "GroMore".
     */
    override fun getSupportedRequestTypes(): List<String> = listOf("GroMore")

    override fun initialize(
        application: Application,
        config: QuateRexConfig,
        data: QuateRexData,
        callback: InitCallback,
    ) {
        // The fields are stored before any check, so the early-failure paths below still leave
        // config and data in place.
        this.config = config
        this.data = data
        // Must run before the media checks below, because it is the only place media is assigned.
        initData(data)
        // Stored before the callback and before any SDK init that uses it.
        this.application = application
        initCallback = callback

        // Each check below fails synchronously: the final state becomes 0 and the callback is
        // called directly, with no 500 ms delay.
        if (!isADNSdkExists("pangle")) {
            QuateRexManager.logger.e("初始化未完成，穿山甲SDK未接入")
            setFinalInitState(0)
            callback.onInitComplete(false)
            return
        }

        if (!::media.isInitialized) {
            QuateRexManager.logger.e("初始化未完成，未设置GroMore穿山甲应用信息")
            setFinalInitState(0)
            callback.onInitComplete(false)
            return
        }

        if (!media.enabled) {
            QuateRexManager.logger.e("初始化未完成，GroMore穿山甲应用未启用")
            setFinalInitState(0)
            callback.onInitComplete(false)
            return
        }

        QuateRexManager.logger.d("穿山甲SDK版本：${"7.5.1.0"}")
        // 扩展配置构建
        val mediationConfigBuilder =
            MediationConfig
                .Builder()
                .setOpensdkVer(config.opensdkVer())
                .setWxAppId(config.wxAppId)
        // setWxInstalled is called only when the flag is known. If it is null, the builder's
        // default is left alone.
        if (config.isWxInstalled != null) {
            mediationConfigBuilder.setWxInstalled(config.isWxInstalled == true)
        }
        // If the local config is not valid JSON, the error is logged and init continues without a
        // custom local config.
        try {
            val local = config.getGroMoreLocalConfig(media.appId, "7.5.1.0")
            if (local != null) {
                mediationConfigBuilder.setCustomLocalConfig(JSONObject(local))
                QuateRexManager.logger.d("GroMore获取本地配置成功")
            } else {
                QuateRexManager.logger.w("GroMore未导入本地配置")
            }
        } catch (e: Exception) {
            QuateRexManager.logger.e("GroMore本地配置解析错误：${e.message}")
        }

        // 穿山甲SDK配置构建
        val builder =
            TTAdConfig
                .Builder()
                .appId(media.appId)
                .supportMultiProcess(config.supportMultiProcess())
                .directDownloadNetworkType()
                .useMediation(true)
                .debug(QuateRexManager.logger.enabled)
                .setMediationConfig(mediationConfigBuilder.build())
                .customController(TTCustomControllerImpl(config))

        // 打印配置信息
        QuateRexManager.logger.d("=========== 配置信息 ================")
        QuateRexManager.logger.d("读取地理位置：${config.canReadLocation()}")
        QuateRexManager.logger.d("读取应用列表：${config.canReadAppList()}")
        QuateRexManager.logger.d("读取AndroidID：${config.canUseAndroidId()}")
        QuateRexManager.logger.d("存储：${config.canUseStorage()}")
        QuateRexManager.logger.d("读取MAC地址：${config.canReadMacAddress()}")
        QuateRexManager.logger.d("个性化广告：${config.isPersonalAdsEnabled()}")
        QuateRexManager.logger.d("程序化化广告：${config.isProgrammaticAdsEnabled()}")
        QuateRexManager.logger.d("摇一摇：${config.shakable()}")
        QuateRexManager.logger.d("调试模式：${config.isDebugMode()}")
        QuateRexManager.logger.d("=========== 配置信息 ================")

        TaskRunner.runInBackground {
            // 最多等待1秒获取OAID
            val startTime = System.currentTimeMillis()
            // Polls every 50 ms for up to 1000 ms (about 20 checks) so dalrilor and vivo, which fail
            // outright on a blank OAID, get a chance to see one; after the timeout init proceeds
            // regardless.
            while (System.currentTimeMillis() - startTime < 1000L) {
                // Leaves as soon as any non-blank OAID is seen; if one is present from the start,
                // there is no wait.
                if (!config.oaid.isNullOrBlank()) break
                Thread.sleep(50L)
            }
            // Set before the other networks start, so checkInitResult cannot report until
            // TTAdSdk's outcome is recorded, even if every other network has already finished.
            getInitResultMap()["pangle"] = -1

            // Each of these only queues its own background task after marking itself -1, so they
            // return quickly and run at the same time.
            initBdSdk()
            initKsSdk()
            initGdtSdk()
            initDalriLorSdk()
            initVivoSdk()
            initHwSdk()

            TaskRunner.runOnMainThread {
                // TTAdSdk is initialized and started on the main thread. PangleInitCallback
                // receives the outcome.
                TTAdSdk.init(application, builder.build())
                TTAdSdk.start(PangleInitCallback(this))
            }
        }
    }

    override fun isADNSdkExists(
        adnName: String,
    ): Boolean {
        // Presence depends only on getADNSdkVersion returning non-blank text.
        val version = getADNSdkVersion(adnName)
        return version.isNotBlank()
    }

    override fun isCodeIdExists(
        type: String,
    ): Boolean {
        // Returns false before initialize has set media, and also when no usable pangle entry was
        // present.
        if (::media.isInitialized.not()) return false

        // True if at least one enabled code has this exact type; disabled entries of the same type
        // are ignored.
        val index =
            media.codeList.indexOfFirst { element ->
                element.type == type && element.enabled
            }
        return index != -1
    }

    internal fun isBdAdapterExists(): Boolean = true

    internal fun isGdtAdapterExists(): Boolean = true

    internal fun isKsAdapterExists(): Boolean = true

    internal fun isSigmobAdapterExists(): Boolean =
        try {
            // Probes for the class by name; any Throwable, including a missing class, gives false.
            Class.forName("com.bytedance.msdk.adapter.sigmob.SigmobAdapterConfiguration")
            true
        } catch (ignored: Throwable) {
            false
        }

    override fun showBanner(
        activity: ComponentActivity,
        container: ViewGroup,
        option: BannerAdOption,
    ) {
        val type = "banner"
        // 横幅广告不支持，可以展示时也回调加载失败
        if (canShow(type, option)) {
            option.listener?.onLoadFail(null)
        }
    }

    override fun showFeed(
        activity: ComponentActivity,
        container: ViewGroup,
        option: FeedAdOption,
    ) {
        val type = "feed"
        // When canShow refuses, it has already called onLoadFail, so returning here is enough.
        if (!canShow(type, option)) return
        val feed = GMFeedAd(activity, container, this, option)
        feed.load()
    }

    override fun showFullVideo(
        activity: ComponentActivity,
        option: FullVideoAdOption,
    ) {
        // The vertical flag picks the type key, for example vertical = true gives
        // "full_video_vertical", which is the key used in showCtrl and in show history.
        val type = if (option.vertical) "full_video_vertical" else "full_video_landscape"
        if (!canShow(type, option)) return
        val fullVideo = GMFullVideoAd(activity, this, option)
        fullVideo.load()
    }

    override fun showInterstitial(
        activity: ComponentActivity,
        option: InterstitialAdOption,
    ) {
        // Picks "interstitial_vertical" or "interstitial_landscape"; each orientation has its own
        // limits and history.
        val type = if (option.vertical) "interstitial_vertical" else "interstitial_landscape"
        if (!canShow(type, option)) return
        val interstitial = GMInterstitialAd(activity, this, option)
        interstitial.load()
    }

    override fun showOpenOrInstallAppDialog(
        activity: ComponentActivity,
        callback: ShowOpenOrInstallAppDialogCallback,
    ) {
        // Without the "gdt" SDK, the callback gets false at once and no dialog is shown.
        if (!isADNSdkExists("gdt")) {
            callback.onClick(false)
            return
        }
        // Set to null after its first use, so the callback fires at most once whether the result
        // comes from the lambda or from the return value.
        var callbackSafe: ShowOpenOrInstallAppDialogCallback? = callback
        val result =
            TTAdSdk.getMediationManager().showOpenOrInstallAppDialog { clickConfirm ->
                callbackSafe?.onClick(clickConfirm != 0)
                callbackSafe = null
            }
        // Worked case: a result of 0 with the lambda never called leaves callbackSafe non-null, so
        // onClick(false) fires here. If the lambda has already run, callbackSafe is null and
        // nothing more happens.
        if (result == 0) {
            callbackSafe?.onClick(false)
            callbackSafe = null
        }
    }

    override fun showReward(
        activity: ComponentActivity,
        option: RewardAdOption,
    ) {
        // Picks "reward_vertical" or "reward_landscape" as the key for limits and history.
        val type = if (option.vertical) "reward_vertical" else "reward_landscape"
        if (!canShow(type, option)) return
        val reward = GMRewardAd(activity, this, option)
        reward.load()
    }

    override fun showSplash(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SplashAdOption,
    ) {
        val type = "splash"
        // Unlike the other formats, a refused splash also gets onFinish(false), on top of the
        // onLoadFail call made inside canShow.
        if (!canShow(type, option)) {
            option.onFinish(false)
            return
        }
        val splash = GMSplashAd(activity, container, this, option)
        splash.load()
    }
}
