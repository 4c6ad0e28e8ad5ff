/*
 * Runs QQ login through the QQ SDK: init creates one SDK instance, login starts authorization, and
 * onActivityResult passes the returned intent to the same loginListener. When authorization
 * completes, the token and openId are stored on the tencent instance. Profile data is then fetched
 * and the avatar fields are probed for a reachable URL on a background thread. The unionId comes
 * from the SDK first, with an HTTP lookup as the fallback, and finishLogin reports the assembled
 * request through the inherited callback. Later steps read the token back from tencent, so they
 * rely on loginListener having stored it first.
 */
package com.github.dormedor.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.tencent.connect.UnionInfo
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import util.Logger
import galbedex.lib.entity.TencentLoginReq
import http.RequestFactory
import http.RequestConfig
import callback.ResponseCallback
import org.json.JSONObject
import com.github.jalvovia.converter.StringResponseConverter
import retrofit2.Response
import okhttp3.ResponseBody
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.concurrent.thread

/**
 * QQ登录
 */
internal class QQLogin(context: Context, private val appId: String) : AbstractLogin(context) {

    /**
     * Null until init succeeds; it holds the token and openId set by loginListener, which
     * getUserInfo, getUnionIdBySdk and getUnionIdByHttp read back.
     */
    private var tencent: Tencent? = null

    /**
     * One listener is shared by login and onActivityResult, so a result delivered either way
     * reaches the same handler.
     */
    private val loginListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            if (null == response) {
                Logger.warn("QQLogin", "登录失败：response为空")
                onError(
                    errorCode = -1, errorMessage = "登录失败"
                )
                return
            }
            // The SDK may return the payload either as a JSON string or as a JSONObject, so both
            // forms are accepted.
            val jsonResponse = if (response is String) JSONObject(response) else response as JSONObject
            val openId = jsonResponse.optString("openid")
            val expiresIn = jsonResponse.optString("expires_in")
            val accessToken = jsonResponse.optString("access_token")
            // optString returns an empty string for a missing key, so all three fields must be
            // present for the flow to go on.
            if (openId.isEmpty() || expiresIn.isEmpty() || accessToken.isEmpty()) {
                Logger.warn("QQLogin", "登录失败：openid等为空")
                onError(
                    errorCode = -1, errorMessage = "登录失败"
                )
                return
            }
            // The token must be stored before getUserInfo runs, because UserInfo is built from
            // tencent.qqToken.
            tencent?.setAccessToken(accessToken, expiresIn)
            tencent?.openId = openId

