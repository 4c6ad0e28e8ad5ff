/*
 * Gathers map and location helpers in one singleton: it caches which map providers the app info
 * lists, the Tencent web API key and the backend app config, converts AMap and Tencent fixes into
 * MapLocation, opens route navigation in an installed map app, and checks ad and paid-user
 * conditions. The caches are plain mutable fields filled by network callbacks, so readers see null
 * until a response arrives. getAppConfig hands its work to the application executor, which polls
 * for a known city before requesting the config. tryShowAd and waitWhile block their calling
 * thread while they poll.
 */
package app.maps

import lifecycle.ActivityStackHolder
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.dialog.MapSelectDialog
import app.quaterex.QuateRexManager
import com.amap.api.location.AMapLocation
import com.ixsaza.location.MyApplication
import com.ixsaza.location.entity.MapLocation
import com.ixsaza.location.service.AbstractLocationService
import com.ixsaza.location.ui.main.MainActivity
import com.tencent.map.geolocation.TencentLocation
import kotlin.jvm.internal.Ref
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import util.Logger
import util.NetworkUtils
import util.ToastUtils

/**
 * 地图与定位相关工具类
 * - 读取应用支持的地图（高德 / 腾讯地图）
 * - 封装第三方地图跳转逻辑
 * - 定位结果转换（AMapLocation / TencentLocation → MapLocation）
 * - 广告展示条件判断
 * - 配置获取与缓存
 */
object MapLocationHelper {

    /**
     * Stays null until app info with a supportMaps value is available, so the lookup is retried on
     * later calls.
     */
    private var supportsGaode: Boolean? = null    // 缓存：是否支持高德地图

    private var supportsTencent: Boolean? = null  // 缓存：是否支持腾讯地图

    /**
     * Cleared only through setTencentWebApiKey; while it is non-empty, fetchTencentKey sends no
     * request.
     */
    private var tencentWebApiKey: String? = null  // 缓存：腾讯地图 WebApi 密钥

    /**
     * Read by getAppConfig to answer at once and by hasPaidAccess to choose its rule.
     */
    private var appConfig: AppConfig? = null  // 缓存：应用配置对象（来自后台接口）



    /**腾讯的webkey解析*/
    class TencentKeyCallback : RespDataCallback<String> {
        /**
         * Stores the key only on success with a non-empty value, so a failed reply keeps any
         * earlier key.
         */
        override fun onResponse(
            success: Boolean,
            code: Int,
            msg: String,
            key: String?
        ) {
            Logger.d("MyApplication", "腾讯地图WebApi秘钥获取：$msg")
            if (success && !key.isNullOrEmpty()) {
                tencentWebApiKey = key
            }
        }
    }




    /***
     * 根据ip定位的app配置信息的回调
     */
    class ConfigCallback(
        private val ref: Ref.ObjectRef<((AppConfig?) -> Unit)?>
    ) : RespDataCallback<AppConfig> {
        /**
         * A failed reply leaves the cache untouched, but the caller's callback is still invoked
         * with whatever config arrived, possibly null.
         */
        override fun onResponse(
            success: Boolean,
            code: Int,
            msg: String,
            config: AppConfig?
        ) {
            if (success && config != null) {
                appConfig = config
            }
            ref.element?.invoke(config)
        }
    }


    /**
     * The callback sits in a Ref so the background poll can be told not to invoke it again.
     */
    fun getAppConfig(callback: ((AppConfig?) -> Unit)? = null) {
        var ref: Ref.ObjectRef<((AppConfig?) -> Unit)?> = Ref.ObjectRef<((AppConfig?) -> Unit)?>()
        ref.element = callback

        //防止重复获取有缓存则直接回调
        appConfig?.let {
            callback?.invoke(it)
            // Clearing the holder after answering from the cache stops the background refresh from
            // calling the callback a second time, while that refresh still updates the cache.
            ref.element = null
        }
        //在后台线程等待定位城市后再请求配置
        MyApplication.getInstance().executor.execute { awaitLocationAndFetchConfig(ref)}
    }

