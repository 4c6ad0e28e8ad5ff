/*
 * Sends HTTP requests to the app's API server and sets up the keys that encrypt and sign them.
 * Every request method resolves a base URL, uses a RequestConfig with the app's identity headers,
 * and hands a converter and callback to RequestFactory. The encrypted and signed variants pass the
 * config's headers to api.securityProcessor before sending and wrap the caller's callback in one
 * of the two nested adapters. initSecurityKits must run before encryptRequest or signParams can
 * work: it starts the processor from unexpired kits stored in api.mmkv, asks the server for newer
 * kits and saves them, retrying on failure.
 */
package galbedex.lib.net.impl

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import galbedex.lib.MKMP
import galbedex.lib.entity.DecodedSecurityKits
import galbedex.lib.entity.EncryptedDataResp
import galbedex.lib.entity.Resp
import galbedex.lib.entity.SecurityKitsResp
import galbedex.lib.net.BaseApi
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import http.RequestConfig
import http.RequestFactory
import java.net.URLEncoder
import net.calranix.GsonBodyConverter
import net.prinetix.ServerRespCallback
import net.prinetix.DecryptedDataParser
import okhttp3.ResponseBody
import callback.ResponseCallback
import retrofit2.Converter
import retrofit2.Response
import util.Logger

/**
 * All shared collaborators (security processor, key-value store, Gson, timeout, base URL settings)
 * are read through api, so this class keeps only two cached strings of its own.
 */
open class BaseApiImpl(val api: ApiImpl) : BaseApi {
    /**
     * Last host returned by resolveBaseUrl; it is used only to log when the resolved host changes.
     */
    private var baseUrl = ""
    /**
     * Filled on the first getRequestConfig call and reused afterwards, so a later change of MKMP's
     * debug mode is not picked up.
     */
    private var buildType = ""

    /**
     * Builds the query string; for example {a=1, b="x y"} gives "?a=1&b=x+y", and an empty map
     * gives just "?".
     */
    override fun toGetParams(params: Map<String, Any>): String {
        val sb = StringBuilder("?")
        val ite = params.entries.iterator()
        while (ite.hasNext()) {
            val item = ite.next()
            // A separator is added before every entry except the first, because only the first
            // entry sees the builder still holding exactly "?".
            if (sb.toString() != "?") {
                sb.append("&")
            }
            // Only values are URL-encoded; keys are appended as they are, so they must already be
            // safe for a URL.
            sb.append(item.key + "=" + URLEncoder.encode(item.value.toString(), "UTF-8"))
        }
        return sb.toString()
    }

    override fun getRequestConfig(): RequestConfig {
        // The build type is computed lazily because MKMP may not be ready when this object is
        // constructed.
        if (buildType.isBlank()) {
            val app = MKMP.getInstance()
            buildType = if (app.isDebugMode()) "debug" else "release"
        }
        // A new config and header map are built on each call, so callers may change the returned
        // headers without affecting other requests.
        return RequestConfig(0).apply {
            keepAlive = true
            timeout = api.callTimeout
            headers = hashMapOf<String, String>().apply {
                put("SSpl-AppId", AppUtils.packageName)
                // The app name is URL-encoded so the header value holds only ASCII characters,
                // even when the name has Chinese or other non-ASCII text.
                put("SSpl-AppName", URLEncoder.encode(AppUtils.appName.toString(), "utf-8"))
                put("SSpl-VersionCode", AppUtils.versionCode.toString())
                put("SSpl-VersionName", AppUtils.versionName)
                put("SSpl-Channel", AppUtils.channelCode)
                put("SSpl-BuildType", buildType)
                val token = AppUtils.token
                // The token header is sent only when a non-blank token exists, so calls made
                // before login go out without it.
                if (!token.isNullOrBlank()) {
                    put("SSpl-Token", token)
                }
            }
        }
    }

