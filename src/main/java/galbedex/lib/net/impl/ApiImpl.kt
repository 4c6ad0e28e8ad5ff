/*
 * Implements the Api interface as one facade that forwards each call to a feature object or to the
 * shared BaseApiImpl. The feature objects cover general, call, location, vibration, credit query,
 * couple/friend, mock map and message calls. All of them are built with this instance, so they
 * share its Gson, executor, main-thread Handler and security processor. Startup runs through
 * initialize: checkBaseUrl probes the default server on an IO thread and may swap in a fallback
 * base URL, then the native layer and security kits are set up. Many forwarding methods go through
 * runAfterProcessorReady, which defers the call until the security processor reports itself
 * initialized or three seconds pass. The other methods forward at once, on the caller's thread.
 */
package galbedex.lib.net.impl

import android.content.Context
import android.os.Handler
import android.os.Looper

import app.account.api.CallApiImpl
import app.account.api.CoupleFriendApiImpl
import app.account.api.CreditQueryApiImpl
import app.account.api.LocationApiImpl
import app.account.api.MessageApiImpl
import app.account.api.MkmpGeneralApi
import app.account.api.MockMapApiImpl
import callback.ResponseCallback
import http.RequestConfig
import http.RequestFactory
import util.Logger

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV

import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import galbedex.lib.MKMP
import galbedex.lib.entity.ActualGoods
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.AppVersion
import galbedex.lib.entity.BaiduCloudApp
import galbedex.lib.entity.CallRecord
import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.entity.Contact
import galbedex.lib.entity.Couple
import galbedex.lib.entity.CurrencyExchangeRates
import galbedex.lib.entity.DouYinAccessToken
import galbedex.lib.entity.DouYinLoginReq
import galbedex.lib.entity.Feedback
import galbedex.lib.entity.Friend
import galbedex.lib.entity.InitResult
import galbedex.lib.entity.IpGeoInfo
import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.LocationAuthorized
import galbedex.lib.entity.LocationPoint
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.Message2
import galbedex.lib.entity.MockMap
import galbedex.lib.entity.MockMapMember
import galbedex.lib.entity.MockMarker
import galbedex.lib.entity.MockPolygon
import galbedex.lib.entity.MockRoute
import galbedex.lib.entity.Msg
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.OrderInfo
import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.entity.PaymentData
import galbedex.lib.entity.PersonalCreditCase
import galbedex.lib.entity.PreLoginCheckResult
import galbedex.lib.entity.PublicUserInfo
import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.entity.QueryVersionOnMarketParams
import galbedex.lib.entity.RealtimeLocation
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.RefundRequest
import galbedex.lib.entity.RefundRequestResult
import galbedex.lib.entity.RemainingDuration
import galbedex.lib.entity.StringResp
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.entity.UserConsumables
import galbedex.lib.entity.UserInfo
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.iter.InitCallback
import galbedex.lib.net.Api
import galbedex.lib.net.ApiSecurityProcessor
import galbedex.lib.net.FriendPairApi
import galbedex.lib.net.JsonRespConverter
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import net.prinetix.DecryptedDataParser
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.net.callback.SimpleRespCallback

import okhttp3.HttpUrl
import okhttp3.ResponseBody

import org.xbill.DNS.Lookup
import org.xbill.DNS.SimpleResolver
import org.xbill.DNS.TXTRecord

import retrofit2.Converter

/**
 * Api的[cn.wandersnail.http]实现
 */
class ApiImpl(val mmkv: MMKV) : Api {
    /**
     * Null until a result is assigned. In this class it is set only on native-library failure,
     * just before the callback receives it.
     */
    internal var initResult: InitResult? = null
    /**
     * Only stored by setTestServer. Nothing in this class reads it back.
     */
    internal var testServerEnabled = false
    /**
     * Holds whatever setBaseUrl was given, starting empty. It is separate from
     * baseApi.defaultBaseUrl, which is the value checkBaseUrl probes and may replace.
     */
    internal var baseUrl: String = ""
    internal val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    /**
     * Seconds, going by setCallTimeout, with a default of 20. This class only stores the value.
     */
    internal var callTimeout = 20
    /**
     * Built with this so it can reach the shared fields. It owns defaultBaseUrl, requestConfig and
     * the generic HTTP helpers that the pass-through methods near the end of the class forward to.
     */
    internal val baseApi = BaseApiImpl(this)
    /**
     * Kotlin runs property initializers in declaration order. When these sub-API constructors run,
     * securityProcessor, executor and mainHandler further down are not yet assigned. The sub-APIs
     * can only rely on those fields after construction has finished.
     */
    private val generalApi = MkmpGeneralApi(this)
    private val callApi = CallApiImpl(this)
    private val locationApi = LocationApiImpl(this)
    private val phoneVibrateApi = PhoneVibrateApiImpl(this)
    private val creditQueryApi = CreditQueryApiImpl(this)
    /**
     * Declared as the FriendPairApi interface, so only that interface's members are reachable
     * through this field.
     */
    private val friendPairApi: FriendPairApi = CoupleFriendApiImpl(this)
    private val mockMapApi = MockMapApiImpl(this)
    private val messageApi = MessageApiImpl(this)

