/*
 * Implements the account, app configuration, ordering and refund calls of GeneralApi. Most methods
 * build a parameter map, or pass a single value or entity, and hand it to an inherited helper
 * (postFormWithEncryptedData, getWithSignedParams or postFormWithSignedParams) together with an
 * endpoint path, a failure message and a callback. Request builders read shared process state from
 * AppUtils (channel, address, IP, build version) and from MKMP.instance (clientId, SIM presence,
 * first-run timestamp); buildCommonParams, resolveAddress and buildLoginParams gather those reads
 * in one place. Responses reach the caller through wrapper callbacks, and many of these wrappers
 * also receive this instance as a constructor argument. getAppInfo keeps the last AppInfo in the
 * appInfo field and answers from it first, but still sends a fresh request.
 */
package app.account.api

import android.os.Build

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import org.greenrobot.eventbus.EventBus

import galbedex.lib.MKMP
import galbedex.lib.entity.ActualGoods
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.AppVersion
import galbedex.lib.entity.BaiduCloudApp
import galbedex.lib.entity.CurrencyExchangeRates
import galbedex.lib.entity.DouYinAccessToken
import galbedex.lib.entity.DouYinLoginReq
import galbedex.lib.entity.Feedback
import galbedex.lib.entity.IpGeoInfo
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.OpenPlatformUserInfo
import galbedex.lib.entity.OrderInfo
import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.entity.PaymentData
import galbedex.lib.entity.PreLoginCheckResult
import galbedex.lib.entity.PublicUserInfo
import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.entity.QueryVersionOnMarketParams
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.RefundRequest
import galbedex.lib.entity.RefundRequestResult
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.entity.UserConsumables
import galbedex.lib.entity.UserInfo
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.impl.MKMPImpl
import galbedex.lib.net.GeneralApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.net.impl.BaseApiImpl
import galbedex.lib.utils.AppUtils

import okhttp3.ResponseBody

import net.prinetix.DecryptedDataParser

import retrofit2.Response

import util.Logger
import util.NetworkUtils

/** GeneralApi 的接口实现 */
class MkmpGeneralApi(api: ApiHost) : BaseApiImpl(api), GeneralApi {

    /** 缓存的应用全量信息 */
    internal var appInfo: AppInfo? = null

    constructor(api: ApiHost, mask: Int) : this(api)

    /**
     * 授权当前设备使用密码登录
     */
    override fun authCurrentDevPwdLogin(
        delOtherIfMaxLimit: Boolean,
        callback: RespDataCallback<PwdLoginAuthedDevInfo>
    ) {
        val clientId = MKMP.instance.clientId
        // Fails early with code -1 and a null payload when no client id is available, so no
        // authorization request is sent with a blank devId.
        if (clientId.isNullOrBlank()) {
            callback.onResponse(false, -1, "devId获取失败", null)
            return
        }

        // The device identity comes from android.os.Build. MANUFACTURER is passed on as the
        // nullable manufacturer argument, which authPwdLoginDevice adds to the form only when it
        // is non-null.
        val brand = android.os.Build.BRAND
        val model = android.os.Build.MODEL
        val manufacturer = android.os.Build.MANUFACTURER

        // Delegates to authPwdLoginDevice with the client id as devId, so this entry point and the
        // explicit one share the same form layout and endpoint.
        authPwdLoginDevice(
            devId = clientId,
            brand = brand,
            model = model,
            manufacturer = manufacturer,
            delOtherIfMaxLimit = delOtherIfMaxLimit,
            callback = callback
        )
    }

    override fun authPwdLoginDevice(
        devId: String,
        brand: String,
        model: String,
        manufacturer: String?,
        delOtherIfMaxLimit: Boolean,
        callback: RespDataCallback<PwdLoginAuthedDevInfo>
    ) {
        // The map's value type is non-null Any, which is why manufacturer is added conditionally
        // below instead of being stored as null.
        val params = hashMapOf<String, Any>()
        params["delOtherIfMaxLimit"] = delOtherIfMaxLimit
        params["devId"] = devId
        params["brand"] = brand
        params["model"] = model
        manufacturer?.let { params["manufacturer"] = it }

        // PwdLoginAuthedDevInfoParser receives both the caller's callback and this instance.
        postFormWithEncryptedData(
            "/api/user/pwdlogin/authdev",
            params,
            "密码登录设备授权失败",
            PwdLoginAuthedDevInfoParser(callback, this)
        )
    }