    /**
     * Uses fresh default headers from getRequestConfig and appends the encoded params to the URL
     * as a query string.
     */
    override fun <T> get(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        val config = getRequestConfig()
        RequestFactory.get().also { f ->
            f.config = config
            // The URL is built from the resolved base URL, the path and the query string, so path
            // should begin with a slash and carry no query of its own.
            f.url = androidx.camera.core.impl.utils.StringConcat3.concat(resolveBaseUrl(), path, toGetParams(params))
            f.converter = converter
            f.enqueue(callback)
        }
    }

    /**
     * Overloads that take a config use it exactly as given; no default headers are added, so the
     * caller must build it, usually from getRequestConfig.
     */
    override fun <T> get(path: String, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        RequestFactory.get().also { f ->
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.enqueue(callback)
        }
    }

    override fun <T> get(path: String, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        val config = getRequestConfig()
        RequestFactory.get().also { f ->
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.enqueue(callback)
        }
    }

    override fun <T> get(path: String, params: Map<String, Any>, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        RequestFactory.get().also { f ->
            f.config = config
            f.url = androidx.camera.core.impl.utils.StringConcat3.concat(resolveBaseUrl(), path, toGetParams(params))
            f.converter = converter
            f.enqueue(callback)
        }
    }

    /**
     * The same config whose headers go to encryptRequest is later sent with the request, so any
     * header changes made during encryption reach the server together with the encrypted params.
     */
    override fun getWithEncryptedData(path: String, data: Any?, errMsg: String, callback: SimpleRespCallback?) {
        val config = getRequestConfig()
        // When encryption throws, no request is sent; the callback gets success false, code -1 and
        // errMsg right away.
        val params: Map<String, Any> = try {
            api.securityProcessor.encryptRequest(config.headers, data)
        } catch (e: Exception) {
            Logger.error("MKMP-API", "${errMsg}，请求加密失败")
            callback?.onResponse(false, -1, errMsg)
            return
        }
        get(path, params, config, GsonBodyConverter(Resp::class.java), signedParamsCallback(errMsg, callback))
    }

    /**
     * Typed variant: the response is read as EncryptedDataResp, then decrypted and decoded by
     * DecryptingRespCallback before the caller's parser target is told.
     */
    override fun <T> getWithEncryptedData(path: String, data: Any?, errMsg: String, callback: DecryptedDataParser<T>?) {
        val config = getRequestConfig()
        val params: Map<String, Any> = try {
            api.securityProcessor.encryptRequest(config.headers, data)
        } catch (e: Exception) {
            Logger.error("MKMP-API", "${errMsg}，请求加密失败：${e.message}")
            // An encryption failure is reported through callback.dataCallback, while all outcomes
            // after a response arrive go through callback.target.
            callback?.dataCallback?.onResponse(false, -1, errMsg, null)
            return
        }
        get(path, params, config, GsonBodyConverter(EncryptedDataResp::class.java), encryptedDataCallback(errMsg, callback))
    }

    /**
     * params must be mutable because signParams gets the map itself, and that same map is then
     * sent as the query.
     */
    override fun getWithSignedParams(path: String, params: MutableMap<String, Any>, errMsg: String, callback: SimpleRespCallback?) {
        val config = getRequestConfig()
        api.securityProcessor.signParams(config.headers, params)
        get(path, params, config, GsonBodyConverter(Resp::class.java), signedParamsCallback(errMsg, callback))
    }

    override fun <T> delete(path: String, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        val config = getRequestConfig()
        RequestFactory.delete().also { f ->
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.enqueue(callback)
        }
    }

    override fun <T> delete(path: String, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        RequestFactory.delete().also { f ->
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.enqueue(callback)
        }
    }

    override fun <T> post(path: String, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        val config = getRequestConfig()
        RequestFactory.post().also { f ->
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.enqueue(callback)
        }
    }

    override fun <T> post(path: String, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        RequestFactory.post().also { f ->
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.enqueue(callback)
        }
    }

