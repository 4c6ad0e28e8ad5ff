/*
 * Gathers the app's shared helpers in one singleton: it caches remote and local settings, decides
 * ad, charging and version flags, converts location results and launches route planning in a map
 * app. getAppConfig and getTencentMapWebApiKey fill the cached config and key asynchronously, and
 * isCharge reads that cached config, so isCharge answers from VIP status alone until a config has
 * loaded. The ad helpers chain together: waitingAdInitOver checks canAdInit and isAuditSuspected,
 * then polls through wait. showChooseMap picks a dialog or a single installed map app from what
 * MapAppChecker reports.
 */
package com.ixsaza.location.utis

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import lifecycle.ActivityStackHolder
import app.maps.GeoUtils
import app.maps.MapAppChecker
import app.quaterex.QuateRexManager
import util.NetworkUtils
import util.Logger
import util.ToastUtils
import com.amap.api.location.AMapLocation
import com.ixsaza.location.MyApplication
import com.ixsaza.location.entity.MapLocation
import com.ixsaza.location.service.AbstractLocationService
import com.ixsaza.location.ui.dialog.SelectMapDialog
import com.ixsaza.location.ui.main.MainActivity
import com.tencent.map.geolocation.TencentLocation
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

object Util {

    /**
     * Tri-state caches for the map checks: null means not decided yet, and they are filled only
     * once app info with a supportMaps list is available.
     */
    private var supportAMap: Boolean? = null
    private var supportTencentMap: Boolean? = null
    var tencentMapWebApiSecretKey: String? = null
    /**
     * Last config fetched successfully by getAppConfig; isCharge treats null as "not loaded yet".
     */
    private var availableAppConfig: AppConfig? = null

    /**
     * Runs only while no key is held and Tencent maps are supported; the key arrives later in the
     * callback, so callers must not expect it right after this returns.
     */
    fun getTencentMapWebApiKey(context: Context) {
        if (!tencentMapWebApiSecretKey.isNullOrEmpty()) {
            return
        }
        if (isSupportTencentMap()) {
            // Reads the manifest metadata entry; without it no request is made and the key stays
            // null.
            val tencentKey = NetworkUtils.getMetaData(context, "TencentMapSDK")
            if (tencentKey != null) {
                MKMP.getInstance().api().getTencentMapWebApiSecretKey(
                    tencentKey,
                    object : RespDataCallback<String> {
                        override fun onResponse(
                            success: Boolean,
                            code: Int,
                            msg: String,
                            data: String?
                        ) {
                            Logger.d("MyApplication", "腾讯地图WebApi秘钥获取：$msg")
                            // A failed or empty response leaves any earlier state unchanged, so a
                            // later call will try again.
                            if (success && !data.isNullOrEmpty()) {
                                tencentMapWebApiSecretKey = data
                                Logger.d("MyApplication", "腾讯地图WebApi秘钥：******")
                            }
                        }
                    })
            }
        }
    }

    /**
     * With a cached config the callback fires at once and the refresh runs silently; without one
     * it gets the fresh data, or null on failure or timeout.
     */
    fun getAppConfig(callback: ((AppConfig?) -> Unit)? = null) {
        var cb = callback
        val config = availableAppConfig
        if (config != null) {
            cb?.invoke(config)
            // 已用缓存回调过，后台刷新时不再回调
            cb = null
        }
        // On the executor, polls every 100 ms for up to 5000 ms until either the GPS city or the
        // IP city is known, then sends exactly one request.
        MyApplication.getInstance().executor.execute {
            val startTime = System.currentTimeMillis()
            while (System.currentTimeMillis() - startTime < 5000L) {
                //等城市出来
                if (AppUtils.currentGeoCity.isNullOrEmpty()
                    && AppUtils.currentIpCity.isNullOrEmpty()
                ) {
                    try {
                        Thread.sleep(100)
                    } catch (_: Throwable) {
                    }
                    continue
                }
                MKMP.getInstance().api().getAppConfig(object : RespDataCallback<AppConfig> {
                    override fun onResponse(
                        success: Boolean,
                        code: Int,
                        msg: String,
                        data: AppConfig?
                    ) {
                        if (success && data != null) {
                            availableAppConfig = data
                        }
                        // data may be null here when the request failed, and the cache keeps its
                        // old value in that case.
                        cb?.invoke(data)
                    }
                })
                return@execute
            }
            // Reached only when neither city appeared within 5 seconds, so no request was sent.
            cb?.invoke(null)
        }
    }

    fun canAdInit(): Boolean {
        // The threshold 2 * 3600 * 1000 is 7,200,000 ms, so any user whose first run was more than
        // two hours ago qualifies.
        return AppUtils.isVip() || MKMP.getInstance().canShowAd() || isLongTermUser(2 * 3600 * 1000)
    }