    /**
     * Polls every 100 ms for up to 5 s until either the geo city or the IP city is non-empty, then
     * sends one config request; with neither city known by then, the callback gets null.
     */
    private fun awaitLocationAndFetchConfig(ref: Ref.ObjectRef<((AppConfig?) -> Unit)?>) {
        val start = System.currentTimeMillis()
        val timeout = 5000  // 最长 5 秒
        while (System.currentTimeMillis() - start < timeout) {
            // 检查定位城市或 IP 城市是否已获取
            if (!AppUtils.currentGeoCity.isNullOrEmpty() || !AppUtils.currentIpCity.isNullOrEmpty()) {
                //获取后台配置
                MKMP.getInstance().api().getAppConfig(ConfigCallback(ref))
                return
            }
            try {
                // Interruptions are swallowed, so the loop simply keeps polling until the
                // deadline.
                Thread.sleep(100)
            } catch (_: Throwable) {
            }
        }
        //超时则回调空配置
        ref.element?.invoke(null)
    }

    /***
     * 是否为调试模式
     */
    fun isTestMode(): Boolean {
        return false
    }


    /**
     * Finds MainActivity by class name in the activity stack; returns null when that activity is
     * absent.
     */
    fun getLocationService(): AbstractLocationService? {
        val activity =
            ActivityStackHolder.getInstance().getActivity(MainActivity::class.java.name)
        if (activity is MainActivity) {
            return activity.getLocationService()
        }
        return null
    }

    /**
     * 请求腾讯地图 WebApi 密钥（已有密钥则不再请求）
     */
    fun fetchTencentKey(context: Context) {
        if (!tencentWebApiKey.isNullOrEmpty()) {
            return
        }
        // Requires both Tencent support in the app info and a TencentMapSDK metadata entry before
        // asking the backend for the web key.
        if (isTencentMapSupported()) {
            val sdkKey = NetworkUtils.getMetaData(context, "TencentMapSDK")
            if (sdkKey != null) {
                MKMP.getInstance().api().getTencentMapWebApiSecretKey(sdkKey, TencentKeyCallback())
            }
        }
    }

    fun setTencentWebApiKey(key: String?) {
        tencentWebApiKey = key
    }

    fun getTencentWebApiKey(): String? {
        return tencentWebApiKey
    }

    /**
     * 判断当前 APK 是否支持高德地图
     */
    fun isGaodeMapSupported(): Boolean {
            // The supportMaps list is comma-separated and entries must match exactly, with no
            // trimming: "gaode,tencent" gives true, "gaode, tencent" gives false for tencent.
            if (supportsGaode == null) {
                val info = AppUtils.getAppInfo()
                if (info != null && info.supportMaps != null) {
                    val maps = info.supportMaps
                    val list = maps!!.split(",").toMutableList()
                    supportsGaode = (list.contains("gaode"))
                }
            }
            return supportsGaode == true
        }

    /**
     * 判断当前 APK 是否支持腾讯地图
     */
    fun isTencentMapSupported(): Boolean {
            if (supportsTencent == null) {
                val info = AppUtils.getAppInfo()
                if (info != null && info.supportMaps != null) {
                    val maps = info.supportMaps
                    val list = maps!!.split(",").toMutableList()
                    supportsTencent = (list.contains("tencent"))
                }
            }
            return supportsTencent == true
        }

    val isRegularUser: Boolean
        /***
         * 是否为受限版本，且不处于审核、自动更新或审核员状态
         */
        get() {
            val config = AppUtils.getAppConfig()
            // A missing config or a null flag counts as not set, so only a config with inReview,
            // autoUpdate or isAuditor true makes this false.
            return isVersionEligible && (config?.inReview?.not() ?: true) &&
                    (config?.autoUpdate?.not() ?: true) &&
                    (config?.isAuditor?.not() ?: true)
        }
    /**
     * Keeps the first three characters and everything from index 7, e.g. "12345678901" becomes
     * "123****8901"; shorter or null input gives an empty string.
     */
    fun maskPhoneNumber(phone: String?): String {
        if (phone == null || phone.length < 11) {
            return ""
        }
        val prefix = phone.substring(0, 3)
        val suffix = phone.substring(7)
        return "$prefix****$suffix"
    }

    /**
     * Null province, city and address become empty strings; the numeric fields are copied
     * unchanged.
     */
    fun fromAMapLocation(loc: AMapLocation): MapLocation {
        val ml = MapLocation()
        ml.province = loc.province ?: ""
        ml.city = loc.city ?: ""
        ml.latitude = loc.latitude
        ml.longitude = loc.longitude
        ml.address = loc.address ?: ""
        ml.accuracy = loc.accuracy
        ml.speed = loc.speed
        ml.time = loc.time
        return ml
    }