    /**
     * Unlike get, the params are handed to the request factory as form fields rather than appended
     * to the URL.
     */
    override fun <T> postForm(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        val config = getRequestConfig()
        RequestFactory.post().also { f ->
            f.params = params
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.enqueue(callback)
        }
    }

    override fun <T> postForm(path: String, params: Map<String, Any>, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        RequestFactory.post().also { f ->
            f.params = params
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.enqueue(callback)
        }
    }

    /**
     * Same encrypt-then-send flow as getWithEncryptedData, but the encrypted params go out as a
     * POST form body.
     */
    override fun postFormWithEncryptedData(path: String, data: Any?, errMsg: String, callback: SimpleRespCallback?) {
        val config = getRequestConfig()
        val params: Map<String, Any> = try {
            api.securityProcessor.encryptRequest(config.headers, data)
        } catch (e: Exception) {
            Logger.error("MKMP-API", "${errMsg}，请求加密失败")
            callback?.onResponse(false, -1, errMsg)
            return
        }
        postForm(path, params, config, GsonBodyConverter(Resp::class.java), signedParamsCallback(errMsg, callback))
    }

    /**
     * Typed form-body variant; an encryption failure goes to dataCallback and the response goes
     * through DecryptingRespCallback.
     */
    override fun <T> postFormWithEncryptedData(path: String, data: Any?, errMsg: String, callback: DecryptedDataParser<T>?) {
        val config = getRequestConfig()
        val params: Map<String, Any> = try {
            api.securityProcessor.encryptRequest(config.headers, data)
        } catch (e: Exception) {
            Logger.error("MKMP-API", "${errMsg}，请求加密失败：${e.message}")
            callback?.dataCallback?.onResponse(false, -1, errMsg, null)
            return
        }
        postForm(path, params, config, GsonBodyConverter(EncryptedDataResp::class.java), encryptedDataCallback(errMsg, callback))
    }

    /**
     * Signs the mutable params in place, then posts them as form fields with the simple
     * success/code/message callback.
     */
    override fun postFormWithSignedParams(path: String, params: MutableMap<String, Any>, errMsg: String, callback: SimpleRespCallback?) {
        val config = getRequestConfig()
        api.securityProcessor.signParams(config.headers, params)
        postForm(path, params, config, GsonBodyConverter(Resp::class.java), signedParamsCallback(errMsg, callback))
    }

    /**
     * The body string is sent exactly as given, so the caller must pass JSON that is already
     * serialized.
     */
    override fun <T> postJsonBody(path: String, body: String, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        val config = getRequestConfig()
        RequestFactory.post().also { f ->
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.setJsonBody(body)
            f.enqueue(callback)
        }
    }

    override fun <T> postJsonBody(path: String, body: String, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        RequestFactory.post().also { f ->
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.setJsonBody(body)
            f.enqueue(callback)
        }
    }

    /**
     * DELETE with the params as form fields; the overload that takes a config uses it without
     * adding default headers.
     */
    override fun <T> deleteForm(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        val config = getRequestConfig()
        RequestFactory.delete().also { f ->
            f.params = params
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.enqueue(callback)
        }
    }

    override fun <T> deleteForm(path: String, params: Map<String, Any>, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        RequestFactory.delete().also { f ->
            f.params = params
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.enqueue(callback)
        }
    }

    override fun <T> deleteJsonBody(path: String, body: String, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        val config = getRequestConfig()
        RequestFactory.delete().also { f ->
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.setJsonBody(body)
            f.enqueue(callback)
        }
    }

    override fun <T> deleteJsonBody(path: String, body: String, config: RequestConfig, converter: Converter<ResponseBody, T>, callback: ResponseCallback<T>) {
        RequestFactory.delete().also { f ->
            f.config = config
            f.url = resolveBaseUrl() + path
            f.converter = converter
            f.setJsonBody(body)
            f.enqueue(callback)
        }
    }