    /**
     * Blocks the calling thread: while condition holds it sleeps 100 ms and then runs runnable,
     * stopping after 10,000 ms; if condition is false at entry, runnable never runs.
     */
    fun wait(condition: () -> Boolean, runnable: Runnable? = null) {
        val startTime = System.currentTimeMillis()
        while (condition.invoke()) {
            val current = System.currentTimeMillis()
            if (current - startTime >= 1000 * 10) {
                break
            }
            //休息100毫秒
            try {
                Thread.sleep(100)
            } catch (_: Throwable) {
            }
            runnable?.run()
        }
    }

    /**
     * 等待广告初始化完成
     */
    fun waitingAdInitOver() {
        if (canAdInit() && !isAuditSuspected()) {
            // Calls initQuateRex again on every 100 ms round until QuateRexManager reports its init
            // finished or the 10-second limit passes.
            wait({ !QuateRexManager.isInitFinished() }) {
                MKMP.getInstance().initQuateRex()
            }
        }
    }


    fun supportFriendLocation(): Boolean {
        return true
    }

    /**
     * The clipboard write is skipped when the system service is not a ClipboardManager.
     */
    fun copyToClipboard(label: CharSequence, content: CharSequence?) {
        val clipboard = MyApplication.getInstance()
            .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(label, content)
        clipboard?.setPrimaryClip(clip)
    }

    /**
     * 是否长期用户
     *
     * @param threshold 指定多长时间范围，单位：毫秒
     */
    fun isLongTermUser(threshold: Long): Boolean {
        // A timestamp of 0 or less counts as unknown and yields false; with a first run at T and
        // threshold 7,200,000, the result turns true once now exceeds T + 7,200,000.
        val firstRunTimestamp = MKMP.getInstance().appFirstRunTimestamp()
        return firstRunTimestamp > 0 && System.currentTimeMillis() - firstRunTimestamp > threshold
    }

    /**
     * 是否是标准版
     */
    fun isStandardVersion(): Boolean {
        val appConfig = AppUtils.getAppConfig()
        val appInfo = AppUtils.getAppInfo()
        // A missing market version becomes 0, which fails the > 0 test below.
        val marketVersionCode = appInfo?.verOnMarket?.version ?: 0
        //后台设置的版本
        return appConfig != null && appConfig.versionType == 1 && AppUtils.getLoginRespData()?.userInfo?.hasPaid != true && marketVersionCode > 0 && marketVersionCode <= 94
    }

    /**
     * 是否要显示未激活全功能的提示
     * @return 返回true，前台显示未激活全功能的提示
     */
    fun needShowNotFullVersionPrompt(): Boolean {
        // A flag that is null counts as not set, so only an explicit true hides the prompt;
        // isStandardVersion already requires a non-null config.
        val config = AppUtils.getAppConfig()
        // 审核中的版本不显示
        return isStandardVersion() && (config == null || config.inReview != true)
                // 首次安装静默升级的版本不显示
                && (config == null || config.autoUpdate != true)
                && (config == null || config.isAuditor != true)
    }

    /**
     * 是否收费
     */
    fun isCharge(): Boolean {
        // Until getAppConfig has cached a config, only VIP users count as charged.
        val config = availableAppConfig ?: return AppUtils.isVip()
        return AppUtils.isCharge() && !isStandardVersion() || AppUtils.isVip()
    }

    /**
     * Keeps the first three characters and everything from index 7, e.g. "13812345678" becomes
     * "138****5678"; null or fewer than 11 characters gives "".
     */
    fun hidePhone(phone: String?): String {
        if (phone == null || phone.length < 11) {
            return ""
        }
        val start = phone.substring(0, 3)
        val end = phone.substring(7)
        return "$start****$end"
    }

    /**
     * 审核嫌疑
     */
    fun isAuditSuspected(): Boolean {
        //没有SIM卡
        return MKMP.getInstance().hasSimCard() != true
                //vivo提审版本
                && AppUtils.getChannel() == "vivo"
                //不是长期用户
                && !isLongTermUser(2 * 3600 * 1000)
                //非VIP
                && !AppUtils.isVip()
                //标准版
                && isStandardVersion()
    }

    /**
     * 获取当前可用的位置服务
     */
    fun getLocationService(): AbstractLocationService? {
        // Returns null unless a MainActivity is currently held by ActivityStackHolder.
        val activity = ActivityStackHolder.getInstance().getActivity(MainActivity::class.java.name)
        return if (activity is MainActivity) activity.getLocationService() else null
    }