    /**
     * 用户绑定手机号码
     * @param phone 手机号码
     * @param callback 绑定事件回调接口
     */
    override fun bindPhone(phone: String, password: String?, callback: SimpleRespCallback) {
        // The caller's callback is held in an AtomicReference. The success path hands this
        // reference on to UserInfoCallback, while the failure path answers the caller and then
        // sets the reference to null.
        val hookRespCallback = AtomicReference<SimpleRespCallback?>(callback)
        val params = hashMapOf<String, Any>("username" to phone)
        // The password and device fields are sent only when the password is non-blank, and the
        // device fields also need a non-blank client id. Example: bindPhone(phone, null, cb) posts
        // only username.
        if (!password.isNullOrBlank()) {
            params["password"] = password
            val devId = MKMP.instance.clientId
            if (!devId.isNullOrBlank()) {
                params["devId"] = devId
                params["brand"] = Build.BRAND
                params["model"] = Build.MODEL
                params["manufacturer"] = Build.MANUFACTURER
            }
        }
        postFormWithEncryptedData(
            "/api/user/bind/phone",
            params,
            "绑定失败",
            object : SimpleRespCallback {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    // On success the caller is not answered here. getUserInfo(true, ...) refreshes
                    // the user record, and UserInfoCallback receives the same AtomicReference that
                    // holds the caller's callback.
                    if (success) {
                        // 绑定成功后刷新用户信息
                        getUserInfo(true, UserInfoCallback(hookRespCallback, this@MkmpGeneralApi))
                        return
                    }
                    // A failure forwards the server code and message unchanged, then clears the
                    // reference.
                    hookRespCallback.get()?.onResponse(false, code, msg)
                    hookRespCallback.set(null)
                }

                // Raw responses go to the original callback variable directly rather than through
                // the AtomicReference.
                override fun onOriginResponse(response: Response<ResponseBody>) {
                    callback.onOriginResponse(response)
                }
            }
        )
    }

    /**
     * 取消订单
     */
    override fun cancelOrder(orderId: String, callback: SimpleRespCallback?) {
        // The order id is posted as a bare value instead of a map. Several methods below do the
        // same with ids, codes and entity objects, leaving the conversion of the body to
        // postFormWithEncryptedData.
        postFormWithEncryptedData(
            "/api/order/cancel",
            orderId,
            "取消订单失败",
            callback
        )
    }
    /** 修改密码 */
    override fun changePassword(oldPassword: String, newPassword: String, callback: SimpleRespCallback) {
        // Both the old and the new password are sent. resetPassword below uses a sibling path and
        // sends only the new one.
        val params = hashMapOf<String, Any>()
        params["oldPassword"] = oldPassword
        params["newPassword"] = newPassword
        postFormWithEncryptedData(
            "/api/user/reset/pwd",
            params,
            "密码修改失败",
            callback
        )
    }
    /**
     * 查询密码登录设备授权状态
     */
    override fun checkPwdLoginDevAuthStatus(username: String, devId: String, callback: SimpleRespCallback) {
        // Unlike authPwdLoginDevice, username and devId come from the caller rather than from
        // MKMP.instance.
        val params = hashMapOf<String, Any>()
        params["username"] = username
        params["devId"] = devId
        postFormWithEncryptedData(
            "/api/user/pwdlogin/authdev/status",
            params,
            "密码登录设备授权状态获取失败",
            callback
        )
    }
    /**
     * 查询token是否过期
     * @param callback 检查token回调接口
     */
    override fun checkTokenExpires(refreshCache: Boolean, callback: ResultCallback?) {
        // Uses the signed GET helper with an empty map instead of a form post.
        // OfflineAwareCallback receives refreshCache and the possibly null callback.
        getWithSignedParams(
            "/api/user/check/token/valid",
            hashMapOf(),
            "token有效性查询失败",
            OfflineAwareCallback(refreshCache, callback)
        )
    }
    /**
     * 核销用户消耗商品
     * @param consumableId 可消耗id【可选】
     * @param goodsId 虚拟商品id
     * @param num 虚拟商品消耗数量
     */
    override fun consumeUserConsumables(consumableId: Int?, goodsId: Int, num: Int, callback: RespDataCallback<Int>) {
        val params = hashMapOf<String, Any>()
        params["goodsId"] = goodsId
        params["num"] = num
        // The id is included only when a consumable id is given. With null, the server gets just
        // goodsId and num.
        if (consumableId != null) {
            params["id"] = consumableId
        }
        // IntegerParser is built with the caller's callback and the value 0.
        postFormWithEncryptedData(
            "/api/userconsumables/consume",
            params,
            "核销用户消耗商品失败",
            IntegerParser(callback, 0)
        )
    }
    /**
     * 注销账号
     */
    override fun deleteAccount(callback: SimpleRespCallback?) {
        // Account deletion and logout both use postFormWithSignedParams with an empty map. Here
        // the response passes through ClearLoginRespCallback before it reaches the caller.
        postFormWithSignedParams(
            "/api/user/delete",
            hashMapOf(),
            "注销账号失败",
            ClearLoginRespCallback(callback)
        )
    }
    /** 删除授权的密码登录设备 */
    override fun deleteAuthedPwdLoginDev(authedDevId: Int, callback: SimpleRespCallback) {
        // The numeric device id is posted as the whole body.
        postFormWithEncryptedData(
            "/api/user/pwdlogin/delautheddev",
            authedDevId,
            "删除授权的密码登录设备失败",
            callback
        )
    }
    /** 获取商品信息 */
    override fun getActualGoodsList(id: Int, name: String, type: Int, callback: RespDataCallback<List<ActualGoods>>) {
        // All three filters are sent whatever their values; none is left out when empty.
        val params = hashMapOf<String, Any>()
        params["name"] = name
        params["type"] = type
        params["id"] = id
        postFormWithEncryptedData(
            "/api/goods/list",
            params,
            "商品信息获取失败",
            ActualGoodsListParser(callback, this)
        )
    }
    /**
     * 获取app实例信息（配置信息）
     * @param callback 获取app实例信息回调接口
     */
    override fun getAppConfig(callback: RespDataCallback<AppConfig>?) {
        // The response reaches the caller through two layers: AppConfigParser outermost, then
        // AppConfigSaveCallback, which also holds this instance, then the caller's possibly null
        // callback.
        val origin = AppConfigSaveCallback(this, callback)

        // The device, address and network fields are gathered by buildCommonParams, which returns
        // a fresh map.
        val params = buildCommonParams()
        // In debug mode, each request parameter is written to the log between two marker lines
        // before the request is sent.
        if (MKMP.instance.isDebugMode()) {
            Logger.log(
                "MKMP-API",
                "↓↓↓↓↓↓ 请求APP配置参数 ↓↓↓↓↓↓"
            )
            for ((key, value) in params) {
                Logger.log("MKMP-API", "key: $key, value: $value")
            }
            Logger.log(
                "MKMP-API",
                "↑↑↑↑↑↑ 请求APP配置参数 ↑↑↑↑↑↑"
            )
        }
        postFormWithEncryptedData(
            "/api/app/config",
            params,
            "APP配置获取失败",
            AppConfigParser(origin, this)
        )
    }
    /**
     * Answers true straight away, with no request, when refresh is false and AppUtils.appConfig is
     * already set. Otherwise it calls the callback-based overload and reports only its success
     * flag. Example: refresh=false with a cached config gives onResult(true) and no network call;
     * refresh=true always re-requests.
     */
    override fun getAppConfig(refresh: Boolean, callback: ResultCallback?) {
        if (!refresh && AppUtils.appConfig != null) {
            callback?.onResult(true)
            return
        }
        getAppConfig(RespDataCallback<AppConfig> { success, _, _, _ -> callback?.onResult(success) })
    }

    override fun loginByCode(username: String, code: String, callback: RespDataCallback<LoginRespData>?) {
        // Sends the username, the code and AppUtils.channel.
        val params = hashMapOf<String, Any>("username" to username, "code" to code, "channel" to AppUtils.channel)
        postFormWithEncryptedData(
            "/api/user/login/code",
            params,
            "登录失败",
            object : DecryptedDataParser<LoginRespData>(callback) {
                // The same JSON is parsed twice. It is first parsed as LoginResp and passed to
                // AppUtils.saveLoginRespData, then parsed as LoginRespData and returned. Saving
                // therefore happens before the callback sees the result.
                override fun parse(json: String): LoginRespData? {
                    AppUtils.saveLoginRespData(gson.fromJson(json, LoginResp::class.java))
                    return gson.fromJson(json, LoginRespData::class.java)
                }
            }
        )
    }

    override fun register(username: String, password: String, callback: RespCallback?) {
        val params = hashMapOf<String, Any>("username" to username, "password" to password, "channel" to AppUtils.channel)
        // Adapts the caller's nullable RespCallback into a SimpleRespCallback by forwarding
        // success, code and message. Nothing is forwarded when callback is null.
        postFormWithEncryptedData(
            "/api/user/register",
            params,
            "注册失败",
            SimpleRespCallback { success, code, msg -> callback?.onResponse(success, code, msg) }
        )
    }
    /**
     * 获取app商品内容清单
     * @param callback 查询到商品信息回调
     */
    override fun getAppGoodsList(callback: RespDataCallback<List<AppGoods>>) {
        // No request parameters are sent for this endpoint.
        val params = null
        postFormWithEncryptedData(
            "/api/goods/app/list",
            params,
            "商品获取失败",
            AppGoodsListParser(callback, this)
        )
    }
    /**
     * 获取应用全量信息，有缓存时先返回缓存，再向服务器请求
     * @param filtering 过滤条件，非空时才提交
     * @param supportedAdRequestTypes 支持的广告请求类型
     * @param callback 获取应用信息回调接口
     */
    override fun getAppInfo(
        id: Int,
        filtering: List<String>,
        supportedAdRequestTypes: List<String>,
        callback: RespDataCallback<AppInfo>?
    ) {
        // A cache hit answers the caller immediately and then nulls this reference.
        // AppInfoCallback receives the same reference, so after a cache hit it finds it empty.
        val afterCheckCacheCallback = AtomicReference<RespDataCallback<AppInfo>?>(callback)
        Logger.d("MKMP-API", "开始获取应用全量信息")
        // On a cache hit, the update action string is posted on the default EventBus and the
        // caller gets the cached AppInfo with code 200. The request below is sent in both cases.
        this.appInfo?.also { appInfo -> // 命中缓存，先返回缓存
            Logger.d("MKMP-API", "返回缓存的应用全量信息 = ${api.gson.toJson(appInfo)}")
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_INFO_UPDATED")
            afterCheckCacheCallback.get()?.onResponse(true, 200, "成功", this.appInfo)
            afterCheckCacheCallback.set(null)
        }
        // The start time of the request, passed to AppInfoCallback.
        val time = System.currentTimeMillis()
        val params = hashMapOf<String, Any>()
        params["channel"] = AppUtils.channel
        params["buildVersion"] = AppUtils.buildVersion
        params["adSdkName"] = "QuateRexV3"
        params["supportedAdRequestTypes"] = supportedAdRequestTypes
        // filtering is submitted only when non-empty, while supportedAdRequestTypes is sent even
        // when it is empty.
        if (filtering.isNotEmpty()) {
            params["filtering"] = filtering
        }
        params["manufacturer"] = Build.MANUFACTURER
        params["brand"] = Build.BRAND
        params["model"] = Build.MODEL

        // A completion flag that starts at false and is shared with AppInfoCallback.
        val isCallbackCompleted = AtomicReference<Boolean?>(false)
        // AppInfoCallback is given this call's full argument set (id, filtering,
        // supportedAdRequestTypes) along with the start time, the flag and the cleared-or-not
        // caller reference.
        val appInfoCallback = AppInfoCallback(
            time,
            isCallbackCompleted,
            this,
            afterCheckCacheCallback,
            id,
            filtering,
            supportedAdRequestTypes
        )
        postFormWithEncryptedData(
            "/api/app/fullinfo",
            params,
            "应用全量信息获取失败",
            AppInfoParser(appInfoCallback, this)
        )
    }
    /**
     * 获取已授权的密码登录设备列表
     */
    override fun getAuthedPwdLoginDev(callback: RespDataCallback<PwdLoginAuthedDevInfo>) {
        // No body is sent; the device list comes back through PwdLoginAuthedDevInfoCallback.
        postFormWithEncryptedData(
            "/api/user/pwdlogin/getautheddev",
            null,
            "已授权密码登录设备列表获取失败",
            PwdLoginAuthedDevInfoCallback(callback, this)
        )
    }
    /**
     * 获取抖音accessToken
     * @param code 授权返回的code
     * @param callback 获取抖音accessToken回调接口
     */
    override fun getDouYinAccessToken(code: String, callback: RespDataCallback<DouYinAccessToken>) {
        // The authorization code is posted as a bare string, whereas getWeiXinAccessToken wraps
        // its code in a map under "code".
        postFormWithEncryptedData(
            "/api/user/douyin/accesstoken",
            code,
            "抖音AccessToken获取失败",
            DouYinAccessTokenCallback(callback, this)
        )
    }
    /**
     * 获取支付接口控制列表（可用支付方式）
     * @param callback 支付接口控制列表查询回调
     */
    override fun getPayMethodCtrl(callback: RespDataCallback<List<PayMethodCtrl>>) {
        // No body is sent; the list is delivered through PayMethodCtrlListCallback.
        postFormWithEncryptedData(
            "/api/pay/paymethodctrls",
            null,
            "支付控制获取失败",
            PayMethodCtrlListCallback(callback, this)
        )
    }
    /**
     * 获取用户公开信息
     * @param username 用户名
     * @param callback 获取用户公开信息回调接口
     */
    override fun getPublicUserInfo(username: String, callback: RespDataCallback<PublicUserInfo>) {
        // The username is posted as a bare value.
        postFormWithEncryptedData(
            "/api/user/publicinfo",
            username,
            "获取用户公开信息失败",
            PublicUserInfoCallback(callback, this)
        )
    }
    /**
     * 获取查询应用市场上应用版本所需的参数信息
     * @param callback 获取到参数信息回调
     */
    override fun getQueryVersionOnMarketParams(
        callback: RespDataCallback<QueryVersionOnMarketParams>
    ) {
        // Only the channel is sent.
        val params = hashMapOf<String, Any>()
        params["channel"] = AppUtils.channel
        postFormWithEncryptedData(
            "/api/app/queryveronmarketparams",
            params,
            "获取查询应用市场上应用版本所需的参数信息失败",
            QueryVersionOnMarketParamsCallback(callback, this)
        )
    }
    /**
     * 获取用户信息
     * @param refreshCache 是否刷新缓存
     * @param callback 获取用户信息回调接口
     */
    override fun getUserInfo(refreshCache: Boolean, callback: RespDataCallback<UserInfo>?) {
        // Parsed user info passes through UserInfoParser and then LoginUserInfoCallback before it
        // reaches the caller. bindPhone calls this method with refreshCache=true after a
        // successful bind.
        val origin = LoginUserInfoCallback(callback)
        postFormWithEncryptedData(
            "/api/user/info",
            mapOf("refreshCache" to refreshCache),
            "用户信息查询失败",
            UserInfoParser(origin, this)
        )
    }
    /**
     * 获取微信accessToken
     * @param code 授权返回的code
     * @param callback 获取微信accessToken回调接口
     */
    override fun getWeiXinAccessToken(code: String, callback: RespDataCallback<WXAccessToken>) {
        postFormWithEncryptedData(
            "/api/user/weixin/accesstoken",
            mapOf("code" to code),
            "微信AccessToken获取失败",
            WxAccessTokenCallback(callback, this)
        )
    }
    /**
     * 消耗一次可试用次数
     * @param id 试用id，用于区分不同的试用功能
     * @param callback 提交结果回调接口
     */
    override fun increaseTriedTimes(id: Int, callback: SimpleRespCallback?) {
        // The trial id is posted as the whole body; queryTriedTimes reads the count with the same
        // id.
        postFormWithEncryptedData(
            "/api/trial/times/increase",
            id,
            "消耗可试用次数失败",
            callback
        )
    }
    /**
     * 当前的用户是否已被审核员登录
     * @return true:当前已被审核员登录，false:当前未被审核员登录
     */
    override fun isAuditorLoggedIn(): Boolean {
        // Reads a flag stored locally in MMKV under isAuditorMobileDev, with no server call. MMKV
        // decodeBool returns false for a key that was never written.
        return MKMP.instance.getMMKV().decodeBool("isAuditorMobileDev")
    }
    /**
     * 判断用户是否存在与服务器
     * @param username 用户名
     * @param callback 查询结果回调接口
     */
    override fun isUserExists(username: String, callback: SimpleRespCallback) {
        // The username is sent in a single-entry map.
        postFormWithEncryptedData(
            "/api/user/exists",
            mapOf("username" to username),
            "用户是否存在查询失败",
            callback
        )
    }
    /**
     * 第三方抖音登录
     * @param data 登录用户信息
     * @param callback 登录回调接口
     */
    override fun loginByDouYin(data: DouYinLoginReq, callback: RespDataCallback<LoginResp>) {
        // The form comes from buildLoginParams, and the caller's callback is wrapped by
        // wrapLoginCallback before it reaches the anonymous parser. The parser only converts the
        // JSON it receives into LoginResp with the shared gson.
        val params = buildLoginParams(data)
        val origin = wrapLoginCallback(callback)
        postFormWithEncryptedData(
            "/api/user/login/douyin",
            params,
            "登录失败",
            object : DecryptedDataParser<LoginResp>(origin) {
                override fun parse(json: String): LoginResp {
                    return this@MkmpGeneralApi.api.gson.fromJson(json, LoginResp::class.java)
                }
            }
        )
    }
    /** 密码登录 */
    override fun loginByPassword(
        username: String,
        password: String,
        callback: RespDataCallback<LoginResp>?
    ) {
        // PasswordLoginCallback receives this AtomicReference alongside the raw callback.
        val hookRespCallback = AtomicReference<RespDataCallback<LoginResp>?>(callback)
        val params = hashMapOf<String, Any>("username" to username)
        // Besides the username and password, the form carries the charge flag, the best available
        // address, the IP city and client IP when known, the client id under both clientId and
        // devId, SIM presence when reported, the build version, the first-run timestamp and the
        // Build identifiers.
        params["isCharge"] = AppUtils.isCharge
        params["password"] = password
        // resolveAddress may return null, and the map cannot hold null, so the key is left out in
        // that case.
        val address = resolveAddress()
        if (null != address) {
            params["address"] = address
        }
        if (!AppUtils.currentIpCity.isNullOrBlank()) {
            params["geoIp"] = AppUtils.currentIpCity!!
        }
        if (!AppUtils.currentIp.isNullOrBlank()) {
            params["ipv4ByClient"] = AppUtils.currentIp!!
        }
        val mkmp = MKMP.instance
        val clientId = mkmp.clientId
        if (!clientId.isNullOrBlank()) {
            params["clientId"] = clientId
            params["devId"] = clientId
        }
        // hasSimCard returns a nullable value; hasSim is omitted when it is null rather than sent
        // as false.
        mkmp.hasSimCard()?.also {
            params["hasSim"] = it
        }
        params["appBuildVersion"] = AppUtils.buildVersion
        params["firstRunTimestamp"] = mkmp.appFirstRunTimestamp()

        params["manufacturer"] = android.os.Build.MANUFACTURER
        params["brand"] = android.os.Build.BRAND
        params["model"] = android.os.Build.MODEL
        // PasswordLoginCallback also gets this instance and the username, and
        // LoginRespParserCallback wraps it for parsing.
        val serviceCallback = PasswordLoginCallback(this, username, hookRespCallback, callback)
        postFormWithEncryptedData(
            "/api/user/pwdloginbyauthed",
            params,
            "登录失败",
            LoginRespParserCallback(serviceCallback, this)
        )
    }
    /**
     * 第三方QQ登录
     * @param data 登录用户信息
     * @param callback 登录回调接口
     */
    override fun loginByQQ(data: TencentLoginReq, callback: RespDataCallback<LoginResp>) {
        // Same flow as loginByDouYin; only the request type and the endpoint differ.
        val params = buildLoginParams(data)
        val origin = wrapLoginCallback(callback)
        postFormWithEncryptedData(
            "/api/user/login/qq",
            params,
            "登录失败",
            object : DecryptedDataParser<LoginResp>(origin) {
                override fun parse(json: String): LoginResp {
                    return this@MkmpGeneralApi.api.gson.fromJson(json, LoginResp::class.java)
                }
            }
        )
    }
    /**
     * token登录
     * @param callback 登录结果结果回调接口
     */
    override fun loginByToken(callback: SimpleRespCallback) {
        // Sends a smaller form than password login: the channel, the best available address and
        // the client IP. The response goes through LoginRespParser into TokenLoginCallback, which
        // holds the same AtomicReference.
        val hookRespCallback = AtomicReference<SimpleRespCallback?>(callback)
        val params = hashMapOf<String, Any>()
        params["channel"] = AppUtils.channel
        val address = resolveAddress()
        if (null != address) {
            params["address"] = address
        }
        if (!AppUtils.currentIp.isNullOrBlank()) {
            params["ipv4ByClient"] = AppUtils.currentIp!!
        }
        val serviceCallback = TokenLoginCallback(this, hookRespCallback, callback)
        postFormWithEncryptedData(
            "/api/user/login/token",
            params,
            "token登录失败",
            LoginRespParser(serviceCallback, this)
        )
    }
    /**
     * 第三方微信登录
     * @param data 登录用户信息
     * @param callback 登录回调接口
     */
    override fun loginByWeiXin(data: TencentLoginReq, callback: RespDataCallback<LoginResp>) {
        // Same flow as loginByDouYin; only the request type and the endpoint differ.
        val params = buildLoginParams(data)
        val origin = wrapLoginCallback(callback)
        postFormWithEncryptedData(
            "/api/user/login/weixin",
            params,
            "登录失败",
            object : DecryptedDataParser<LoginResp>(origin) {
                override fun parse(json: String): LoginResp {
                    return this@MkmpGeneralApi.api.gson.fromJson(json, LoginResp::class.java)
                }
            }
        )
    }
    /**
     * 退出登录
     * @param callback 退出登录接口
     */
    override fun logout(callback: SimpleRespCallback?) {
        // A signed POST with an empty map, like deleteAccount, but the response is wrapped in
        // ClearLoginCallback.
        postFormWithSignedParams(
            "/api/user/logout",
            hashMapOf(),
            "退出登录失败",
            ClearLoginCallback(callback)
        )
    }
    /** 构建用户登录参数 */
    fun buildLoginParams(info: OpenPlatformUserInfo): Map<String, Any> {
        // Turns the request object into a String-keyed map by serializing it with gson and reading
        // it back through HashMapTypeToken, so each field gson writes becomes a form parameter.
        // The shared extras added below overwrite any field of the same name.
        val userDataJson = api.gson.toJson(info)
        val params: HashMap<String, Any> =
            api.gson.fromJson(
                userDataJson,
                HashMapTypeToken().type
            )
        val address = resolveAddress()
        if (null != address) {
            params["address"] = address
        }
        if (!AppUtils.currentIp.isNullOrBlank()) {
            params["ipv4ByClient"] = AppUtils.currentIp!!
        }
        val mkmp = MKMP.instance
        // The client id is sent as appClientId here, whereas password login and buildCommonParams
        // use clientId.
        if (!mkmp.clientId.isNullOrBlank()) {
            params["appClientId"] = mkmp.clientId!!
        }
        mkmp.hasSimCard()?.also {
            params["hasSim"] = it
        }
        params["isCharge"] = AppUtils.isCharge
        params["channel"] = AppUtils.channel
        return params
    }
    /** 通知服务端APP新版本安装包已下载完成 */
    override fun notifyAppNerVersionDownload(info: UpdateInfo, callback: SimpleRespCallback?) {
        // The UpdateInfo object itself is the body.
        postFormWithEncryptedData(
            "/api/app/newversion/downloaded/notify",
            info,
            "通知下载新版本安装包失败",
            callback
        )
    }
    /**
     * 上报审核用户信息
     * @param username 用户名
     * @param callback 上报结果回调接口
     */
    override fun notifyAuditorInfo(username: String, callback: SimpleRespCallback?) {
        // geoAddress falls back from currentGeoCity to currentIpCity and then to an empty string,
        // so the key is always present.
        val params = mapOf(
            "username" to username,
            "geoAddress" to (AppUtils.currentGeoCity ?: AppUtils.currentIpCity ?: "")
        )
        postFormWithEncryptedData(
            "/api/user/notify/auditor/info",
            params,
            "上报审核用户信息失败",
            callback
        )
    }
    /** 通知服务端版本信息 */
    override fun notifyMarketVersion(html: String, callback: SimpleRespCallback) {
        // The page text is sent with the channel. parseMarketVersion posts the same pair to a
        // different path and expects an AppVersion back.
        val params = hashMapOf<String, Any>()
        params["html"] = html
        params["channel"] = AppUtils.channel
        postFormWithEncryptedData(
            "/api/app/notify/veronmarket",
            params,
            "上报在应用市场上的版本信息失败",
            callback
        )
    }
    /** 构建通用参数 */
    fun buildCommonParams(): HashMap<String, Any> {
        // Returns a new mutable map on each call, so callers such as preLoginCheck can add keys
        // without affecting other requests.
        val params = hashMapOf<String, Any>()
        params["channel"] = AppUtils.channel
        // address is always set. It is the exact address when known, with isExactAddress=true.
        // Otherwise it is the geo city, then the IP city, then an empty string, with
        // isExactAddress=false. Example: no exact address and only currentIpCity "A" gives
        // address="A" and isExactAddress=false.
        if (!AppUtils.currentAddress.isNullOrBlank()) {
            params["address"] = AppUtils.currentAddress!!
            params["isExactAddress"] = true
        } else {
            val city = AppUtils.currentGeoCity ?: AppUtils.currentIpCity ?: ""
            params["address"] = city
            params["isExactAddress"] = false
        }
        if (!AppUtils.currentIpCity.isNullOrBlank()) {
            params["geoIp"] = AppUtils.currentIpCity!!
        }
        if (!AppUtils.currentIp.isNullOrBlank()) {
            params["ipv4ByClient"] = AppUtils.currentIp!!
        }
        val mkmp = MKMP.instance
        if (!mkmp.clientId.isNullOrBlank()) {
            params["clientId"] = mkmp.clientId!!
        }
        mkmp.hasSimCard()?.also {
            params["hasSim"] = it
        }
        params["buildVersion"] = AppUtils.buildVersion
        // The Wi-Fi state and the first-run timestamp are read at call time, so the values match
        // the moment of the request.
        params["isWifiConnected"] = NetworkUtils.isWifiConnected(mkmp.context())
        params["firstRunTimestamp"] = mkmp.appFirstRunTimestamp()
        // supportPayMethods is added only when MKMP.instance is an MKMPImpl; for any other
        // implementation the key is absent.
        if (mkmp is MKMPImpl) {
            params["supportPayMethods"] = mkmp.appInfoProvider.supportPayMethods()
        }
        return params
    }
    /**
     * 获取登录可能用到的地址信息
     */
    fun resolveAddress(): String? {
        // Returns the first non-blank of exact address, geo city and IP city, or null when all are
        // blank. buildCommonParams, by contrast, falls back to an empty string. Example: a blank
        // exact address with geo city "X" returns "X".
        return when {
            !AppUtils.currentAddress.isNullOrBlank() -> AppUtils.currentAddress!!
            !AppUtils.currentGeoCity.isNullOrBlank() -> AppUtils.currentGeoCity!!
            !AppUtils.currentIpCity.isNullOrBlank() -> AppUtils.currentIpCity!!
            else -> null
        }
    }
    /**
     * 解析在应用市场上的版本信息
     * @param html 应用市场版本查询页面
     * @param callback 解析结果回调接口
     */
    override fun parseMarketVersion(html: String, callback: RespDataCallback<AppVersion>) {
        val params = hashMapOf<String, Any>()
        params["html"] = html
        params["channel"] = AppUtils.channel
        // The reply is turned into an AppVersion by AppVersionParser.
        postFormWithEncryptedData(
            "/api/app/parse/veronmarket",
            params,
            "解析在应用市场上的版本信息失败",
            AppVersionParser(callback, this)
        )
    }
    /**
     * 下单
     * @param payMethodId 支付接口id
     * @param goodsId 商品id
     * @param actualGoodsId 提交为actualGoodsId的标志
     * @param num 想要购买商品的数量
     * @param supportH5 客户端是否支持h5支付（true:支持，false:不支持）
     * @param forceH5 是否强制使用H5支付
     * @param useOriginPrice 不采用打折（使用原价）
     * @param testOnly 是否仅做测试
     * @param callback 下单结果回调接口
     */
    override fun placeOrder(
        payMethodId: Int,
        goodsId: Int,
        actualGoodsId: Boolean,
        num: Int,
        supportH5: Boolean,
        forceH5: Boolean,
        useOriginPrice: Boolean, testOnly: Boolean, callback: RespDataCallback<PaymentData>
    ) {
        val params = hashMapOf<String, Any>()
        params["goodsId"] = goodsId
        params["actualGoodsId"] = actualGoodsId
        params["num"] = num
        params["supportH5"] = supportH5
        params["forceH5"] = forceH5
        params["testOnly"] = testOnly
        params["useOriginPrice"] = useOriginPrice
        // The IP, client id, build version and pay method fields follow the same rules as in
        // buildCommonParams. Address, SIM, Wi-Fi and first-run fields are not sent here.
        params["channel"] = AppUtils.channel
        if (!AppUtils.currentIpCity.isNullOrBlank()) {
            params["geoIp"] = AppUtils.currentIpCity!!
        }
        if (!AppUtils.currentIp.isNullOrBlank()) {
            params["ipv4ByClient"] = AppUtils.currentIp!!
        }
        val mkmp = MKMP.instance
        if (!mkmp.clientId.isNullOrBlank()) {
            params["clientId"] = mkmp.clientId!!
        }
        params["buildVersion"] = AppUtils.buildVersion
        if (mkmp is MKMPImpl) {
            params["supportPayMethods"] = mkmp.appInfoProvider.supportPayMethods()
        }
        // The payment method id is part of the path, not the form. Example: payMethodId 3 posts to
        // /api/pay/placeorder/3.
        postFormWithEncryptedData(
            "/api/pay/placeorder/" + payMethodId,
            params,
            "下单失败",
            PaymentDataParser(callback, this)
        )
    }
    /**
     * 登录前状态查询
     * @param username 用户名
     * @param callback 检测结果回调
     */
    override fun preLoginCheck(username: String, callback: RespDataCallback<PreLoginCheckResult>) {
        // Starts from the fresh map of buildCommonParams and adds the username to it.
        val params = buildCommonParams()
        params["username"] = username
        postFormWithEncryptedData(
            "/api/user/login/precheck",
            params,
            "登录前状态查询失败",
            PreLoginCheckResultParser(callback, this)
        )
    }
    /**
     * Used by the three third-party login methods; pairs the caller's callback with this instance
     * inside LoginRespCallback.
     */
    fun wrapLoginCallback(callback: RespDataCallback<LoginResp>): RespDataCallback<LoginResp> {
        return LoginRespCallback(callback, this)
    }

    /**
     * 查询百度智能云应用信息
     * @param type 智能云应用类型
     * @param callback 查询结果回调接口
     */
    override fun queryBaiduCloudAppInfo(
        type: String,
        callback: RespDataCallback<BaiduCloudApp>
    ) {
        // The type string is posted as the whole body.
        postFormWithEncryptedData(
            "/api/baidu/cloud/app",
            type,
            "获取百度智能云应用失败",
            BaiduCloudAppParser(callback, this)
        )
    }

    /**
     * 查询服务器端退款配置
     * @param callback 查询回调
     */
    override fun queryClientRefundConfig(callback: RespDataCallback<RefundConfig>?) {
        val params = hashMapOf<String, Any>()
        params["channel"] = AppUtils.channel
        // RefundConfigSaveCallback sits between RefundConfigParser and the caller, and unlike
        // AppConfigSaveCallback it is built without this instance.
        val origin = RefundConfigSaveCallback(callback)
        postFormWithEncryptedData(
            "/api/app/refundconfig",
            params,
            "退款配置查询失败",
            RefundConfigParser(origin, this)
        )
    }

    /**
     * 查询币种汇率
     * @param callback 查询汇率结果回调
     */
    override fun queryCurrencyExchangeRates(callback: RespDataCallback<CurrencyExchangeRates>?) {
        // No parameters are sent; the callback may be null.
        val params = null
        postFormWithEncryptedData(
            "/api/curex/rate/all",
            params,
            "查询货币汇率失败",
            CurrencyExchangeRatesParser(callback, this)
        )
    }

    /**
     * 查询订单信息
     * @param orderIdOrTradeNo 订单id或订单交易流水号
     * @param callback 查询回调
     */
    override fun queryOrderInfo(orderIdOrTradeNo: String, callback: RespDataCallback<OrderInfo>) {
        // The id or trade number is posted as a bare string.
        postFormWithEncryptedData(
            "/api/pay/order/info",
            orderIdOrTradeNo,
            "订单信息查询失败",
            OrderInfoParser(callback, this)
        )
    }

    /**
     * 查询订单支付状态
     * @param orderId 订单id
     * @param callback 查询回调
     */
    override fun queryOrderStatus(orderId: String, callback: RespDataCallback<String>) {
        // The status comes back as a plain String through StringCallback.
        postFormWithEncryptedData(
            "/api/pay/order/status",
            orderId,
            "订单状态查询失败",
            StringCallback(callback)
        )
    }

    /**
     * 获取退款申请列表
     * @param callback 查询结果回调接口
     */
    override fun queryRefundRequest(callback: RespDataCallback<List<RefundRequest>>) {
        // No body is sent; the list is delivered through RefundRequestListCallback.
        postFormWithEncryptedData(
            "/api/refund/req/list",
            null,
            "退款申请列表获取失败",
            RefundRequestListCallback(callback, this)
        )
    }

    /**
     * 获取用户消耗可试用的次数
     * @param id 试用id，用于区分不同的试用功能
     * @param callback 查询试用次数结果回调接口
     */
    override fun queryTriedTimes(id: Int, callback: RespDataCallback<Int>) {
        // Reads the count for the same trial id that increaseTriedTimes increments; the result
        // arrives as an Int.
        postFormWithEncryptedData(
            "/api/trial/times/count",
            id,
            "查询可试用次数失败",
            IntegerCallback(callback)
        )
    }

    /** 查询用户消耗商品 */
    override fun queryUserConsumables(id: Int, callback: RespDataCallback<UserConsumables>) {
        // The id is posted as the whole body; UserConsumablesCallback also receives this instance.
        postFormWithEncryptedData(
            "/api/userconsumables/query",
            id,
            "查询用户消耗商品失败",
            UserConsumablesCallback(callback, this)
        )
    }
    /**
     * 随机延期VIP
     * @param callback 结果回调
     */
    override fun randomPostponeVip(callback: RespDataCallback<Long>?) {
        // The result arrives as a Long through LongCallback; callback may be null.
        postFormWithEncryptedData(
            "/api/user/random/postpone/vip",
            null,
            "随机延期VIP失败",
            LongCallback(callback)
        )
    }

    /**
     * 退款
     * @param orderIdOrTradeNo 订单id或订单交易流水号【必填】
     * @param amount 本次退款金额，提交时保留两位小数【必填】
     * @param callback 提交退款结果回调接口
     */
    override fun refund(orderIdOrTradeNo: String, amount: Float, callback: SimpleRespCallback) {
        val params = hashMapOf<String, Any>()
        params["oidtno"] = orderIdOrTradeNo
        // The amount is formatted with two decimals under Locale.ENGLISH, so the separator is a
        // dot whatever the device locale. Example: 5f gives "5.00", and 19.999f gives "20.00"
        // after rounding.
        val amountStr = String.format(Locale.ENGLISH, "%.2f", amount)
        params["amount"] = amountStr
        postFormWithEncryptedData(
            "/api/pay/refund",
            params,
            "退款失败",
            callback
        )
    }

    /**
     * 提交退款申请
     * @param orderIdOrTradeNo 订单id或订单交易流水号
     * @param userPhone 申请退款用户的手机号
     * @param reason 申请退款的原因描述
     * @param callback 提交退款申请结果回调
     */
    override fun refundRequest(
        orderIdOrTradeNo: String,
        userPhone: String,
        reason: String,
        callback: RespDataCallback<RefundRequestResult>
    ) {
        val params = hashMapOf<String, Any>()
        // oidtno is the same key that refund uses for the order id or trade number.
        params["oidtno"] = orderIdOrTradeNo
        params["reason"] = reason
        params["userPhone"] = userPhone
        postFormWithEncryptedData(
            "/api/refund/req/reqrefund",
            params,
            "退款申请失败",
            RefundRequestResultCallback(callback, this)
        )
    }

    /**
     * 新密码重置
     * @param password 新密码
     * @param callback 密码重置结果
     */
    override fun resetPassword(password: String, callback: SimpleRespCallback) {
        // Posts only the new password, as a bare value.
        postFormWithEncryptedData(
            "/api/user/reset/pwd/wioutold",
            password,
            "密码重置失败",
            callback
        )
    }
    /**
     * 重置密码
     * @param username 用户名
     * @param password 新密码
     * @param code 验证码
     * @param callback 密码重置结果
     */
    override fun resetPasswordByCode(
        username: String,
        password: String,
        code: String,
        callback: SimpleRespCallback
    ) {
        val params = hashMapOf<String, Any>(
            "username" to username,
            "code" to code,
            "password" to password
        )
        // The channel is added after the map is built, next to username, code and password.
        params["channel"] = AppUtils.channel
        postFormWithEncryptedData(
            "/api/user/reset/pwd/code",
            params,
            "密码重置失败",
            callback
        )
    }
    /** 密码设置 */
    override fun setPassword(password: String, callback: SimpleRespCallback) {
        // PasswordSetCallback sits between the response and the caller.
        postFormWithEncryptedData(
            "/api/user/set/pwd",
            password,
            "密码设置失败",
            PasswordSetCallback(callback)
        )
    }
    /**
     * 提交反馈
     * @param feedback 反馈
     * @param callback 提交反馈回调
     */
    override fun submitFeedback(feedback: Feedback, callback: SimpleRespCallback) {
        // Sets the channel on the caller's Feedback object before posting it, so that object keeps
        // this value afterwards.
        feedback.channel = AppUtils.channel
        postFormWithEncryptedData(
            "/api/feedback/add",
            feedback,
            "反馈失败",
            callback
        )
    }
    /**
     * 更新用户信息
     * @param info 用户信息对象
     * @param callback 用户信息更新回调
     */
    override fun updateUserInfo(info: UserInfo, callback: RespDataCallback<UserInfo>) {
        // Two layers: UserInfoTaskCallback wraps AuditorUserInfoCallback, which holds this
        // instance and the caller's callback.
        val origin = AuditorUserInfoCallback(this, callback)
        postFormWithEncryptedData(
            "/api/user/update/info",
            info,
            "用户信息更新失败",
            UserInfoTaskCallback(origin, this)
        )
    }
    /**
     * 上报ip位置信息
     * @param ipGeoInfo ip位置信息
     * @param callback 上报结果回调接口
     */
    override fun uploadIpGeo(ipGeoInfo: IpGeoInfo, callback: SimpleRespCallback?) {
        // The IpGeoInfo object is the body; callback may be null.
        postFormWithEncryptedData(
            "/api/ipgeo/upload",
            ipGeoInfo,
            "上报IP位置信息失败",
            callback
        )
    }

}