    /**
     * load security kits and initialize securityProcessor
     */
    fun initSecurityKits(retry: Int, callback: (ok: Boolean) -> Unit) {

        // Returns null when the id is blank, either key is missing or empty, or decryption throws,
        // so callers need not handle partial kits.
        fun createKits(
            kitsId: String?,
            encryptedPublicKey: ByteArray?,
            encryptedSignKey: ByteArray?
        ): DecodedSecurityKits? {
            if (kitsId.isNullOrBlank() || encryptedPublicKey == null || encryptedPublicKey.isEmpty() ||
                encryptedSignKey == null || encryptedSignKey.isEmpty()
            ) {
                return null
            }
            return try {
                DecodedSecurityKits().apply {
                    this.kitsId = kitsId
                    this.encryptedPublicKey = encryptedPublicKey
                    this.encryptedSignKey = encryptedSignKey
                    // Both keys are decrypted with kitsId, so a kit whose id and key bytes do not
                    // match fails here and yields null.
                    decryptedPublicKey = decryptPublicKey(kitsId, encryptedPublicKey)
                    decryptedSignKey = decryptSignKey(kitsId, encryptedSignKey)
                }
            } catch (e: Exception) {
                Logger.error("MKMP-API", "解密公钥或签名密钥异常：${e.message}")
                null
            }
        }

        // Stays null unless stored kits were found, decrypted and accepted by the processor; only
        // then is the id sent to the server.
        var loadedKitsId: String? = null
        loadSavedKits()?.also {
            // loadSavedKits returns only fully decrypted kits, but both keys are checked again
            // before the non-null assertions below.
            if (it.decryptedPublicKey != null && it.decryptedSignKey != null) {
                Logger.debug("MKMP-API", "使用本地安全套件初始化加解密处理器")
                // The stored id counts only if the processor accepts the keys; otherwise the
                // server is asked without an id, as if nothing was stored.
                loadedKitsId = if (api.securityProcessor.initialize(
                        it.kitsId!!, it.decryptedPublicKey!!, it.decryptedSignKey!!
                    )
                ) it.kitsId else null
            }
        }
        val params = HashMap<String, Any>()
        // Sending the current kitsId lets the server reply with no data when the kits are
        // unchanged, which the null-data branch below handles.
        if (loadedKitsId != null) {
            params["kitsId"] = loadedKitsId
        }
        val config = getRequestConfig()
        // The kit request is itself signed, with the extra false argument, before the processor
        // may even be initialized.
        api.securityProcessor.signParams(config.headers, params, false)
        get(
            "/api/app/getapipubkey",
            params,
            config,
            GsonBodyConverter(SecurityKitsResp::class.java),
            object : ServerRespCallback<SecurityKitsResp>(SecurityKitsResp::class.java) {
                override fun onSuccess(resp: SecurityKitsResp) {
                    if (resp.isSuccessful) {
                        // Null data on a successful reply is logged as unchanged kits, so the
                        // processor stays as the stored kits set it up.
                        if (resp.data != null) {
                            try {
                                // Any missing field hits a non-null assertion and throws; the
                                // Throwable catch below logs it instead of letting it escape the
                                // callback.
                                createKits(
                                    resp.data!!.kitsId!!,
                                    Base64.decode(resp.data!!.encryptedPublicKey!!, Base64.NO_WRAP),
                                    Base64.decode(resp.data!!.encryptedSignKey!!, Base64.NO_WRAP)
                                )?.also {
                                    // The expiry is set before saving, so loadSavedKits can later
                                    // judge whether the stored copy is still valid.
                                    it.expireTime = resp.data!!.expireTime!!
                                    Logger.debug("MKMP-API", "获取到新的接口安全套件，使用新的套件再次初始化加解密处理器")
                                    if (api.securityProcessor.initialize(
                                            it.kitsId!!,
                                            it.decryptedPublicKey!!,
                                            it.decryptedSignKey!!
                                        )
                                    ) {
                                        // New kits are saved only after the processor accepts
                                        // them, so stored kits were always usable at least once.
                                        saveKits(it)
                                    }
                                }
                            } catch (t: Throwable) {
                                Logger.error("MKMP-API", "解密公钥或签名密钥异常：${t.message}")
                            }
                        } else {
                            Logger.debug("MKMP-API", "接口安全套件未发生变化")
                        }
                    } else {
                        Logger.error("MKMP-API", "获取接口安全套件失败：${resp.msg}")
                    }
                    // check if securityProcessor initialized
                    if (api.securityProcessor.isInitialized()) {
                        callback(true)
                    } else {
                        // With retry starting at 0, runs with retry 0 through 3 make up to four
                        // requests in all; only the fourth failure reports false.
                        if (retry < 3) {
                            Logger.debug("MKMP-API", "初始化接口安全套件失败，尝试重新初始化，重试次数累计：${retry}")
                            initSecurityKits(retry + 1, callback)
                        } else {
                            callback(false)
                            Logger.error("MKMP-API", "初始化接口安全套件失败")
                        }
                    }
                }

                // Network or parse errors use the same retry limit, and each retry reloads stored
                // kits and builds a new request.
                override fun onError(t: Throwable) {
                    if (retry < 3) {
                        Logger.debug("MKMP-API", "初始化接口安全套件失败：${t.message}。尝试重新初始化，重试次数累计：${retry}")
                        initSecurityKits(retry + 1, callback)
                    } else {
                        callback(false)
                        Logger.error("MKMP-API", "获取接口安全套件失败：${t.message}")
                    }
                }
            })
    }