    /**
     * 高德定位转[MapLocation]
     */
    fun toMapLocation(location: AMapLocation): MapLocation {
        // Null text fields become empty strings so MapLocation never holds null province, city or
        // address; numeric fields are copied as they are.
        return MapLocation().apply {
            province = location.province ?: ""
            city = location.city ?: ""
            latitude = location.latitude
            longitude = location.longitude
            address = location.address ?: ""
            accuracy = location.accuracy
            speed = location.speed
            time = location.time
        }
    }

    /**
     * 转腾讯地图的[MapLocation]
     */
    fun toMapLocation(location: TencentLocation): MapLocation {
        // Same mapping as the AMapLocation overload, so either location provider produces an
        // identical MapLocation shape.
        return MapLocation().apply {
            province = location.province ?: ""
            city = location.city ?: ""
            latitude = location.latitude
            longitude = location.longitude
            address = location.address ?: ""
            accuracy = location.accuracy
            speed = location.speed
            time = location.time
        }
    }


    /**
     * 是否支持高德地图
     */
    fun isSupportAMap(): Boolean {
        if (supportAMap == null) {
            // Without app info or a supportMaps value this returns false without caching, so a
            // later call checks again; tokens must match exactly, so "gaode,tencent" enables both
            // checks but " tencent" with a space would not.
            val arr = AppUtils.getAppInfo()?.supportMaps?.split(",") ?: return false
            supportAMap = arr.contains("gaode")
        }
        return supportAMap == true
    }

    /**
     * 是否支持腾讯地图
     */
    fun isSupportTencentMap(): Boolean {
        if (supportTencentMap == null) {
            // Same caching rule as isSupportAMap, matching the "tencent" token.
            val arr = AppUtils.getAppInfo()?.supportMaps?.split(",") ?: return false
            supportTencentMap = arr.contains("tencent")
        }
        return supportTencentMap == true
    }

    fun showChooseMap(
        context: Activity,
        isEnd: Boolean,
        startName: String?,
        startLat: Double,
        startLng: Double,
        endName: String?,
        endLat: Double,
        endLng: Double
    ) {
        // GeoUtils.calculateDistance takes longitude before latitude; results under 50 show a
        // toast and open nothing.
        if (GeoUtils.calculateDistance(startLng, startLat, endLng, endLat) < 50) {
            ToastUtils.show("距离过短无法规格路线")
            return
        }
        // With several map apps installed the user chooses in SelectMapDialog; otherwise the first
        // installed app among Amap, Baidu and Tencent is used, and with none of them installed
        // nothing happens.
        if (MapAppChecker.hasMultipleMapApps(context)) {
            SelectMapDialog(
                context,
                isEnd,
                startName,
                startLat,
                startLng,
                endName,
                endLat,
                endLng
            ).show()
        } else {
            if (MapAppChecker.isAmapInstalled(context)) {
                // When isEnd is true only the destination is passed and the start fields stay
                // null, leaving the starting point to the map app.
                if (isEnd) {
                    MapAppChecker.openAmapRoute(
                        context,
                        AppUtils.getAppName().toString(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        endLat.toString(),
                        endLng.toString(),
                        endName ?: "终点",
                        0,
                        0
                    )
                } else {
                    MapAppChecker.openAmapRoute(
                        context,
                        AppUtils.getAppName().toString(),
                        null,
                        startLat.toString(),
                        startLng.toString(),
                        startName ?: "起点",
                        null,
                        endLat.toString(),
                        endLng.toString(),
                        endName ?: "终点",
                        0,
                        0
                    )
                }
            } else if (MapAppChecker.isBaiduMapInstalled(context)) {
                if (isEnd) {
                    // Baidu takes each point as "name:<label>|latlng:<lat>,<lng>", and the last
                    // argument names gcj02 as the coordinate system.
                    MapAppChecker.openBaiduRoute(
                        context,
                        context.packageName,
                        null,
                        "name:${endName ?: "终点"}|latlng:${endLat},${endLng}",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "gcj02"
                    )
                } else {
                    MapAppChecker.openBaiduRoute(
                        context,
                        context.packageName,
                        "name:${startName ?: "起点"}|latlng:${startLat},${startLng}",
                        "name:${endName ?: "终点"}|latlng:${endLat},${endLng}",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "gcj02"
                    )
                }
            } else if (MapAppChecker.isTencentMapInstalled(context)) {
                if (isEnd) {
                    // Tencent takes a name and a "lat,lng" string per point; the start pair is
                    // null when isEnd is true.
                    MapAppChecker.openTencentRoute(
                        context,
                        null,
                        null,
                        null,
                        endName ?: "终点",
                        "${endLat},${endLng}"
                    )
                } else {
                    MapAppChecker.openTencentRoute(
                        context,
                        null,
                        startName ?: "起点",
                        "${startLat},${startLng}",
                        endName ?: "终点",
                        "${endLat},${endLng}"
                    )
                }
            }
        }
    }
}