    /**
     * Its isInitialized state gates runAfterProcessorReady. Its dynamicSignKeyProvider is
     * installed by initialize once the native layer reports success.
     */
    internal val securityProcessor = ApiSecurityProcessor()
    /**
     * A cached pool creates threads on demand and reuses idle ones. Here it runs only the polling
     * wait in runAfterProcessorReady, and each deferred call holds one thread while it sleeps.
     */
    internal val executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Bound to the main looper. The initialize continuation and every task deferred by
     * runAfterProcessorReady reach the main thread through this handler.
     */
    internal val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun setTestServer(testServer: Boolean) {
        testServerEnabled = testServer
    }

    override fun setBaseUrl(url: String) {
        baseUrl = url
    }

    /**
     * The value is stored without validation, so zero or a negative number is kept as given.
     */
    override fun setCallTimeout(seconds: Int) {
        callTimeout = seconds
    }

    /**
     * Returns the shared instance created above, not a new Gson per call.
     */
    override fun gson() = gson

    /**
     * Steps run in a fixed order. First the base URL is settled, then baseApi.initialize loads the
     * native side with key on the main thread. Only if that returns true is the sign-key provider
     * installed and initSecurityKits started on an IO thread. Otherwise the callback gets
     * NATIVE_LIB_INIT_FAIL directly.
     */
    override fun initialize(context: Context, key: String, callback: InitCallback?) {
        checkBaseUrl {
            // Runs on the main thread, because checkBaseUrl posts this lambda through mainHandler
            // after its network checks.
            if (baseApi.initialize(context, key)) {
                // 设置动态签名密钥提供，用于一些API
                securityProcessor.dynamicSignKeyProvider = BaseApiSignKeyProvider(this)
                // 配置加解密和签名工具包
                MKMP.getInstance().runOnIoThread {
                    // SecurityKitsInitCallback is given both this and the caller's callback. That
                    // wrapper is the only route by which the success branch reaches the caller,
                    // since this method does not invoke callback there.
                    baseApi.initSecurityKits(1, SecurityKitsInitCallback(this, callback))
                }
            } else {
                // The result is recorded before the null-safe callback call, so initResult is set
                // and the error is logged even when no callback was passed.
                initResult = InitResult.NATIVE_LIB_INIT_FAIL
                callback?.onInitComplete(initResult!!)
                Logger.error("MKMP-API", "API模块初始化失败")
            }
        }
    }