    /**
     * A URL saved with setBaseUrl takes priority; if none was saved, the shared defaultBaseUrl is
     * used.
     */
    fun getDefaultBaseUrl(): String {
        var host = api.mmkv.decodeString("default_api_base_url")
        if (host.isNullOrBlank()) {
            host = defaultBaseUrl
        }
        return host
    }

    /**
     * Precedence: the test server when api.testServerEnabled is set, then a non-empty api.baseUrl,
     * then the stored or built-in default.
     */
    fun resolveBaseUrl(): String {
        val host = if (api.testServerEnabled) {
            testBaseUrl
        } else {
            val h = api.baseUrl
            if (h.isEmpty()) {
                getDefaultBaseUrl()
            } else {
                h
            }
        }
        // Only a change of host is logged, so repeated requests to the same host log nothing.
        if (host != baseUrl) {
            Logger.debug("MKMP-API", "baseUrl = $host")
            baseUrl = host
        }
        return host
    }

    /**
     * Both the function and the property return api.gson, so callers share one Gson instance.
     */
    fun gson(): Gson = api.gson

    val gson: Gson
        get() = api.gson

    /**
     * Returns decrypted kits only when all four stored values are present, the expiry has not
     * passed and decryption succeeds; in every other case it returns null.
     */
    private fun loadSavedKits(): DecodedSecurityKits? {
        val kitsId = api.mmkv.decodeString("apiSecurityKits:kitsId")
        val expireTime = api.mmkv.decodeLong("apiSecurityKits:expireTime")
        val encryptedPublicKey = api.mmkv.decodeBytes("apiSecurityKits:encryptedPublicKey")
        val encryptedSignKey = api.mmkv.decodeBytes("apiSecurityKits:encryptedSignKey")
        if (kitsId.isNullOrBlank() || encryptedPublicKey == null || encryptedPublicKey.isEmpty() ||
            encryptedSignKey == null || encryptedSignKey.isEmpty()
        ) {
            return null
        }
        // For example, with a stored expireTime of 1000, a clock of 1000 still decrypts and 1001
        // returns null, so the server is then asked without a kitsId.
        if (System.currentTimeMillis() <= expireTime) {
            // 套件未过期，解密获取公钥和签名密钥
            try {
                return DecodedSecurityKits().apply {
                    this.kitsId = kitsId
                    this.expireTime = expireTime
                    this.encryptedPublicKey = encryptedPublicKey
                    this.encryptedSignKey = encryptedSignKey
                    decryptedPublicKey = decryptPublicKey(kitsId, encryptedPublicKey)
                    decryptedSignKey = decryptSignKey(kitsId, encryptedSignKey)
                }
            } catch (e: Exception) {
                Logger.error("MKMP-API", "解密公钥或签名密钥异常：${e.message}")
            }
        }
        return null
    }

