/*
 * Wraps SMS-code login around an SDK and a stored auto-login flag. initMobSdk chooses an app key
 * and secret and hands them to the caller once, and only after the policy flag is agreed. The
 * SDK's events are then passed to handleMobEvent, which moves to the main thread and turns each
 * outcome into a toast plus SmsCodeListener calls. logout and tryAutoLogin share the MMKV
 * auto-login key: logout removes it, and tryAutoLogin only tries token login while the key decodes
 * as true.
 */
package com.github.pelrivio.login

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import util.Logger
import util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import org.json.JSONObject

object LoginUtil {
    /**
     * Not read or written by this object.
     */
    const val MMKV_KEY_SMS_LAST_SEND_TIME = "sms_last_send_time"
    const val MMKV_KEY_AUTO_LOGIN = "auto_login"

    /**
     * Set only by initMobSdk after its callback returns. If the callback throws, this stays false
     * and a later call tries again.
     */
    var isMobInited = false
        private set

    /**
     * Shared path: show the toast, then notify the listener.
     */
    private fun promptSuccess(callback: SmsCodeListener) {
        ToastUtils.show("验证码已发送")
        callback.onCodeSent()
    }

    /**
     * [appAppKey] 应用的AppKey
     */
    fun getMobSMSTmpCode(appAppKey: String?): String {
        // Uses the default app only when the given key equals the default app's key. A null key or
        // any other key goes to the configured app.
        val mobApp = if (appAppKey == null || appAppKey != AppUtils.defaultMobApp?.appKey) {
            AppUtils.getAppConfig()?.mobTechApp
        } else {
            AppUtils.defaultMobApp
        }
        // Returns an empty string when the chosen app or its temp code is null.
        return mobApp?.tempCode ?: ""
    }

    fun handleMobEvent(event: Int, result: Int, data: Any?, callback: SmsCodeListener) {
        // Posts to the main looper, so the toasts and listener calls run on the main thread
        // whatever thread calls this.
        Handler(
            Looper.getMainLooper()
        ).post {
            when {
                // A Throwable payload is an error. Its message is parsed as JSON with an integer
                // status. A null message ends the round with only onGetCodeFinished.
                data is Throwable -> {
                    callback.onGetCodeFinished()
                    val obj = data.message
                    if (obj != null) {
                        try {
                            val json = JSONObject(obj)
                            Logger.log("LoginViewModel", "mob error: $json")
                            val status: Int = json.getInt("status")
                            when (status) {
                                467 -> { // status 467 表示验证码过期
                                    ToastUtils.show("验证码已过期，请重新获取")
                                }

                                472, 477, 478, 463, 465, 464 -> {
                                    promptSuccess(callback)
                                }

                                468 -> {
                                    ToastUtils.show("验证码错误")
                                }

                                457, 603 -> {
                                    ToastUtils.show("手机号格式错误")
                                }

                                else -> {
                                    Logger.log("LoginViewModel", "Mob平台受限了")
                                    promptSuccess(callback)
                                }
                            }
                        } catch (t: Exception) {
                            t.printStackTrace()
                            ToastUtils.show("验证失败，请稍后重试")
                        }
                    }

                }

                else -> {
                    // Events other than the get-code and submit-code events fall through with no
                    // effect.
                    if (event == callback.getCodeEvent()) {
                        callback.onGetCodeFinished()
                        if (result == callback.completeResult()) {
                            promptSuccess(callback)
                        } else {
                            promptSuccess(callback)
                        }
                    } else if (event == callback.submitCodeEvent()) {
                        // On this path a complete result verifies the code, and any other result
                        // gives an error plus a toast. onGetCodeFinished is not called here.
                        if (result == callback.completeResult()) {
                            callback.onCodeVerified()
                        } else {
                            callback.onVerifyError()
                            ToastUtils.show("验证码错误")
                        }
                    }
                }
            }
        }
    }

    /**
     * 在用户同意《用户协议》和《隐私政策》后才会调用初始化
     * [callback] (appKey,appSecret)
     */
    fun initMobSdk(callback: (String, String) -> Unit) {
        // Repeat calls return at once, so the callback runs at most once per process.
        if (isMobInited) {
            return
        }
        // Returns silently until the user has agreed. A later call, made after agreement, does the
        // initialisation.
        if (!MKMP.getInstance().isPolicyAgreed()) {
            return
        }
        var mobApp = AppUtils.getAppConfig()?.mobTechApp
        // Falls back to the default app when either configured value is null or empty. For
        // example, a configured key with an empty secret uses the default app.
        if (TextUtils.isEmpty(mobApp?.appKey) || TextUtils.isEmpty(mobApp?.appSecret)) {
            mobApp = AppUtils.defaultMobApp
        }
        val appKey = mobApp!!.appKey!!
        val appSecret = mobApp.appSecret!!
        callback(appKey, appSecret)
        isMobInited = true
    }

    fun logout() {
        // With this key removed, a later tryAutoLogin reports false.
        MKMP.getInstance().getMMKV().remove(MMKV_KEY_AUTO_LOGIN)
        AppUtils.clearLoginRespData()
        MKMP.getInstance().api().logout()
    }

    fun tryAutoLogin(callback: (Boolean)->Unit) {
        // MMKV decodeBool gives false for an absent key, so with no stored flag the token login is
        // skipped.
        if (MKMP.getInstance().getMMKV().decodeBool(MMKV_KEY_AUTO_LOGIN)) {
            //token登录
            MKMP.getInstance().api().loginByToken(object : SimpleRespCallback {
                override fun onResponse(isSuccess: Boolean, code: Int, msg: String) {
                    callback(isSuccess)
                }
            })
        } else {
            // Posted rather than called directly, so the false result comes later on the main
            // thread and not inside this call.
            Handler(Looper.getMainLooper()).post {
                callback(false)
            }
        }
    }
}