    /**
     * Opens a plain HttpURLConnection to baseApi.defaultBaseUrl on an IO thread purely to test
     * reachability. Only an UnknownHostException starts the fallback lookups. Any other failure,
     * such as a refused connection, leaves the default untouched. Afterwards the continuation is
     * posted to the main thread, so callers never get it on the IO thread.
     */
    private fun checkBaseUrl(function: () -> Unit) {
        MKMP.getInstance().runOnIoThread {
            try {
                // connect and disconnect are enough to check reachability. No request is written
                // and no response is read.
                val connection = URL(baseApi.defaultBaseUrl).openConnection() as HttpURLConnection
                connection.connect()
                connection.disconnect()
            } catch (t: Throwable) {
                // Only a name-resolution failure counts as a bad default. For example, a timeout
                // or TLS error skips both fallbacks and keeps the current default URL.
                if (t is UnknownHostException) {
                    // 默认域名无法解析时，从备用地址获取BaseUrl
                    val resp =
                        RequestFactory.get().also { it.url = "https://app.vendor.example/server/url/provider/mkcxclientbase" }
                            .also { it.converter = JsonRespConverter(StringResp::class.java) }.execute() as StringResp?
                    val baseUrl = resp?.data
                    // The JSON provider above was called synchronously, which is possible because
                    // this code is already off the main thread. A null response, null data, or an
                    // empty or whitespace-only string all fall through to the TXT lookup. Any
                    // other value replaces the default as is, unlike the TXT path, which only
                    // accepts an https URL under the expected domain suffix.
                    if (!baseUrl.isNullOrBlank()) {
                        Logger.debug("MKMP-API", "默认BaseUrl更换为：$baseUrl")
                        baseApi.defaultBaseUrl = baseUrl
                    } else {
                        // 如果提供的JSON方式API没设置好，则再尝试读取TXT
                        try {
                            // Record type 16 is the DNS TXT type, which matches the TXTRecord cast
                            // below. The query goes to the fixed resolver set on the next lines
                            // rather than to the device's configured DNS.
                            val resolver = Lookup("mkappurl.vendor.example", 16)
                            val dns = "8.8.8.8"
                            resolver.setResolver(SimpleResolver(dns))
                            // run returns the answer records. They are only iterated after result
                            // confirms the lookup was SUCCESSFUL.
                            val records = resolver.run()
                            if (resolver.result == Lookup.SUCCESSFUL) {
                                // Every record is checked, and each acceptable one overwrites
                                // defaultBaseUrl, so when several records qualify the last one
                                // wins. Within a record, only its first string is considered.
                                for (r in records) {
                                    val record = r as TXTRecord
                                    val strings = record.strings
                                    //添加多个域名或IP时，解析时只是取第一个，且只用本域名下的https地址
                                    if (!strings.isNullOrEmpty()) {
                                        // HttpUrl.parse returns null for text that is not an http
                                        // or https URL, which makes the comparison false and skips
                                        // it. A first string using plain http is rejected. An
                                        // https URL on a subdomain of the suffix, such as one host
                                        // label followed by the suffix, is accepted. The bare
                                        // suffix domain fails because the check includes the
                                        // leading dot.
                                        strings.getOrNull(0)?.takeIf { HttpUrl.parse(it)?.run { isHttps && host().endsWith(".vendor.example") } == true }?.let {
                                            Logger.debug("MKMP-API", "默认BaseUrl更换为：$it")
                                            baseApi.defaultBaseUrl = it
                                        }
                                    }
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                }
            }
            // Posted after whichever branch ran, so initialize continues even when both fallbacks
            // find nothing and the unreachable default is kept.
            mainHandler.post { function() }
        }
    }

    /**
     * If the processor is already initialized, the task runs synchronously on the caller's thread.
     * Otherwise a pooled thread waits and then posts the task to the main thread. A caller on a
     * background thread may therefore see its task run on the main thread instead. Every wrapped
     * Api method in this class depends on this behaviour.
     */
    fun runAfterProcessorReady(task: () -> Unit) {
        if (securityProcessor.isInitialized()) {
            task()
            return
        }
        executor.execute {
            val startTime = System.currentTimeMillis()
            // 最多等待3秒，等加解密处理器就绪
            while (!securityProcessor.isInitialized() && System.currentTimeMillis() - startTime < 3000) {
                Thread.sleep(100)
            }
            // Timing out does not cancel anything. After the error is logged, the task is still
            // posted below and proceeds with an uninitialized processor.
            if (!securityProcessor.isInitialized()) {
                Logger.error("MKMP-API", "AipCryptoProcessor初始化超时")
            }
            mainHandler.post { task() }
        }
    }

    /**
     * Waits for the security processor before delegating. All of the login and password calls in
     * this class use the same wrapper.
     */
    override fun checkTokenExpires(checkOnly: Boolean, callback: ResultCallback?) {
        runAfterProcessorReady { generalApi.checkTokenExpires(checkOnly, callback) }
    }

    override fun getUserInfo(refreshCache: Boolean, callback: RespDataCallback<UserInfo>?) {
        runAfterProcessorReady { generalApi.getUserInfo(refreshCache, callback) }
    }

    override fun changePassword(
        oldPassword: String,
        newPassword: String,
        callback: SimpleRespCallback
    ) {
        // Both passwords are handed to generalApi unchanged once the processor is ready. Hashing
        // or encryption, if any, is not done here.
        runAfterProcessorReady { generalApi.changePassword(oldPassword, newPassword, callback) }
    }

    override fun logout(callback: SimpleRespCallback?) {
        runAfterProcessorReady { generalApi.logout(callback) }
    }

    override fun loginByPassword(
        username: String,
        password: String,
        callback: RespDataCallback<LoginResp>?
    ) {
        // Like every login method in this class, this one is deferred until the processor is ready
        // or the three-second wait ends.
        runAfterProcessorReady { generalApi.loginByPassword(username, password, callback) }
    }

    override fun loginByToken(callback: SimpleRespCallback) {
        runAfterProcessorReady { generalApi.loginByToken(callback) }
    }

    override fun getPayMethodCtrl(callback: RespDataCallback<List<PayMethodCtrl>>) {
        runAfterProcessorReady { generalApi.getPayMethodCtrl(callback) }
    }

    override fun updateUserInfo(info: UserInfo, callback: RespDataCallback<UserInfo>) {
        runAfterProcessorReady { generalApi.updateUserInfo(info, callback) }
    }

    /**
     * Message calls go straight to messageApi without the readiness wait. A call made before
     * initialization completes is passed on immediately.
     */
    override fun getUnreadMessages(page: Int, size: Int, callback: RespDataCallback<List<Msg>>) {
        messageApi.getUnreadMessages(page, size, callback)
    }

    override fun resetPassword(password: String, callback: SimpleRespCallback) {
        runAfterProcessorReady { generalApi.resetPassword(password, callback) }
    }

    override fun bindPhone(phone: String, password: String?, callback: SimpleRespCallback) {
        runAfterProcessorReady { generalApi.bindPhone(phone, password, callback) }
    }

    override fun markMessageRead(messageId: Int, callback: SimpleRespCallback?) {
        messageApi.markMessageRead(messageId, callback)
    }

    override fun getAppConfig(callback: RespDataCallback<AppConfig>?) {
        runAfterProcessorReady { generalApi.getAppConfig(callback) }
    }

    /**
     * Overloads the callback-based getAppConfig with a refresh flag and a ResultCallback. Both
     * overloads use the readiness wait.
     */
    override fun getAppConfig(refresh: Boolean, callback: ResultCallback?) {
        runAfterProcessorReady { generalApi.getAppConfig(refresh, callback) }
    }

    override fun loginByCode(account: String, code: String, callback: RespDataCallback<LoginRespData>?) {
        runAfterProcessorReady { generalApi.loginByCode(account, code, callback) }
    }

    override fun register(account: String, password: String, callback: RespCallback?) {
        runAfterProcessorReady { generalApi.register(account, password, callback) }
    }

    override fun getAppGoodsList(callback: RespDataCallback<List<AppGoods>>) {
        // Goods listing forwards without waiting for the security processor, unlike getAppConfig
        // just above.
        generalApi.getAppGoodsList(callback)
    }

    override fun loginByWeiXin(data: TencentLoginReq, callback: RespDataCallback<LoginResp>) {
        runAfterProcessorReady { generalApi.loginByWeiXin(data, callback) }
    }

    override fun loginByQQ(data: TencentLoginReq, callback: RespDataCallback<LoginResp>) {
        runAfterProcessorReady { generalApi.loginByQQ(data, callback) }
    }

    override fun deleteAccount(callback: SimpleRespCallback?) {
        runAfterProcessorReady { generalApi.deleteAccount(callback) }
    }

    override fun bindCouple(username: String, callback: SimpleRespCallback) {
        // bindCouple is the only friendPairApi call here routed through runAfterProcessorReady.
        // replyBindCoupleRequest, getCouple, pokeCouple, unbindCouple, getFriendList, deleteFriend
        // and seekHelp forward directly.
        runAfterProcessorReady { friendPairApi.bindCouple(username, callback) }
    }

    override fun replyBindCoupleRequest(
        reqUserId: String,
        accept: Boolean,
        callback: SimpleRespCallback
    ) {
        friendPairApi.replyBindCoupleRequest(reqUserId, accept, callback)
    }

    override fun getCouple(callback: RespDataCallback<Couple>) {
        friendPairApi.getCouple(callback)
    }

    override fun pokeCouple(callback: SimpleRespCallback) {
        friendPairApi.pokeCouple(callback)
    }

    override fun unbindCouple(id: Int, callback: SimpleRespCallback) {
        friendPairApi.unbindCouple(id, callback)
    }

    override fun queryPersonalCredit(
        idCard: String,
        phone: String,
        name: String,
        callback: RespDataCallback<PersonalCreditCase>
    ) {
        // Every creditQueryApi method is handed its arguments on the caller's thread, with no
        // readiness wait. The identity fields are passed in the order idCard, phone, name.
        creditQueryApi.queryPersonalCredit(idCard, phone, name, callback)
    }

    override fun queryCompanyFullInfo(
        keyword: String,
        callback: RespDataCallback<CompanyFullInfo>
    ) {
        creditQueryApi.queryCompanyFullInfo(keyword, callback)
    }

    override fun completePersonalCreditQuery(session: String, callback: SimpleRespCallback?) {
        creditQueryApi.completePersonalCreditQuery(session, callback)
    }

    override fun getPersonalCreditAvailableTimes(callback: RespDataCallback<Long>) {
        creditQueryApi.getPersonalCreditAvailableTimes(callback)
    }

    override fun getFriendList(callback: RespDataCallback<List<Friend>>) {
        friendPairApi.getFriendList(callback)
    }

    override fun getCallContactList(callback: RespDataCallback<List<Contact>>) {
        // callApi calls are split. Contact management, call records, askIfCanCall and
        // notifyIfCanCall wait for the processor. dial, remaining duration and the accept, refuse,
        // end and connect-fail notifications forward at once.
        runAfterProcessorReady { callApi.getCallContactList(callback) }
    }

    override fun deleteFriend(id: Int, callback: SimpleRespCallback) {
        friendPairApi.deleteFriend(id, callback)
    }

    /**
     * location may be null and is passed through as is, together with the list of ids.
     */
    override fun seekHelp(ids: List<String>, location: LatestLocation?, callback: SimpleRespCallback?) {
        friendPairApi.seekHelp(ids, location, callback)
    }

    override fun markNotificationAsRead(ids: List<Int>, callback: SimpleRespCallback?) {
        messageApi.markNotificationAsRead(ids, callback)
    }

    override fun queryUnreadNotifications(page: Int, size: Int, callback: RespDataCallback<MyPage<MyNotification>>?) {
        messageApi.queryUnreadNotifications(page, size, callback)
    }

    override fun getLocationAuthorizedList(callback: RespDataCallback<List<LocationAuthorized>>) {
        // Every locationApi call in this class forwards directly, so uploads and queries start
        // even before initialization finishes.
        locationApi.getLocationAuthorizedList(callback)
    }

    override fun requestLocateFriend(username: String, callback: SimpleRespCallback) {
        locationApi.requestLocateFriend(username, callback)
    }

    override fun replyLocationRequest(
        observerId: String,
        accept: Boolean,
        callback: SimpleRespCallback
    ) {
        locationApi.replyLocationRequest(observerId, accept, callback)
    }

    override fun uploadCurrentLocation(location: RealtimeLocation, callback: SimpleRespCallback?) {
        locationApi.uploadCurrentLocation(location, callback)
    }

    override fun getLatestLocation(userId: String, callback: RespDataCallback<LatestLocation>) {
        locationApi.getLatestLocation(userId, callback)
    }

    /**
     * The signed and encrypted helpers pass their arguments to baseApi unchanged, errMsg included.
     * Unlike the generalApi wrappers, they do not wait for the security processor.
     */
    override fun getWithSignedParams(
        path: String,
        params: MutableMap<String, Any>,
        errMsg: String,
        callback: SimpleRespCallback?
    ) {
        baseApi.getWithSignedParams(path, params, errMsg, callback)
    }

    /**
     * This overload and the next differ only in the nullable last parameter. A bare null literal
     * there matches both and does not compile, while a typed null variable picks one overload.
     */
    override fun <T> getWithEncryptedData(
        path: String,
        data: Any?,
        errMsg: String,
        converter: DecryptedDataParser<T>?
    ) {
        baseApi.getWithEncryptedData(path, data, errMsg, converter)
    }

    override fun getWithEncryptedData(
        path: String,
        data: Any?,
        errMsg: String,
        callback: SimpleRespCallback?
    ) {
        baseApi.getWithEncryptedData(path, data, errMsg, callback)
    }

    override fun postFormWithSignedParams(
        path: String,
        params: MutableMap<String, Any>,
        errMsg: String,
        callback: SimpleRespCallback?
    ) {
        baseApi.postFormWithSignedParams(path, params, errMsg, callback)
    }

    /**
     * Same overload rule as getWithEncryptedData: a bare null last argument is ambiguous between
     * the SimpleRespCallback and DecryptedDataParser versions.
     */
    override fun postFormWithEncryptedData(
        path: String,
        data: Any?,
        errMsg: String,
        callback: SimpleRespCallback?
    ) {
        baseApi.postFormWithEncryptedData(path, data, errMsg, callback)
    }

    override fun <T> postFormWithEncryptedData(
        path: String,
        data: Any?,
        errMsg: String,
        converter: DecryptedDataParser<T>?
    ) {
        baseApi.postFormWithEncryptedData(path, data, errMsg, converter)
    }

    override fun increaseTriedTimes(type: Int, callback: SimpleRespCallback?) {
        // The tried-times counters forward without the readiness wait, and type is passed through
        // unchecked.
        generalApi.increaseTriedTimes(type, callback)
    }

    override fun queryTriedTimes(type: Int, callback: RespDataCallback<Int>) {
        generalApi.queryTriedTimes(type, callback)
    }

    override fun getActualGoodsList(
        type: Int,
        name: String,
        page: Int,
        callback: RespDataCallback<List<ActualGoods>>
    ) {
        generalApi.getActualGoodsList(type, name, page, callback)
    }

    override fun queryCurrencyExchangeRates(callback: RespDataCallback<CurrencyExchangeRates>?) {
        generalApi.queryCurrencyExchangeRates(callback)
    }

    override fun preLoginCheck(username: String, callback: RespDataCallback<PreLoginCheckResult>) {
        // Pre-login checks wait for the processor, like the login calls that usually follow them.
        runAfterProcessorReady { generalApi.preLoginCheck(username, callback) }
    }

    /**
     * Reads baseApi.requestConfig on every call instead of keeping a copy in this class.
     */
    override fun getRequestConfig() = baseApi.requestConfig

    /**
     * Parameter order differs among the push-alias methods: set and delete-by-cid take cid first,
     * while deleteGeTuiPushAlias takes alias first with a nullable cid. Swapped arguments still
     * compile, because both are Strings.
     */
    override fun setGeTuiPushAlias(cid: String, alias: String, callback: SimpleRespCallback?) {
        messageApi.setGeTuiPushAlias(cid, alias, callback)
    }

    override fun deleteGeTuiPushAlias(alias: String, cid: String?, callback: SimpleRespCallback?) {
        messageApi.deleteGeTuiPushAlias(alias, cid, callback)
    }

    override fun deleteGeTuiPushAliasByCid(cid: String, alias: String, callback: SimpleRespCallback?) {
        messageApi.deleteGeTuiPushAliasByCid(cid, alias, callback)
    }

    override fun deleteJPushAlias(alias: String, registrationId: String?, callback: SimpleRespCallback?) {
        messageApi.deleteJPushAlias(alias, registrationId, callback)
    }

    override fun getAppInfo(
        retryTimes: Int,
        filtering: List<String>,
        supportedAdRequestTypes: List<String>,
        callback: RespDataCallback<AppInfo>?
    ) {
        // retryTimes and both lists go to generalApi unchanged once the processor is ready or the
        // wait ends.
        runAfterProcessorReady { generalApi.getAppInfo(retryTimes, filtering, supportedAdRequestTypes, callback) }
    }

    override fun randomPostponeVip(callback: RespDataCallback<Long>?) {
        runAfterProcessorReady { generalApi.randomPostponeVip(callback) }
    }

    override fun queryClientRefundConfig(callback: RespDataCallback<RefundConfig>?) {
        runAfterProcessorReady { generalApi.queryClientRefundConfig(callback) }
    }

    override fun refundRequest(orderIdOrTradeNo: String, userPhone: String, reason: String, callback: RespDataCallback<RefundRequestResult>) {
        // The refund and order-cancel calls forward immediately, without the readiness wait used
        // by queryClientRefundConfig.
        generalApi.refundRequest(orderIdOrTradeNo, userPhone, reason, callback)
    }

    override fun queryRefundRequest(callback: RespDataCallback<List<RefundRequest>>) {
        generalApi.queryRefundRequest(callback)
    }

    override fun cancelOrder(orderId: String, callback: SimpleRespCallback?) {
        generalApi.cancelOrder(orderId, callback)
    }

    override fun refund(orderIdOrTradeNo: String, amount: Float, callback: SimpleRespCallback) {
        generalApi.refund(orderIdOrTradeNo, amount, callback)
    }

    override fun getWeiXinAccessToken(code: String, callback: RespDataCallback<WXAccessToken>) {
        // Third-party token exchanges and the DouYin login are deferred like the other login
        // calls.
        runAfterProcessorReady { generalApi.getWeiXinAccessToken(code, callback) }
    }

    override fun getDouYinAccessToken(code: String, callback: RespDataCallback<DouYinAccessToken>) {
        runAfterProcessorReady { generalApi.getDouYinAccessToken(code, callback) }
    }

    override fun loginByDouYin(data: DouYinLoginReq, callback: RespDataCallback<LoginResp>) {
        runAfterProcessorReady { generalApi.loginByDouYin(data, callback) }
    }

    override fun queryBaiduCloudAppInfo(type: String, callback: RespDataCallback<BaiduCloudApp>) {
        generalApi.queryBaiduCloudAppInfo(type, callback)
    }

    override fun getQueryVersionOnMarketParams(callback: RespDataCallback<QueryVersionOnMarketParams>) {
        runAfterProcessorReady { generalApi.getQueryVersionOnMarketParams(callback) }
    }

    override fun parseMarketVersion(html: String, callback: RespDataCallback<AppVersion>) {
        runAfterProcessorReady { generalApi.parseMarketVersion(html, callback) }
    }

    override fun notifyMarketVersion(html: String, callback: SimpleRespCallback) {
        runAfterProcessorReady { generalApi.notifyMarketVersion(html, callback) }
    }

    /**
     * Returns synchronously on the caller's thread with whatever generalApi reports. There is no
     * readiness wait, so the answer does not depend on initialization having finished.
     */
    override fun isAuditorLoggedIn() = generalApi.isAuditorLoggedIn()

    override fun notifyAuditorInfo(username: String, callback: SimpleRespCallback?) {
        runAfterProcessorReady { generalApi.notifyAuditorInfo(username, callback) }
    }

    override fun uploadIpGeo(ipGeoInfo: IpGeoInfo, callback: SimpleRespCallback?) {
        runAfterProcessorReady { generalApi.uploadIpGeo(ipGeoInfo, callback) }
    }

    override fun submitFeedback(feedback: Feedback, callback: SimpleRespCallback) {
        generalApi.submitFeedback(feedback, callback)
    }

    override fun authCurrentDevPwdLogin(
        delOtherIfMaxLimit: Boolean,
        callback: RespDataCallback<PwdLoginAuthedDevInfo>
    ) {
        // All password-login device authorization calls in this class use the readiness wait.
        runAfterProcessorReady { generalApi.authCurrentDevPwdLogin(delOtherIfMaxLimit, callback) }
    }

    override fun authPwdLoginDevice(
        devId: String,
        brand: String,
        model: String,
        manufacturer: String?,
        delOtherIfMaxLimit: Boolean,
        callback: RespDataCallback<PwdLoginAuthedDevInfo>
    ) {
        runAfterProcessorReady {
            generalApi.authPwdLoginDevice(
                devId,
                brand,
                model,
                manufacturer,
                delOtherIfMaxLimit,
                callback
            )
        }
    }

    override fun getAuthedPwdLoginDev(callback: RespDataCallback<PwdLoginAuthedDevInfo>) {
        runAfterProcessorReady { generalApi.getAuthedPwdLoginDev(callback) }
    }

    override fun deleteAuthedPwdLoginDev(id: Int, callback: SimpleRespCallback) {
        runAfterProcessorReady { generalApi.deleteAuthedPwdLoginDev(id, callback) }
    }

    override fun checkPwdLoginDevAuthStatus(username: String, devId: String, callback: SimpleRespCallback) {
        runAfterProcessorReady { generalApi.checkPwdLoginDevAuthStatus(username, devId, callback) }
    }

    override fun getPublicUserInfo(username: String, callback: RespDataCallback<PublicUserInfo>) {
        runAfterProcessorReady { generalApi.getPublicUserInfo(username, callback) }
    }

    override fun getMockMapList(callback: RespDataCallback<List<MockMap>>) {
        // Every mockMapApi call forwards directly, with ids and entity objects passed unchanged.
        mockMapApi.getMockMapList(callback)
    }

    override fun getMockMap(id: Int, callback: RespDataCallback<MockMap>) {
        mockMapApi.getMockMap(id, callback)
    }

    override fun createMockMap(name: String, callback: RespDataCallback<MockMap>) {
        mockMapApi.createMockMap(name, callback)
    }

    override fun updateMockMap(id: Int, name: String, callback: SimpleRespCallback) {
        mockMapApi.updateMockMap(id, name, callback)
    }

    override fun deleteMockMap(id: Int, callback: SimpleRespCallback) {
        mockMapApi.deleteMockMap(id, callback)
    }

    override fun getMockMapMemberList(mapId: Int, callback: RespDataCallback<List<MockMapMember>>) {
        mockMapApi.getMockMapMemberList(mapId, callback)
    }

    override fun addMockMapMemberRequest(mapId: Int, username: String, callback: SimpleRespCallback) {
        mockMapApi.addMockMapMemberRequest(mapId, username, callback)
    }

    override fun replyMockMapMemberRequest(inviterId: String, accept: Boolean, mapId: Int, callback: SimpleRespCallback) {
        mockMapApi.replyMockMapMemberRequest(inviterId, accept, mapId, callback)
    }

    override fun addMockMapMember(mapId: Int, username: String, callback: SimpleRespCallback) {
        mockMapApi.addMockMapMember(mapId, username, callback)
    }

    override fun deleteMockMapMember(mapId: Int, userId: String, callback: SimpleRespCallback) {
        mockMapApi.deleteMockMapMember(mapId, userId, callback)
    }

    override fun getMockMarkerList(mapId: Int, callback: RespDataCallback<List<MockMarker>>) {
        mockMapApi.getMockMarkerList(mapId, callback)
    }

    override fun addMockMarker(marker: MockMarker, callback: SimpleRespCallback) {
        mockMapApi.addMockMarker(marker, callback)
    }

    override fun updateMockMarker(marker: MockMarker, callback: SimpleRespCallback) {
        mockMapApi.updateMockMarker(marker, callback)
    }

    override fun deleteMockMarker(id: Int, callback: SimpleRespCallback) {
        mockMapApi.deleteMockMarker(id, callback)
    }

    override fun getMockPolygonList(mapId: Int, callback: RespDataCallback<List<MockPolygon>>) {
        mockMapApi.getMockPolygonList(mapId, callback)
    }

    override fun createMockPolygon(polygon: MockPolygon, callback: SimpleRespCallback) {
        mockMapApi.createMockPolygon(polygon, callback)
    }

    override fun updateMockPolygon(polygon: MockPolygon, callback: SimpleRespCallback) {
        mockMapApi.updateMockPolygon(polygon, callback)
    }

    override fun deleteMockPolygon(id: Int, callback: SimpleRespCallback) {
        mockMapApi.deleteMockPolygon(id, callback)
    }

    override fun getMockRouteList(mapId: Int, callback: RespDataCallback<List<MockRoute>>) {
        mockMapApi.getMockRouteList(mapId, callback)
    }

    override fun createMockRoute(route: MockRoute, callback: SimpleRespCallback) {
        mockMapApi.createMockRoute(route, callback)
    }

    override fun updateMockRoute(route: MockRoute, callback: SimpleRespCallback) {
        mockMapApi.updateMockRoute(route, callback)
    }

    override fun deleteMockRoute(id: Int, callback: SimpleRespCallback) {
        mockMapApi.deleteMockRoute(id, callback)
    }

    override fun queryOrderInfo(orderIdOrTradeNo: String, callback: RespDataCallback<OrderInfo>) {
        // Order lookups forward without waiting for the security processor.
        generalApi.queryOrderInfo(orderIdOrTradeNo, callback)
    }

    override fun queryOrderStatus(orderId: String, callback: RespDataCallback<String>) {
        generalApi.queryOrderStatus(orderId, callback)
    }

    override fun isUserExists(username: String, callback: SimpleRespCallback) {
        // Account-existence and code-based password reset wait for the processor, like the other
        // password calls.
        runAfterProcessorReady { generalApi.isUserExists(username, callback) }
    }

    override fun resetPasswordByCode(username: String, password: String, code: String, callback: SimpleRespCallback) {
        runAfterProcessorReady { generalApi.resetPasswordByCode(username, password, code, callback) }
    }

    override fun addCallContact(name: String, phone: String, callback: SimpleRespCallback) {
        runAfterProcessorReady { callApi.addCallContact(name, phone, callback) }
    }

    override fun deleteCallContact(id: Int, callback: SimpleRespCallback) {
        runAfterProcessorReady { callApi.deleteCallContact(id, callback) }
    }

    override fun dial(phone: String, needsVideo: Boolean, channelId: String, callback: SimpleRespCallback) {
        // Dialing is not deferred, so a call can be placed before the security processor is ready.
        callApi.dial(phone, needsVideo, channelId, callback)
    }

    override fun getCallRecords(page: Int, size: Int, callback: RespDataCallback<MyPage<CallRecord>>) {
        runAfterProcessorReady { callApi.getCallRecords(page, size, callback) }
    }

    override fun getCallRemainingDuration(callback: RespDataCallback<RemainingDuration>) {
        callApi.getCallRemainingDuration(callback)
    }

    override fun notifyIfCanCall(channelId: String, targetUserId: String, canCall: Boolean, reason: String?, callback: SimpleRespCallback?) {
        runAfterProcessorReady { callApi.notifyIfCanCall(channelId, targetUserId, canCall, reason, callback) }
    }

    override fun askIfCanCall(channelId: String, phone: String, callback: SimpleRespCallback) {
        runAfterProcessorReady { callApi.askIfCanCall(channelId, phone, callback) }
    }

    override fun notifyAcceptAnswerCall(targetUserId: String, channelId: String, callback: SimpleRespCallback?) {
        callApi.notifyAcceptAnswerCall(targetUserId, channelId, callback)
    }

    override fun batchDeleteCallContact(ids: List<Int>, callback: SimpleRespCallback) {
        runAfterProcessorReady { callApi.batchDeleteCallContact(ids, callback) }
    }

    override fun notifyRefuseAnswerCall(targetUserId: String, channelId: String, callback: SimpleRespCallback?) {
        callApi.notifyRefuseAnswerCall(targetUserId, channelId, callback)
    }

    override fun notifyLocationToHalf(location: RealtimeLocation, callback: SimpleRespCallback?) {
        locationApi.notifyLocationToHalf(location, callback)
    }

    override fun getLocationPath(userId: String, startTime: Long, endTime: Long, page: Int, size: Int, callback: RespDataCallback<List<LocationPoint>>) {
        locationApi.getLocationPath(userId, startTime, endTime, page, size, callback)
    }

    override fun uploadLocationBatch(list: List<LocationPoint>, callback: SimpleRespCallback?) {
        locationApi.uploadLocationBatch(list, callback)
    }

    override fun notifyCallEnd(targetUserId: String, channelId: String, duration: Int, callback: SimpleRespCallback?) {
        callApi.notifyCallEnd(targetUserId, channelId, duration, callback)
    }

    override fun requestUploadLocation(targetId: String, callback: SimpleRespCallback?) {
        locationApi.requestUploadLocation(targetId, callback)
    }

    override fun notifyCallConnectFail(targetUserId: String, channelId: String, callback: SimpleRespCallback?) {
        callApi.notifyCallConnectFail(targetUserId, channelId, callback)
    }

    override fun markMessage2Read(ids: List<Int>, callback: SimpleRespCallback?) {
        messageApi.markMessage2Read(ids, callback)
    }

    override fun getUnreadMessages2(page: Int, size: Int, callback: RespDataCallback<List<Message2>>) {
        messageApi.getUnreadMessages2(page, size, callback)
    }

    override fun getTencentMapWebApiSecretKey(mapKey: String, callback: RespDataCallback<String>) {
        locationApi.getTencentMapWebApiSecretKey(mapKey, callback)
    }

    override fun notifyVibrateRunning(callback: SimpleRespCallback?) {
        // Every phoneVibrateApi call forwards directly. startVibrate passes its on and off
        // durations without range checks.
        phoneVibrateApi.notifyVibrateRunning(callback)
    }

    override fun notifyVibrateStopped(callback: SimpleRespCallback?) {
        phoneVibrateApi.notifyVibrateStopped(callback)
    }

    override fun startVibrate(onDuration: Int, offDuration: Int, callback: SimpleRespCallback?) {
        phoneVibrateApi.startVibrate(onDuration, offDuration, callback)
    }

    override fun stopVibrate(callback: SimpleRespCallback?) {
        phoneVibrateApi.stopVibrate(callback)
    }

    override fun requestFriendCurrentLocation(observedId: String, callback: RespDataCallback<LatestLocation>?) {
        locationApi.requestFriendCurrentLocation(observedId, callback)
    }

    override fun setPassword(password: String, callback: SimpleRespCallback) {
        // Deferred like changePassword and resetPassword.
        runAfterProcessorReady { generalApi.setPassword(password, callback) }
    }

    override fun consumeUserConsumables(type: Int?, times: Int, unit: Int, callback: RespDataCallback<Int>) {
        // type may be null. times and unit go to generalApi unchanged.
        generalApi.consumeUserConsumables(type, times, unit, callback)
    }

    /**
     * The generic HTTP pass-throughs add nothing here: path, optional params or config, converter
     * and callback go to baseApi unchanged. None of them waits for the security processor.
     */
    override fun <T> post(path: String, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.post(path, converter, callback)
    }

    override fun <T> post(path: String, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.post(path, config, converter, callback)
    }

    override fun <T> get(path: String, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.get(path, converter, callback)
    }

    override fun <T> get(path: String, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.get(path, config, converter, callback)
    }

    override fun <T> get(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.get(path, params, converter, callback)
    }

    override fun <T> get(path: String, params: Map<String, Any>, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.get(path, params, config, converter, callback)
    }

    override fun <T> postForm(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.postForm(path, params, converter, callback)
    }

    override fun <T> postForm(path: String, params: Map<String, Any>, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.postForm(path, params, config, converter, callback)
    }

    override fun <T> postJsonBody(path: String, body: String, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.postJsonBody(path, body, converter, callback)
    }

    override fun <T> postJsonBody(path: String, body: String, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.postJsonBody(path, body, config, converter, callback)
    }

    override fun <T> deleteForm(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.deleteForm(path, params, converter, callback)
    }

    override fun <T> deleteForm(path: String, params: Map<String, Any>, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.deleteForm(path, params, config, converter, callback)
    }

    override fun <T> deleteJsonBody(path: String, body: String, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.deleteJsonBody(path, body, converter, callback)
    }

    override fun <T> deleteJsonBody(path: String, body: String, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.deleteJsonBody(path, body, config, converter, callback)
    }

    override fun <T> delete(path: String, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.delete(path, converter, callback)
    }

    override fun <T> delete(path: String, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        baseApi.delete(path, config, converter, callback)
    }

    override fun toGetParams(params: Map<String, Any>): String {
        // Returns synchronously with baseApi's rendering of params.
        return baseApi.toGetParams(params)
    }

    override fun placeOrder(goodsId: Int, unit: Int, useCoupon: Boolean, payMethod: Int, autoRenew: Boolean, useBalance: Boolean, needInvoice: Boolean, agreedToTerms: Boolean, callback: RespDataCallback<PaymentData>) {
        // Eight positional arguments follow goodsId, six of them Booleans. They are forwarded in
        // the same order, so swapping two flags at a call site still compiles.
        generalApi.placeOrder(goodsId, unit, useCoupon, payMethod, autoRenew, useBalance, needInvoice, agreedToTerms, callback)
    }

    override fun markMessageRead(ids: List<Int>, callback: SimpleRespCallback?) {
        // This overload takes a list of ids, while the other markMessageRead takes a single id.
        // Both forward to messageApi without waiting.
        messageApi.markMessageRead(ids, callback)
    }

    override fun queryUserConsumables(type: Int, callback: RespDataCallback<UserConsumables>) {
        generalApi.queryUserConsumables(type, callback)
    }

    override fun notifyAppNerVersionDownload(info: UpdateInfo, callback: SimpleRespCallback?) {
        // Deferred through runAfterProcessorReady, so the download notice is sent on the main
        // thread if the processor was not yet ready.
        runAfterProcessorReady { generalApi.notifyAppNerVersionDownload(info, callback) }
    }
}