    /**
     * Each field is written only when non-null, so a null field leaves the earlier stored value in
     * place rather than clearing it.
     */
    private fun saveKits(loaded: DecodedSecurityKits) {
        if (loaded.kitsId != null) {
            api.mmkv.encode("apiSecurityKits:kitsId", loaded.kitsId)
        }
        if (loaded.expireTime != null) {
            api.mmkv.encode("apiSecurityKits:expireTime", loaded.expireTime!!.toLong())
        }
        if (loaded.encryptedPublicKey != null) {
            api.mmkv.encode("apiSecurityKits:encryptedPublicKey", loaded.encryptedPublicKey)
        }
        if (loaded.encryptedSignKey != null) {
            api.mmkv.encode("apiSecurityKits:encryptedSignKey", loaded.encryptedSignKey)
        }
    }

    /**
     * Writes the key that getDefaultBaseUrl reads; it has effect only while the test server is off
     * and api.baseUrl is empty.
     */
    fun setBaseUrl(url: String) {
        api.mmkv.encode("default_api_base_url", url)
    }

    /**
     * Key decryption and the app key, IV and dynamic sign key values are all delegated to
     * ApiNativeLib; these wrappers add no logic.
     */
    private fun decryptPublicKey(kitsId: String?, dat: ByteArray?): ByteArray = ApiNativeLib.decryptPublicKey(kitsId, dat)
    private fun decryptSignKey(kitsId: String?, dat: ByteArray?): ByteArray = ApiNativeLib.decryptSignKey(kitsId, dat)

    fun initialize(context: Context, storageDir: String): Boolean = ApiNativeLib.initialize(context, storageDir)
    val appAesKey: String get() = ApiNativeLib.getAppAesKey()
    val appAesIv: String get() = ApiNativeLib.getAppAesIv()
    fun getDynamicSignKey(nonce: String, didValue: String, appType: Int): ByteArray = ApiNativeLib.getDynamicSignKey(nonce, didValue, appType)

    /**
     * A new adapter is made for each request, with errMsg as the tag used in logs and failure
     * messages.
     */
    private fun <T> encryptedDataCallback(errMsg: String, callback: DecryptedDataParser<T>?): ServerRespCallback<EncryptedDataResp> {
        return DecryptingRespCallback(callback, this, errMsg, EncryptedDataResp::class.java)
    }

    private fun signedParamsCallback(errMsg: String, callback: SimpleRespCallback?): ServerRespCallback<Resp> {
        return SimpleRespCallbackAdapter(callback, errMsg, Resp::class.java)
    }


