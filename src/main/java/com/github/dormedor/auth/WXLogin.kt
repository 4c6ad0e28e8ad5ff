/*
 * Runs WeChat login: init registers the app with the SDK, and login sends an auth request carrying
 * a random state, then subscribes this object on the default EventBus. onAuthResult receives the
 * WXAuthResult event, unsubscribes, and checks both the error code and the state against the
 * stored value. It then exchanges the code for an access token through GeneralApi.
 * fetchWeixinUserInfo loads the profile, builds a TencentLoginReq, and posts success to
 * mainHandler. destroy removes the EventBus subscription if a login is still pending.
 */
package com.github.dormedor.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.github.dormedor.DefaultWXEntryActivity
import com.github.dormedor.entity.WXAuthResult
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import util.Logger
import galbedex.lib.MKMP
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.net.GeneralApi
import galbedex.lib.net.callback.RespDataCallback
import http.RequestFactory
import http.RequestConfig
import callback.ResponseCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import okhttp3.ResponseBody
import com.github.jalvovia.converter.StringResponseConverter
import retrofit2.Response
import java.util.UUID

/**
 * 微信登录
 */
internal class WXLogin(context: Context, @Suppress("MemberVisibilityCanBePrivate") val appId: String) : AbstractLogin(context) {

    private var wxApi: IWXAPI? = null
    /**
     * Set anew on each login and compared with the state echoed back in onAuthResult.
     */
    private var state: String = ""

    /**
     * Stays false if SDK creation or registration throws; login then reports an error at once.
     */
    private var ready: Boolean = false

    init {
        try {
            wxApi = WXAPIFactory.createWXAPI(context, appId)
            wxApi?.registerApp(appId)
            ready = true
        } catch (e: Throwable) {
            Logger.error("WeiXinLogin", "微信SDK初始化失败", e)
        }
    }

    /**
     * 获取微信用户信息
     */
    private fun fetchWeixinUserInfo(accessToken: WXAccessToken) {
        val url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken.getAccessToken() + "&openid=" + accessToken.getOpenId()
        val config = RequestConfig(0)
        config.timeout = 5
        val builder = RequestFactory.get()
        builder.url = url
        builder.converter = StringResponseConverter()
        builder.config = config
        builder.enqueue(object : ResponseCallback<String> {
                override fun onResponse(data: Response<ResponseBody>, result: String?, errorMessage: String?) {
                    // A non-successful HTTP status and a blank body are both reported as errors,
                    // each with the HTTP status message.
                    if (data.raw().isSuccessful) {
                        if (result.isNullOrBlank()) {
                            onError(-1, "登录失败：" + data.raw().message())
                        } else {
                            val object1 = JsonParser.parseString(result).asJsonObject
                            // A missing errcode counts as 0, so only a present, nonzero errcode is
                            // treated as a failure.
                            if ((object1["errcode"]?.asInt ?: 0) != 0) {
                                onError(-1, "登录失败：" + (object1["errmsg"]?.asString ?: ""))
                                return
                            }
                            val request = TencentLoginReq()
                            request.setClientId(appId)
                            request.setOpenId(accessToken.getOpenId())
                            // Prefers the unionId from the token response and falls back to the
                            // profile's unionid only when that one is null or blank.
                            request.setUnionId(
                                if (accessToken.getUnionId().isNullOrBlank()) object1["unionid"]?.asString else accessToken.getUnionId()
                            )
                            request.setCity(object1["city"]?.asString)
                            request.setProvince(object1["province"]?.asString)
                            request.setFigureUrl(object1["headimgurl"]?.asString)
                            request.setNickname(object1["nickname"]?.asString)
                            request.setSex(object1["sex"]?.asInt)
                            // Success is delivered through mainHandler; if no callback is set,
                            // nothing is reported.
                            callback?.let { mainHandler.post { it.onSuccess(loginType(), request) } }
                        }
                    } else {
                        onError(-1, "登录失败：" + data.raw().message())
                    }
                }

                override fun onError(t: Throwable) {
                    onError(-1, "用户信息获取失败")
                }
            })
    }