            getUserInfo(context)
        }

        override fun onCancel() {
            this@QQLogin.onCancel()
        }

        override fun onError(uiError: UiError) {
            onError(
                errorCode = uiError.errorCode, errorMessage = uiError.errorDetail
            )
        }

        override fun onWarning(i: Int) {}
    }

    /**
     * Stays false if creating the SDK instance throws; login then reports an error, and
     * onActivityResult ignores results.
     */
    private var ready: Boolean = false

    init {
        // Shadows the constructor parameter so the SDK instance receives the application context.
        val context = context.applicationContext
        try {
            // The third argument is a file provider authority derived from the app's package name.
            tencent = Tencent.createInstance(appId, context, context.packageName + ".MyFileProvider")
            Tencent.setIsPermissionGranted(true)
            ready = true
        } catch (e: Throwable) {
            Logger.error("QQLogin", "QQ登录授权SDK初始化失败", e)
        }
    }


    @Suppress("DEPRECATION")
    private fun getUserInfo(context: Context) {
        val userInfo = UserInfo(context, tencent?.qqToken)
        userInfo.getUserInfo(object : IUiListener {
            override fun onComplete(response: Any?) {
                if (null == response) {
                    Logger.warn("QQLogin", "获取用户信息失败：response为空")
                    onError(
                        errorCode = -1, errorMessage = "获取用户信息失败"
                    )
                } else {
                    val jsonResponse = if (response is String) JSONObject(response) else response as JSONObject
                    Logger.debug("QQLogin", "QQ授权获取到用户信息 = " + Gson().toJson(jsonResponse))
                    // The six avatar fields are tried in insertion order by findReachableUrl;
                    // missing fields are empty strings and are skipped there.
                    val queue = ConcurrentLinkedDeque<String>()
                    queue.add(jsonResponse.optString("figureurl_qq_2"))
                    queue.add(jsonResponse.optString("figureurl_qq_1"))
                    queue.add(jsonResponse.optString("figureurl_qq"))
                    queue.add(jsonResponse.optString("figureurl_2"))
                    queue.add(jsonResponse.optString("figureurl_1"))
                    queue.add(jsonResponse.optString("figureurl"))
                    // The network probing runs on a new thread, and handleUserInfo and the unionId
                    // steps continue from that thread.
                    thread {
                        handleUserInfo(jsonResponse, findReachableUrl(queue))
                    }
                }
            }

            /**
             * 依次尝试队列中的头像地址，返回第一个可访问的，都不可用时返回空串
             */
            private fun findReachableUrl(queue: Queue<String>): String {
                // An empty queue ends the recursion with "". For example, if the first candidate
                // returns 404 and the second throws, the third is returned when it answers 200.
                val url = queue.poll() ?: return ""
                if (url.isBlank()) return findReachableUrl(queue)
                return try {
                    val httpConnection = URL(url).openConnection() as HttpURLConnection
                    // disconnect sits in finally so the connection is released even when reading
                    // responseCode throws; that exception then reaches the outer catch and the
                    // next candidate is tried.
                    val responseCode = try {
                        httpConnection.responseCode
                    } finally {
                        httpConnection.disconnect()
                    }
                    if (responseCode == 200) {
                        url
                    } else {
                        findReachableUrl(queue)
                    }
                } catch (e: Exception) {
                    findReachableUrl(queue)
                }
            }

            override fun onError(uiError: UiError) {
                onError(
                    errorCode = uiError.errorCode, errorMessage = uiError.errorDetail
                )
            }

            override fun onCancel() {
                this@QQLogin.onCancel()
            }

            override fun onWarning(i: Int) {}
        })
    }

    private fun handleUserInfo(jsonResponse: JSONObject, figureurl: String?) {
        // 处理用户信息
        val request = TencentLoginReq()
        request.setCity(jsonResponse.optString("city"))
        request.setProvince(jsonResponse.optString("province"))
        val gender = jsonResponse.optString("gender")
        // Only "男" (1) and "女" (2) set a sex; any other value leaves it unset.
        if (gender == "男") {
            request.setSex(1)
        } else if (gender == "女") {
            request.setSex(2)
        }
        request.setNickname(jsonResponse.optString("nickname"))
        request.setFigureUrl(figureurl)
        // This openId was set in loginListener; finishLogin replaces it only when it is null or
        // blank.
        request.setOpenId(tencent?.openId)
        request.setClientId(appId)

        getUnionIdBySdk(context) { openId, unionId ->
            resolveUnionId(request, openId, unionId)
        }
    }

    private fun resolveUnionId(request: TencentLoginReq, openId: String?, unionId: String?) {
        // A non-null SDK unionId ends the lookup. Otherwise the HTTP lookup runs, and its results,
        // even if both are null, go straight to finishLogin.
        if (unionId != null) {
            finishLogin(request, openId, unionId)
        } else {
            getUnionIdByHttp { httpOpenId, httpUnionId ->
                finishLogin(request, httpOpenId, httpUnionId)
            }
        }
    }

    private fun finishLogin(request: TencentLoginReq, openId: String?, unionId: String?) {
        // For example, a blank openId here combined with "abc" from a unionId lookup makes "abc"
        // the request's openId.
        if (request.getOpenId().isNullOrBlank()) {
            request.setOpenId(openId)
        }
        request.setUnionId(unionId)
        Logger.debug("QQLogin", "QQ授权处理后用户信息 = " + Gson().toJson(request))
        callback?.onSuccess(loginType(), request)
    }

    /**
     * 通过sdk获取unionId
     */
    private fun getUnionIdBySdk(context: Context, callback: (String?, String?) -> Unit) {
        val info = UnionInfo(context, tencent?.qqToken)
        info.getUnionId(object : IUiListener {
            override fun onComplete(any: Any?) {
                // getString throws when unionid is absent, which yields (null, null) and so
                // triggers the HTTP fallback in resolveUnionId.
                val unionObject = if (any is String) JSONObject(any) else any as JSONObject
                LogHelper.log("QQ授权获取到unionid = ", Gson().toJson(unionObject), "QQLogin")
                try {
                    callback(unionObject.optString("openid"), unionObject.getString("unionid"))
                } catch (e: Exception) {
                    callback(null, null)
                }
            }

            override fun onCancel() {
                callback(null, null)
            }

            override fun onError(uiError: UiError?) {
                Logger.warn("QQLogin", "获取unionid失败 = ${uiError?.errorDetail}")
                callback(null, null)
            }

            override fun onWarning(i: Int) {
            }
        })
    }

    /**
     * 通过http请求获取unionId
     */
    private fun getUnionIdByHttp(callback: (String?, String?) -> Unit) {
        // Uses the access token stored on tencent by loginListener.
        val url = "https://graph.qq.com/oauth2.0/me?access_token=${tencent?.accessToken}&unionid=1&fmt=json"

        val config = RequestConfig(0)
        config.timeout = 5
        val builder = RequestFactory.get()
        builder.url = url
        builder.config = config
        builder.converter = StringResponseConverter()
        builder.enqueue(object : ResponseCallback<String> {
                override fun onResponse(data: Response<ResponseBody>, result: String?, errorMessage: String?) {
                    // Both a blank body and a parse failure report (null, null); a missing key
                    // yields null for that value only.
                    if (result.isNullOrBlank()) {
                        callback(null, null)
                        return
                    }

                    try {
                        val jsonObject = JsonParser.parseString(result).asJsonObject
                        val openId = jsonObject.get("openid")?.asString
                        val unionId = jsonObject.get("unionid")?.asString
                        callback(openId, unionId)
                    } catch (_: Throwable) {
                        callback(null, null)
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.warn("QQLogin", "获取unionid失败 = ${t.message}")
                    callback(null, null)
                }
            })
    }

    override fun loginType(): String {
        return "qq"
    }

    /**
     * QQ授权登录
     */
    override fun login(activity: Activity, callback: LoginCallback) {
        super.login(activity, callback)
        if (!ready) {
            onError(-1, "QQ登录授权SDK初始化失败")
            return
        }
        // Requests only the get_user_info scope; the outcome arrives in loginListener.
        tencent?.login(activity, "get_user_info", loginListener)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!ready) return
        // 只处理QQ SDK发起的请求
        if (!(requestCode == 10102 || requestCode == 11101)) return
        // Passes the intent to the SDK, which reports the outcome through loginListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
    }

    /**
     * 退出登录
     */
    fun logout() {
        tencent?.logout(context)
    }
}