    /**
     * 解密响应的回调类
     */
    protected class DecryptingRespCallback<T>(
        private val callback: DecryptedDataParser<T>?,
        private val impl: BaseApiImpl,
        private val tag: String,
        clazz: Class<EncryptedDataResp>
    ) : ServerRespCallback<EncryptedDataResp>(clazz) {
        /**
         * The raw response is forwarded before parsing, so the target can read headers or status
         * even when decoding later fails.
         */
        override fun onRawResponse(response: Response<ResponseBody>) {
            callback?.target?.onOriginResponse(response)
        }

        override fun onSuccess(data: EncryptedDataResp) {
            decryptResponse(data)
        }

        /**
         * 解密响应数据
         *
         * @param resp 已解析为数据模型的响应实体
         */
        private fun decryptResponse(resp: EncryptedDataResp) {
            // Three failure paths use code -1 and the tag; a server-side failure keeps the
            // server's own code and message.
            if (resp.isSuccessful) {
                if (resp.encryptedData.isNullOrBlank() || resp.iv.isNullOrBlank() || resp.compressed == null) {
                    // 只要参数中任意一项不符合要求，都可以看成是解密数据失败
                    val errDesc = when {
                        resp.encryptedData.isNullOrBlank() -> "加密数据为null"
                        resp.iv.isNullOrBlank() -> "iv为null"
                        resp.compressed == null -> "压缩状态为null"
                        else -> "未知错误"
                    }
                    Logger.error("MKMP-API", "${tag}，解密数据失败：${errDesc}")
                    callback?.target?.onResponse(false, -1, tag, null)
                } else {
                    try {
                        // The compressed flag is passed to the processor, which undoes both the
                        // encryption and the compression in one call.
                        val decrypted = impl.api.securityProcessor.decryptResponse(
                            resp.encryptedData!!,
                            resp.iv!!,
                            resp.compressed!!
                        )
                        try {
                            // Decoding happens inside the call, so a parser exception becomes a
                            // failure with the tag and the exception message instead of escaping.
                            callback?.target?.onResponse(true, resp.code, resp.msg, callback.decode(decrypted))
                        } catch (e: Exception) {
                            callback?.target?.onResponse(
                                false,
                                -1,
                                "${tag}，解密数据转换异常：${e.message}",
                                null
                            )
                        }
                    } catch (e: Exception) {
                        Logger.error("MKMP-API", "${tag}，解密数据失败：${e.message ?: e.javaClass.name}")
                        callback?.target?.onResponse(false, -1, tag, null)
                    }
                }
            } else {
                // A non-success reply is passed through with the server's own code and message and
                // no data.
                callback?.target?.onResponse(false, resp.code, resp.msg, null)
            }
        }

        /**
         * Transport and parse errors are logged with the tag and reported as success false with
         * code -1.
         */
        override fun onError(t: Throwable) {
            Logger.error("MKMP-API", "${tag}，${t.message ?: t.javaClass.name}")
            callback?.target?.onResponse(false, -1, tag, null)
        }
    }

    /**
     * 简单请求的回调类
     */
    protected class SimpleRespCallbackAdapter(
        private val callback: SimpleRespCallback?,
        private val tag: String,
        clazz: Class<Resp>
    ) : ServerRespCallback<Resp>(clazz) {
        /**
         * Lets the caller see the raw response before the parsed callback fires.
         */
        override fun onRawResponse(response: Response<ResponseBody>) {
            callback?.onOriginResponse(response)
        }

        /**
         * The server's success flag, code and message are passed straight through; this adapter
         * never reads any data.
         */
        override fun onSuccess(resp: Resp) {
            callback?.onResponse(resp.isSuccessful, resp.code, resp.msg)
        }

        /**
         * Failures before a parsed reply become success false, code -1 and the tag as the message.
         */
        override fun onError(t: Throwable) {
            Logger.error("MKMP-API", "${tag}，${t.message ?: t.javaClass.name}")
            callback?.onResponse(false, -1, tag)
        }
    }

    /**
     * The JvmName annotations keep the property accessors from clashing on the JVM with the
     * getDefaultBaseUrl() function above; the value lives in the companion, so it is shared by all
     * instances.
     */
    var defaultBaseUrl: String
        @JvmName("defaultBaseUrlValue") get() = defaultUrl
        @JvmName("setDefaultBaseUrlValue") set(value) {
            defaultUrl = value
        }

    companion object {
        /**
         * Read once when the class loads: the system property wins if set, otherwise the built-in
         * URL is used.
         */
        private var defaultUrl: String = System.getProperty("mkmp.api.baseUrl") ?: "https://api.example/app"
        const val testBaseUrl = "https://api.example/apptest"
    }
}