    fun fromTencentLocation(loc: TencentLocation): MapLocation {
        val ml = MapLocation()
        ml.province = loc.province ?: ""
        ml.city = loc.city ?: ""
        ml.latitude = loc.latitude
        ml.longitude = loc.longitude
        ml.address = loc.address ?: ""
        ml.accuracy = loc.accuracy
        ml.speed = loc.speed
        ml.time = loc.time
        return ml
    }

    /**
     * 打开路线导航
     *
     * @param activity Activity 上下文
     * @param onlyEnd  true只使用终点  false使用起点和终点
     * @param mapSelectDlgStartHint 起点提示文字
     * @param startLat 起点纬度
     * @param startLng 起点经度
     * @param mapSelectDlgEndHint      终点提示文字
     * @param endLat   终点纬度
     * @param endLng   终点经度
     */
    fun openRouteInMapApp(
        activity: Activity, onlyEnd: Boolean, mapSelectDlgStartHint: String?, startLat: Double, startLng: Double,
        mapSelectDlgEndHint: String?, endLat: Double, endLng: Double
    ) {
        //两点距离过短时不规划路线
        if (GeoUtils.distance(startLng, startLat, endLng, endLat) < 50.0) {
            ToastUtils.show("距离过短无法规格路线")
            return
        }

        // With more than one map app the user picks in MapSelectDialog; otherwise the first
        // installed of AMap, Baidu and Tencent is used, and with none of them installed nothing
        // happens.
        if (MapAppChecker.hasMultipleMapApps(activity)) {
            val tip = MapSelectDialog(
                activity, onlyEnd, mapSelectDlgStartHint, startLat, startLng,
                mapSelectDlgEndHint, endLat, endLng
            )
            tip.show()
        } else if (NetworkUtils.isAppInstalled(activity, MapAppChecker.AMAP_PACKAGE)) {
            if (onlyEnd) {
                // Only the end point is passed; the start arguments stay null.
                MapAppChecker.openAmapRoute(
                    activity,
                    AppUtils.getAppName().toString(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    endLat.toString(),
                    endLng.toString(),
                    mapSelectDlgEndHint ?: "终点",
                    0,
                    0
                )
            } else {
                MapAppChecker.openAmapRoute(
                    activity,
                    AppUtils.getAppName().toString(),
                    null,
                    startLat.toString(),
                    startLng.toString(),
                    mapSelectDlgStartHint ?: "起点",
                    null,
                    endLat.toString(),
                    endLng.toString(),
                    mapSelectDlgEndHint ?: "终点",
                    0,
                    0
                )
            }
        } else if (NetworkUtils.isAppInstalled(activity, MapAppChecker.BAIDU_PACKAGE)) {
            if (onlyEnd) {
                // Baidu endpoints are strings of the form "name:label|latlng:lat,lng", and the
                // last argument names the gcj02 coordinate type.
                MapAppChecker.openBaiduRoute(
                    activity, activity.packageName, null,
                    "name:" + (mapSelectDlgEndHint ?: "终点") + "|latlng:" + endLat + "," + endLng,
                    null, null, null, null, null, null, null, "gcj02"
                )
            } else {
                MapAppChecker.openBaiduRoute(
                    activity, activity.packageName,
                    "name:" + (mapSelectDlgStartHint ?: "起点") + "|latlng:" + startLat + "," + startLng,
                    "name:" + (mapSelectDlgEndHint ?: "终点") + "|latlng:" + endLat + "," + endLng,
                    null, null, null, null, null, null, null, "gcj02"
                )
            }
        } else if (NetworkUtils.isAppInstalled(activity, MapAppChecker.TENCENT_PACKAGE)) {
            if (onlyEnd) {
                // Tencent takes each point as a "lat,lng" string; with onlyEnd the start label and
                // position are null.
                MapAppChecker.openTencentRoute(
                    activity, null, null, null,
                    mapSelectDlgEndHint ?: "终点", endLat.toString() + "," + endLng
                )
            } else {
                MapAppChecker.openTencentRoute(
                    activity, null, mapSelectDlgStartHint ?: "起点", startLat.toString() + "," + startLng,
                    mapSelectDlgEndHint ?: "终点", endLat.toString() + "," + endLng
                )
            }
        }
    }


    /**
     * 尝试显示广告：等待广告SDK初始化完成，等待期间反复触发初始化
     */
    fun tryShowAd() {
        // Ads are attempted only when shouldShowAd holds and the vivo channel rule does not apply.
        if (shouldShowAd()) {
            if (!isVivoChannelEligible) {
                // Blocks for up to 10 s while the ad SDK reports unfinished, running an
                // InitQuateRexTask after each 100 ms pause.
                waitWhile({ isAdInitPending() }, InitQuateRexTask())
            }
        }
    }

    /** 广告SDK尚未初始化完成：等待条件 */
    @JvmStatic
    fun isAdInitPending(): Boolean = !QuateRexManager.initFinished

    /** 等待期间再次触发广告SDK初始化 */
    @JvmStatic
    fun initQuateRex() = MKMP.getInstance().initQuateRex()

    val isVivoChannelEligible: Boolean
         get() {
            // Applies only when hasSimCard() is not true, which covers both false and null.
            if (MKMP.getInstance().hasSimCard() != true) {
                // 检查是否为vivo渠道
                return AppUtils.getChannel() == "vivo" &&
                        !isFirstRunOlderThan(2 * 60 * 60 * 1000L) &&  // 2小时
                        !AppUtils.isVip() &&
                        isVersionEligible
            }
            return false
        }


    /***
     * 是否满足展示广告的条件：会员、MKMP允许展示广告，或首次启动已超过2小时
     */
    fun shouldShowAd(): Boolean {
        // Any one of the three conditions is enough.
        return (AppUtils.isVip() ||
                MKMP.getInstance().canShowAd() ||
                isFirstRunOlderThan(2 * 60 * 60 * 1000L))
    }

    /**
     * 复制文本到剪贴板
     */
    fun copyToClipboard(label: CharSequence, text: CharSequence?) {
        // Uses the application context; if the clipboard service cannot be cast, the copy is
        // silently skipped.
        val context: Context = MyApplication.getInstance()
        // 获取剪贴板管理器
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

        // 创建剪贴板数据
        val clip = ClipData.newPlainText(label, text)

        // 将数据设置到剪贴板
        clipboard?.setPrimaryClip(clip)
    }

    /***
     * 是否为付费用户：已有缓存配置时，已充值且非受限版本或为会员；否则只看是否为会员
     */
    fun hasPaidAccess(): Boolean {
            // Reads the locally cached appConfig, not AppUtils.getAppConfig, so before
            // getAppConfig succeeds only VIP status counts.
            val hasPaid =
                if (appConfig != null) (AppUtils.isCharge() && !isVersionEligible) || AppUtils
                    .isVip()
                else AppUtils.isVip()
            return hasPaid
        }

    /***
     * 判断第一次启动是不是大于一定的时间
     */
    fun isFirstRunOlderThan(milliseconds: Long): Boolean {
        val ts: Long = MKMP.getInstance().appFirstRunTimestamp()
        // A timestamp of zero or less means unknown and gives false; otherwise a first run three
        // hours ago against a two-hour limit gives true.
        return if (ts <= 0) false else (System.currentTimeMillis() - ts > milliseconds)
    }

    val isVersionEligible: Boolean
        get() {
            val config = AppUtils.getAppConfig()
            val info = AppUtils.getAppInfo()
            // A missing app info or market version counts as 0, which fails the range check.
            val code = info?.verOnMarket?.version ?: 0
            // 标准版(versionType为1)、未付费，且市场版本号在1~96之间
            return config?.versionType == 1 &&
                    !(AppUtils.getLoginRespData()?.userInfo?.hasPaid ?: false) && code > 0 && code <= 96
        }

    fun waitWhile(condition: () -> Boolean) = waitWhile(condition, null)

    /**
     * Checks the condition before each pause, so a false condition returns at once and the
     * callback never runs; otherwise it sleeps 100 ms and then runs the callback, stopping after
     * 10 s even if the condition still holds.
     */
    fun waitWhile(condition: () -> Boolean, callback: Runnable?) {
        val timeout = 10 * 1000L // 最长 10 秒
        val start = System.currentTimeMillis()
        while (condition() && System.currentTimeMillis() - start < timeout) {
            try {
                Thread.sleep(100)
            } catch (_: Throwable) {
            }
            callback?.run()
        }
    }

}