    override fun loginType(): String {
        return "weixin"
    }

    /**
     * 微信授权登录
     */
    override fun login(activity: Activity, callback: LoginCallback) {
        super.login(activity, callback)
        if (!ready) {
            onError(-1, "微信SDK初始化失败")
            return
        }
        // ready being true means createWXAPI returned, so wxApi was assigned.
        if (wxApi!!.isWXAppInstalled) {
            state = UUID.randomUUID().toString()
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = state
            try {
                // Checks for the app's own entry activity; if that class is missing, the request
                // names DefaultWXEntryActivity as the callback class instead.
                Class.forName(activity.packageName + ".wxapi.WXEntryActivity")
            } catch (e: Throwable) {
                val name = DefaultWXEntryActivity::class.java.name
                Logger.warn("WeiXinLogin", "未配置" + activity.packageName + ".wxapi.WXEntryActivity，使用$name")
                val options = SendAuth.Options()
                options.callbackFlags = 0
                options.callbackClassName = DefaultWXEntryActivity::class.java.name
                req.options = options
            }
            // The subscription happens only after the request is sent. The isRegistered check
            // avoids registering twice, which EventBus rejects, when login is called again before
            // a result arrives.
            if (wxApi!!.sendReq(req)) {
                val eventBus: EventBus = EventBus.getDefault()
                if (!eventBus.isRegistered(this@WXLogin)) {
                    eventBus.register(this@WXLogin)
                }
            } else {
                onError(-1, "拉起微信授权失败")
            }
            return
        }
        onError(-1, "微信未安装")
    }

    /**
     * Results come back over EventBus in onAuthResult, not through activity results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    @Subscribe
    fun onAuthResult(result: WXAuthResult) {
        val eventBus: EventBus = EventBus.getDefault()
        // Unsubscribes first, so each login handles at most one auth result.
        eventBus.unregister(this@WXLogin)
        // ERR_UNSUPPORT reports an error, denial or cancel reports a cancel, ERR_OK continues, and
        // any other code falls through to the generic error at the end.
        when (result.resp.errCode) {
            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                onError(result.resp.errCode, "您的版本不支持微信登录")
                return
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL -> {
                onCancel()
                if (result.resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                    Logger.warn("WeiXinLogin", "登录取消，认证被用户否决")
                } else {
                    Logger.warn("WeiXinLogin", "登录授权被用户取消")
                }
                return
            }
            BaseResp.ErrCode.ERR_OK -> {
                val resp = result.resp as SendAuth.Resp
                // 校验回调的state与发起授权时一致
                if (state == resp.state) {
                    val code: String? = resp.code
                    if (code.isNullOrBlank()) {
                        onError(-1, "登录失败：随机码获取失败")
                        return
                    }
                    val api: GeneralApi = MKMP.getInstance().api()
                    // Exchanges the one-time code for a token; a null token reports the server
                    // message instead.
                    api.getWeiXinAccessToken(
                        code,
                        object : RespDataCallback<WXAccessToken> {
                            override fun onResponse(success: Boolean, status: Int, msg: String, token: WXAccessToken?) {
                                if (token != null) {
                                    fetchWeixinUserInfo(token)
                                } else {
                                    onError(-1, "登录失败：AccessToken获取失败，$msg")
                                }
                            }
                        }
                    )
                } else {
                    onError(-1, "授权被篡改")
                }
                return
            }
        }
        onError(result.resp.errCode, "登录失败")
    }

    /**
     * Unsubscribes so a pending login no longer receives auth results after destroy.
     */
    override fun destroy() {
        super.destroy()
        val eventBus: EventBus = EventBus.getDefault()
        eventBus.unregister(this@WXLogin)
    }
}
