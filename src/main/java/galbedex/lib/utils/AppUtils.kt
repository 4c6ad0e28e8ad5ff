/*
 * Keeps app-wide state for the library and derives checks from it. Server app info, app config,
 * the login answer (token and user data) and per-user avatar URLs are stored as Gson JSON under
 * fixed MMKV keys. The stored values are decoded again on every call rather than held in memory.
 * Build and package facts come from PackageManager first and fall back to static BuildConfig
 * fields read by reflection. VIP, charging, refund and pay-method checks combine these reads. The
 * file also encrypts and parses a password-login request with AES, asks several NTP hosts for the
 * time in parallel, and shows a renewal dialog.
 */
package galbedex.lib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import com.github.dormedor.auth.LogHelper
import com.google.gson.reflect.TypeToken
import app.account.api.MkmpApiImpl
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import util.TimeUtils as DateUtils
import util.Logger
import util.NetworkUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.MobTechApp
import galbedex.lib.entity.PwdLoginAuthRequest
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.TokenInfo
import galbedex.lib.helper.AdHelper
import galbedex.lib.iter.ReviewAlertCallback
import org.apache.commons.net.ntp.NTPUDPClient

/**
 * A singleton holding only stateless helpers, except for the four current* fields below. The
 * properties call their getter functions on every access, so they always reflect the latest saved
 * data.
 */
object AppUtils {
    // 以上各项的属性形式
    @get:JvmName("appInfoProperty") val appInfo get() = getAppInfo()
    @get:JvmName("appConfigProperty") val appConfig get() = getAppConfig()
    @get:JvmName("versionNameProperty") val versionName get() = getVersionName()
    @get:JvmName("versionCodeProperty") val versionCode get() = getVersionCode()
    @get:JvmName("tokenProperty") val token get() = getToken()
    @get:JvmName("userIdProperty") val userId get() = getUserId()
    @get:JvmName("usernameProperty") val username get() = getUsername()
    @get:JvmName("isVipProperty") val isVip get() = isVip()
    @get:JvmName("isChargeProperty") val isCharge get() = isCharge()
    @get:JvmName("policyUrlProperty") val policyUrl get() = getPolicyUrl()
    @get:JvmName("agreementUrlProperty") val agreementUrl get() = getAgreementUrl()
    @get:JvmName("packageNameProperty") val packageName get() = getPackageName()
    @get:JvmName("loginRespDataProperty") val loginRespData get() = getLoginRespData()
    @get:JvmName("channelProperty") val channel get() = getChannel()
    @get:JvmName("channelCodeProperty") val channelCode get() = getChannelCode()
    @get:JvmName("openSdkVersionProperty") val openSdkVersion get() = getOpenSdkVersion()
    @get:JvmName("buildVersionProperty") val buildVersion get() = getBuildVersion()
    @get:JvmName("appNameProperty") val appName get() = getAppName()

    /**
     * Resolved through MKMP.instance on every access, so MKMP must be set up before any helper
     * that touches the context runs.
     */
    private val context: Context
        get() = MKMP.instance.context()


    /**
     * Stored under this MMKV key and read back by getAppInfo.
     */
    private const val KEY_APP_INFO = "AppUtils_app_info"

    fun saveAppInfo(info: AppInfo) {
        MKMP.instance.getMMKV().encode(KEY_APP_INFO, MKMP.instance.api().gson().toJson(info))
    }

    /**
     * If nothing is stored, Gson gets a null string and returns null. A parse error is logged, and
     * null is returned as well.
     */
    fun getAppInfo(): AppInfo? {
        return try {
            MKMP.instance.api()
                .gson()
                .fromJson<AppInfo>(MKMP.instance.getMMKV().decodeString(KEY_APP_INFO), AppInfo::class.java)
        } catch (e: Exception) {
            Logger.error(AppUtils::class.java.simpleName, (e.message ?: e::class.java.name))
            null
        }
    }


    // 版本号
    fun getVersionName(): String {
        // A lookup failure or a blank versionName moves on to the BuildConfig VERSION_NAME field.
        // If that is also missing or not a String, the result is "".
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (_: Throwable) {
            ""
        }.takeIf { it.isNotBlank() }
            ?: runCatching {
                getStaticFieldValue(MKMP.instance.appInfoProvider.buildConfigClass(), "VERSION_NAME") as String?
            }.getOrNull()
                .orEmpty()
    }

    fun getVersionCode(): Int {
        return run {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Keeps only the low 32 bits of the long version code, so the value fits in an
                    // Int.
                    context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.and(0xffffffffL).toInt()
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                }
            } catch (_: Exception) {
                -1
            }
        }.let { if (it > 0) it else -1 }
            .let {
                // A code of zero or less, or a lookup failure, falls back to BuildConfig
                // VERSION_CODE. The result is -1 when that field is missing.
                if (it > 0) it else runCatching {
                    getStaticFieldValue(MKMP.instance.appInfoProvider.buildConfigClass(), "VERSION_CODE") as Int?
                }.getOrNull()
            }
            ?: -1
    }

    fun hasNewVersionOnMarket(): Boolean {
        // A missing market entry counts as version 0. The result compares against whatever
        // getVersionCode returns, including its -1 fallback.
        return getVersionCode() < (getAppInfo()?.verOnMarket?.version ?: 0)
    }

    /**
     * A blank input is always rejected. With useAppRegex, the server-supplied phoneRegex is used
     * when present; otherwise the built-in pattern applies. The built-in pattern accepts 11 digits
     * starting with 1 and a second digit from 3 to 9, so "13812345678" matches and "12812345678"
     * does not.
     */
    fun isPhoneNumRight(phoneNum: String?, useAppRegex: Boolean): Boolean {
        if (phoneNum.isNullOrBlank()) {
            return false
        }
        val regex = if (useAppRegex) {
            val phoneRegex = getAppInfo()?.phoneRegex
            if (!phoneRegex.isNullOrBlank()) {
                Regex(phoneRegex)
            } else {
                Regex("^1[3-9]\\d{9}$")
            }
        } else {
            Regex("^1[3-9]\\d{9}$")
        }

        return regex.matches(phoneNum)
    }

    /**
     * Masks characters 3 to 6, so "13812345678" becomes "138****5678". Strings shorter than 11
     * characters are returned unchanged, and anything past the 11th character is kept.
     */
    fun hidePartPhoneNum(phone: String): String {
        if (phone.length < 11) {
            return phone
        }
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }

    fun isWXInstalled(context: Context): Boolean {
        return NetworkUtils.isAppInstalled(context, "com.tencent.mm")
    }

    fun isAlipayInstalled(context: Context): Boolean {
        // Checks whether any activity can handle the Alipay URI scheme instead of looking up a
        // package name.
        val alipayIntent = Intent(Intent.ACTION_VIEW, "alipays://platformapi/startApp".toUri())
        val resolveInfos = alipayIntent.resolveActivity(context.packageManager)
        return resolveInfos != null
    }

    fun supportWxPay(): Boolean {
        return getAppConfig()?.supportWechatPay ?: false
    }

    fun supportAlipay(): Boolean {
        return getAppConfig()?.supportAlipay ?: false
    }

    fun jumpToSysAppDetail(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Opens the system settings page for this app's own package.
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    /**
     * Rebuilt on each access from BuildConfig, with the config-string fallback. It is null when
     * either the key or the secret is empty, while an empty temp code is still accepted.
     */
    val defaultMobApp: MobTechApp?
        get() {
            val mobTempCode = getBuildConfigStringValue("MOB_TEMP_CODE").orEmpty()
            val appKey = getBuildConfigStringValue("MOB_APP_KEY").orEmpty()
            val appSecret = getBuildConfigStringValue("MOB_APP_SECRET").orEmpty()
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
                return null
            }
            return MobTechApp().apply {
                this.appKey = appKey
                this.appSecret = appSecret
                this.tempCode = mobTempCode
            }
        }

    private const val KEY_APP_CONFIG = "AppUtils_app_config"
    fun saveAppConfig(config: AppConfig) {
        MKMP.instance.getMMKV().encode(KEY_APP_CONFIG, MKMP.instance.api().gson().toJson(config))
    }

    /**
     * Same decoding and error handling as getAppInfo, under its own key.
     */
    fun getAppConfig(): AppConfig? {
        return try {
            MKMP.instance.api()
                .gson()
                .fromJson<AppConfig>(
                    MKMP.instance.getMMKV().decodeString(KEY_APP_CONFIG),
                    AppConfig::class.java
                )
        } catch (e: Exception) {
            Logger.error(AppUtils::class.java.simpleName, (e.message ?: e::class.java.name))
            null
        }
    }

    /**
     * Charging follows the config flag. When the config also has a time period that parses, the
     * current local time is encoded as hour*100+minute and tested against it.
     */
    fun isCharge(): Boolean {
        val appConfig = getAppConfig() ?: return false

        var isCharge = appConfig.isCharge
        if (isCharge == true) {
            val chargeTimePeriodFormatRight =
                isChargeTimePeriodFormatRight(appConfig.chargeTimePeriod)
            if (!TextUtils.isEmpty(appConfig.chargeTimePeriod) && chargeTimePeriodFormatRight != null) {
                val calendar = Calendar.getInstance()
                val hourOfDay = calendar[Calendar.HOUR_OF_DAY]
                val minute = calendar[Calendar.MINUTE]
                val current = hourOfDay * 100 + minute
                // Example: a period parsed to [2200, 600] at 12:00 gives current 1200. That is
                // below 2200 and above 600, so charging is off. At 23:00, current 2300 is not
                // below 2200, so charging stays on.
                isCharge =
                    !(current < chargeTimePeriodFormatRight[0] && current > chargeTimePeriodFormatRight[1])
            }
        }

        return isCharge == true
    }

    /**
     * Returns the start and end times as hour*100+minute, or null for null or empty input,
     * out-of-range parts or a number that fails to parse.
     */
    private fun isChargeTimePeriodFormatRight(str: String?): IntArray? {
        if (str == null || str.isEmpty()) {
            return null
        }
        val reg = ""

        val pattern = Regex(reg)
        val result = pattern.matches(str)

        if (result) {
            val split =
                str.split(Regex("-")).toTypedArray()
            //0:小时，1:分钟
            val before = split[0].split(Regex(":")).toTypedArray()
            val after = split[1].split(Regex(":")).toTypedArray()
            try {
                val bh = before[0].toInt()
                val bm = before[1].toInt()
                val ah = after[0].toInt()
                val am = after[1].toInt()
                if (bh in 0..23
                    && bm in 0..59
                    && ah in 0..23
                    && am in 0..59
                ) {
                    // "08:30-22:00" would become [830, 2200].
                    return intArrayOf(bh * 100 + bm, ah * 100 + am)
                }
            } catch (_: Exception) {
            }
        }
        return null
    }

    /**
     * Reads the BuildConfig field through reflection. If the field is missing or blank, it asks
     * NetworkUtils.getConfigString with the same name.
     */
    private fun getBuildConfigStringValue(fieldName: String): String? {
        val value = runCatching {
            val clazz = MKMP.instance.appInfoProvider.buildConfigClass()
            getStaticFieldValue(clazz, fieldName)?.toString()
        }.getOrNull().orEmpty()
        return if (value.isBlank()) NetworkUtils.getConfigString(context, fieldName) else value
    }


    /**
     * getDeclaredField sees only fields declared on that exact class, not inherited ones.
     * get(null) reads a static value. Any error, such as a missing or non-static field, gives
     * null.
     */
    fun getStaticFieldValue(clazz: Class<*>, fieldName: String): Any? {
        return try {
            clazz.getDeclaredField(fieldName)
                .apply { isAccessible = true }
                .get(null)
        } catch (_: Throwable) {
            null
        }
    }

    private const val KEY_LOGIN_RESP_DATA = "AppUtils_login_resp_data"
    fun saveLoginRespData(data: LoginResp) {
        val json = MKMP.instance.api().gson().toJson(data)
        // Because of the pre-decrement, the loop runs at most twice. It stops early once reading
        // the value back yields the same token that was written.
        var attempts = 3
        while (--attempts > 0) {
            MKMP.instance.getMMKV().encode(KEY_LOGIN_RESP_DATA, json)
            val loginRespData = getLoginRespData()

            if (loginRespData?.tokenInfo?.token == data.tokenInfo?.token) {
                break
            }
        }

        // Logs a fixed mask instead of the JSON, so the token is not written to the log.
        LogHelper.log("LoginRespData = ", "***", AppUtils::class.java.simpleName)
    }

    /**
     * Does nothing unless a login answer and its tokenInfo are already stored. In that case it
     * changes the decoded copy and writes the whole answer back.
     */
    fun updateToken(info: TokenInfo) {
        getLoginRespData()?.also {
            it.tokenInfo?.also { tokenInfoCurrent ->
                tokenInfoCurrent.token = info.token
                tokenInfoCurrent.expiration = info.expiration
                saveLoginRespData(it)
            }
        }
    }

    fun getToken(): String? {
        return getLoginRespData()?.tokenInfo?.token
    }

    fun getUserId(): String? {
        return getLoginRespData()?.userInfo?.id
    }

    fun getUsername(): String? {
        return getLoginRespData()?.userInfo?.username
    }

    /**
     * vipExpires is passed to SimpleDateFormat as a number and treated as epoch millis in the
     * default time zone. If it is absent, the result is "".
     */
    fun getVipExpiresText(pattern: String = "yyyy-MM-dd HH:mm"): String {
        val vipExpires = getLoginRespData()?.userInfo?.vipExpires
        return if (vipExpires != null) {
            SimpleDateFormat(pattern, Locale.ENGLISH).format(vipExpires)
        } else {
            ""
        }
    }

    fun isVip(): Boolean {
        // A missing expiry counts as 0, which is never in the future, so the user is not VIP.
        return (getLoginRespData()?.userInfo?.vipExpires ?: 0L) > System.currentTimeMillis()
    }

    fun isLoggedIn(): Boolean {
        // Logged-in status depends only on a stored user id. Whether the token is still valid is
        // not checked.
        return getUserId() != null
    }

    fun getPolicyUrl(): String {
        return (getAppInfo()?.policyUrl.takeUnless { it.isNullOrBlank() } ?: "")
    }

    fun getAgreementUrl(): String {
        return (getAppInfo()?.agreementUrl.takeUnless { it.isNullOrBlank() } ?: "")
    }

    fun getSdkListUrl(): String {
        return (getAppInfo()?.sdkListUrl.takeUnless { it.isNullOrBlank() } ?: "")
    }

    fun getPersonalInfoCollectionListUrl(): String {
        return (getAppInfo()?.personalInfoCollectionListUrl.takeUnless { it.isNullOrBlank() } ?: "")
    }

    /**
     * 获取包名
     */
    fun getPackageName(): String {
        // Falls back to BuildConfig APPLICATION_ID only when the context call fails or gives a
        // blank name.
        return runCatching { context.packageName }
            .getOrNull().takeUnless { it.isNullOrBlank() }
            ?: runCatching {
                val clazz = MKMP.instance.appInfoProvider.buildConfigClass()
                (getStaticFieldValue(clazz, "APPLICATION_ID") as String?).orEmpty()
            }
                .getOrNull().orEmpty()
    }

    fun clearLoginRespData() {
        MKMP.instance.getMMKV().remove(KEY_LOGIN_RESP_DATA)
    }

    /** Called after a login by SMS code. The app keeps no password on the device (MMKV holds only the login answer
     *  with its token), so there is nothing to remove. */
    fun clearPassword() {
    }

    /**
     * Returns null when nothing is stored or the JSON does not parse. Every token, user and VIP
     * helper goes through this method.
     */
    fun getLoginRespData() = MKMP.instance.getMMKV().decodeString(KEY_LOGIN_RESP_DATA)?.let {
        runCatching {
            MKMP.instance.api().gson().fromJson(it, LoginResp::class.java)
        }.getOrNull()
    }

    var currentAddress: String? = null
    var currentIp: String? = null
    var currentIpCity: String? = null
    var currentGeoCity: String? = null

    /**
     * Starts one IO task per host, and the callback receives the first positive server time in
     * millis. Each task removes one queue entry when it finishes, success or failure. So the last
     * task to finish finds the queue empty and, if no time was delivered, calls back with 0.
     */
    fun getNetworkTime(callback: (time: Long) -> Unit) {
        val hosts = ConcurrentLinkedQueue<String>()
        val hostList = listOf(
            "",
            "",
            "",
            ""
        )
        hosts.addAll(hostList)
        var finished = false
        hostList.forEach { host ->
            MKMP.instance.runOnIoThread {
                runCatching {
                    val inetAddress = InetAddress.getByName(host)
                    val timeInfo = NTPUDPClient().run {
                        // The port can be overridden through the "mkmp.ntp.port" system property;
                        // otherwise it defaults to 123.
                        getTime(inetAddress, Integer.getInteger("mkmp.ntp.port", 123))
                    }

                    val serverTime = timeInfo.message.transmitTimeStamp.time
                    if (serverTime > 0) {
                        Logger.d(
                            "NET-API",
                            "${host}】时间获取成功：$serverTime"
                        )
                        if (!finished) {
                            finished = true
                            callback.invoke(serverTime)
                        }
                    }
                }.onFailure {
                    Logger.error(
                        "NET-API",
                        "${host}】时间获取失败：${it.message}"
                    )
                }
                hosts.poll()
                if (!finished && hosts.isEmpty()) {
                    finished = true
                    callback.invoke(0L)
                }
            }
        }
    }

    /**
     * Builds a comma-separated "prefix:value" string holding package, username, client id, brand,
     * model and a timestamp in seconds. It encrypts the string with AES/CBC/PKCS5 using the key
     * and IV decoded from baseApi and returns it as Base64 without line breaks. Any failure,
     * including the MkmpApiImpl cast, gives null.
     */
    fun generatePwdLoginAuthRequest(username: String): String? {
        val packageName = getPackageName()
        val devId = MKMP.instance.clientId.orEmpty()
        val manufacturer = android.os.Build.BRAND
        val model = android.os.Build.MODEL
        val timestamp = System.currentTimeMillis() / 1000
        val params =
            "a:${packageName},u:${username},d:${devId},b:${manufacturer},m:${model},t:${timestamp}"
        return runCatching {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val api = MKMP.instance.api() as MkmpApiImpl
            val key = SecretKeySpec(
                Base64.decode(
                    (api.baseApi).appAesKey,
                    Base64.NO_WRAP
                ), "AES"
            )
            cipher.init(
                Cipher.ENCRYPT_MODE,
                key,
                IvParameterSpec(Base64.decode(api.baseApi.appAesIv, Base64.NO_WRAP))
            )
            val encryptedData = cipher.doFinal(params.toByteArray())
            Base64.encodeToString(encryptedData, Base64.NO_WRAP)
        }
            .getOrNull()
    }

    /**
     * Reverses generatePwdLoginAuthRequest with the same key and IV. Each comma-separated piece is
     * matched by its two-letter prefix. Unknown pieces are ignored, and a repeated prefix keeps
     * the last value.
     */
    fun parsePwdLoginAuthRequest(input: String): PwdLoginAuthRequest? {
        return try {
            val api = MKMP.instance.api() as MkmpApiImpl
            val commonApi = api.baseApi
            val iv = Base64.decode(commonApi.appAesIv, Base64.NO_WRAP)

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val key = SecretKeySpec(
                Base64.decode(
                    commonApi.appAesKey,
                    Base64.NO_WRAP
                ), "AES"
            )
            cipher.init(
                Cipher.DECRYPT_MODE,
                key,
                IvParameterSpec(iv)
            )
            val decryptedData = cipher.doFinal(Base64.decode(input, Base64.NO_WRAP))
            val decodedString = String(decryptedData)
            val pwdLoginAuthRequest = PwdLoginAuthRequest()
            for (param in decodedString.split(",")) {
                // Shadows the cipher key above. From here on, key is the current "prefix:value"
                // piece.
                val key = param.trim()
                if (key.startsWith("a:")) {
                    pwdLoginAuthRequest.appId = key.substring(2)
                    continue
                }
                if (key.startsWith("u:")) {
                    pwdLoginAuthRequest.username = key.substring(2)
                    continue
                }
                if (key.startsWith("d:")) {
                    pwdLoginAuthRequest.devId = key.substring(2)
                    continue
                }
                if (key.startsWith("b:")) {
                    pwdLoginAuthRequest.brand = key.substring(2)
                    continue
                }
                if (key.startsWith("m:")) {
                    pwdLoginAuthRequest.model = key.substring(2)
                    continue
                }
                if (key.startsWith("t:")) {
                    // A timestamp that is not a number throws, which the outer catch turns into
                    // null.
                    pwdLoginAuthRequest.timestamp = key.substring(2).toLong()
                    continue
                }
            }
            // A request without a device id is rejected even if it decrypted cleanly.
            if (pwdLoginAuthRequest.devId.isNullOrBlank()) {
                Logger.error(AppUtils::class.java.simpleName, "")
                return null
            }
            return pwdLoginAuthRequest
        } catch (throwable: Throwable) {
            Logger.error(
                AppUtils::class.java.simpleName,
                "${throwable.message}"
            )
            null
        }
    }

    fun getChannel(): String {
        return getBuildConfigStringValue("APP_CHANNEL").orEmpty()
    }

    fun getChannelCode(): String {
        return getBuildConfigStringValue("APP_CHANNEL_CODE").orEmpty()
    }

    fun getOpenSdkVersion(): String {
        return getBuildConfigStringValue("OPENSDK_VERSION").orEmpty()
    }

    fun getBuildVersion(): String {
        return getBuildConfigStringValue("BUILD_VERSION").orEmpty()
    }

    /**
     * Uses the package manager's label first. If that fails or is blank, it falls back to the
     * APP_NAME build value.
     */
    fun getAppName(): CharSequence {
        return kotlin.runCatching {
            context.packageManager.let { pm ->
                pm.getApplicationLabel(
                    pm.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                )
            }
        }.getOrNull().takeIf { !it.isNullOrBlank() }
            ?: getBuildConfigStringValue("APP_NAME").orEmpty()
    }

    private const val KEY_FIGURE_URL = "AppUtils_figure_Urls"
    /**
     * Reads the whole user-to-URL map, replaces this user's entry and writes the map back. A
     * stored value that is not valid JSON throws here, because nothing catches the parse error.
     */
    fun saveFigureUrl(userId: String, url: String) {
        val figureUrls = MKMP.instance.getMMKV().decodeString(KEY_FIGURE_URL)
            .takeIf { !it.isNullOrBlank() }?.let {
                MKMP.instance.api().gson().fromJson<HashMap<String, String>>(
                    it,
                    object : TypeToken<HashMap<String, String>>() {}.type
                )
            } ?: hashMapOf()
        figureUrls[userId] = url
        MKMP.instance.getMMKV().encode(
            KEY_FIGURE_URL,
            MKMP.instance.api().gson().toJson(figureUrls)
        )

    }

    /**
     * Returns null when no map is stored or the user has no entry.
     */
    fun getFigureUrl(userId: String): String? {
        return MKMP.instance.getMMKV().decodeString(KEY_FIGURE_URL).takeIf { !it.isNullOrBlank() }?.let {
            val figureUrls = MKMP.instance.api()
                .gson()
                .fromJson<HashMap<String, String>>(
                    it,
                    object : TypeToken<HashMap<String, String>>() {}.type
                )
            figureUrls[userId]
        }


    }

    /**
     * Takes the appKey of the first openPlatformApps entry whose platform equals the constant. If
     * there is no such entry or its key is null, it uses wxAppId from the config.
     */
    fun getWxAppId(): String? {
        return getAppInfo()?.openPlatformApps?.find {
            it.platform == ""
        }?.appKey ?: getAppConfig()?.wxAppId
    }

    /**
     * An explicit refundConfig takes precedence over the stored one. A null maxVersion means no
     * upper bound. Example: minVersion 10, no maxVersion and version code 12 pass the version
     * test, and the user must then be VIP or have a successful order.
     */
    fun canRefund(refundConfig: RefundConfig?): Boolean {
        val currentVersion = getVersionCode()
        val conf = (refundConfig ?: getAppConfig()?.refundConfig) ?: return false

        val maxVersion = conf.maxVersion ?: -1
        val enabled = conf.enabled == true && currentVersion >= (conf.minVersion ?: 0)
                && (maxVersion == -1 || currentVersion <= maxVersion)
                && (isVip() || conf.hasSuccessOrder == true)
        return enabled
    }

    /**
     * WeChat counts only when the config allows it and the app is installed. Alipay counts
     * whenever the config allows it.
     */
    fun hasAvailablePayMethod(context: Context): Boolean {
        // 检查微信支付
        if (supportWxPay() && isWXInstalled(context)) {
            return true
        }

        // 检查支付宝支付
        if (supportAlipay()) {
            return true
        }

        return false
    }
    fun checkAndShowReviewAlert(
        activity: Activity,
        //剩余天数不大于这个值时弹出提示
        remainingDays: Int,
        callback: ReviewAlertCallback
    ) {
        // Checks run in order: VIP with no more than remainingDays left, then a usable pay method,
        // then the per-user throttle. Example: with remainingDays 3 and 5 days left, nothing is
        // shown.
        if (!isVip() || getVipLeftDays() > remainingDays) {
            return
        }

        if (!hasAvailablePayMethod(activity)) {
            return
        }

        val mmkv = MKMP.instance.getMMKV()
        // The key is per user, so each account on the device has its own last-shown time.
        val key = "review_alert_time_${getUserId()}"
        val lastReviewAlertTime = mmkv.decodeLong(key)
        val needReview =
            !DateUtils.isWithinPeriod(5, lastReviewAlertTime, System.currentTimeMillis())
        if (!needReview) {
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("")
            .setMessage("您的会员将于${getVipExpiresText()}到期，请尽快续费")
            .setPositiveButton("") { dialog, _ ->
                // 调用支付
                callback.goPay()
            }
            .setNegativeButton("", null)
            .apply {
                // When a rewarded ad is available and ads are allowed, the negative button is
                // replaced with one that calls watchAd.
                if (AdHelper.hasReward() && MKMP.instance.canShowAd()) {
                    setNegativeButton("") { dialog, _ ->
                        callback.watchAd()
                    }
                }
            }
            .setCancelable(false)
            .show()
        // Stored as soon as the dialog is shown, whichever button the user later picks. The dialog
        // cannot be cancelled, so the user has to pick a button.
        mmkv.encode(key, System.currentTimeMillis())
    }

    /**
     * Whole days left, rounded down, plus one. Example: 36 hours left gives 1, and the result is
     * 2. Less than 24 hours left gives 0, and so does a missing or past expiry.
     */
    fun getVipLeftDays(): Int {
        val expiryTime = getLoginRespData()?.userInfo?.vipExpires ?: return 0
        val dayMillis = 1000 * 60 * 60 * 24
        val diff = (expiryTime - System.currentTimeMillis()) / dayMillis
        if (diff > 0) {
            return diff.toInt() + 1
        }
        return 0
    }

}
