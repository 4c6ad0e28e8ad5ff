/*
 * Runs the SMS-code login flow and turns its results into LoginView calls and toasts. It also
 * handles token auto-login gated by a stored flag, logout that clears that flag, and the choice of
 * app key and secret. Results should come in through postResult, which moves to the main looper
 * before handleLoginResult runs, so LoginView is called on the main thread. The policyAgreed field
 * is shared state on the object for the whole process, and it lets withCredentials hand out
 * credentials once.
 */
package app.login

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import util.Logger
import util.ToastUtils

import galbedex.lib.MKMP
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils

import org.json.JSONObject

// 登录时操作工具类
object LoginHelper {

    private var policyAgreed = false

    fun autoLogin(callback: (Boolean) -> Unit) {
        // When the flag is missing, false is posted instead of passed back directly, so the
        // callback never runs inside autoLogin's own call.
        if (!MKMP.getInstance().getMMKV().decodeBool(autoLoginKey)) {
            Handler(Looper.getMainLooper()).post { callback(false) }
            return
        }

        MKMP.getInstance().api().loginByToken(AutoLoginCallback(callback))
    }

    fun logout() {
        // Once the flag is removed, the next autoLogin reports false without asking for a token
        // login.
        MKMP.getInstance().getMMKV().remove(autoLoginKey)
        MKMP.getInstance().api().logout()
        AppUtils.clearLoginRespData()
    }

    /**
     * The default app's tempCode is used only when appKey equals the default key. A null or
     * different key falls through to the configured app, and an empty string is returned when that
     * value is absent.
     */
    fun getTempCode(appKey: String?): String {
        if (appKey != null && appKey == AppUtils.defaultMobApp?.appKey) {
            return AppUtils.defaultMobApp?.tempCode ?: ""
        } else {
            return AppUtils.getAppConfig()?.mobTechApp?.tempCode ?: ""
        }
    }

    /**
     * 隐私协议同意后
     */
    fun withCredentials(callback: (key: String, secret: String) -> Unit) {
        // Once credentials have been handed over, later calls do nothing, even though the policy
        // is still agreed.
        if (!policyAgreed && MKMP.getInstance().isPolicyAgreed()) {
            val mobTechApp = AppUtils.getAppConfig()?.mobTechApp
            // If the configured key or secret is null or empty, the default app is used instead.
            // The non-null assertions below expect the chosen app to have both.
            val finalMobTechApp = if (TextUtils.isEmpty(mobTechApp?.appKey) || TextUtils.isEmpty(mobTechApp?.appSecret)) {
                AppUtils.defaultMobApp
            } else {
                mobTechApp
            }
            callback(finalMobTechApp!!.appKey!!, finalMobTechApp.appSecret!!)
            policyAgreed = true
        }
    }

    fun handleLoginResult(result: Any?, callback: LoginView, event: Int, result1: Int) {
        // The spinner that matches the event is hidden first. The message is then parsed as JSON
        // with an integer status. A null message gives no feedback, and unparsable text gives a
        // generic failure toast.
        if (result is Throwable) { // 验证失败
            if (event == callback.getCodeEvent()) callback.hideSendingCode() else callback.hideSubmitting()
            val msg = result.message
            // 错误信息是json格式
            if (msg != null) {
                try {
                    val resp = JSONObject(msg)
                    Logger.log("LoginViewModel", "mob error: $resp")
                    // 处理特定的错误状态
                    when (resp.getInt("status")) {
                        603, 457 -> ToastUtils.show("手机号格式错误")
                        // These statuses, and any unknown status, are handled as if the code had
                        // been sent.
                        463, 465, 478, 464, 472, 477 -> onCodeSent(callback)
                        468 -> ToastUtils.show("验证码错误")
                        467 -> ToastUtils.show("验证码已过期，请重新获取")
                        else -> {
                            Logger.log("LoginViewModel", "Mob平台受限了")
                            onCodeSent(callback)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show("验证失败，请稍后重试")
                }
            }

        } else {
            // Only the submit event checks result1 against completeResult. Events other than the
            // two code events are ignored.
            when (event) {
                callback.getCodeEvent() -> { // 验证码请求结果
                    callback.hideSendingCode()
                    if (result1 == callback.completeResult()) {
                        onCodeSent(callback)
                    } else {
                        onCodeSent(callback)
                    }
                }
                callback.submitCodeEvent() -> { // 验证码提交结果
                    if (result1 == callback.completeResult()) {
                        callback.onCodeVerified()
                    } else {
                        callback.hideSubmitting()
                        ToastUtils.show("验证码错误")
                    }
                }
            }
        }
    }

    /**
     * The parameter order differs from handleLoginResult: the int result here is passed as its
     * result1, and result1 here is the payload.
     */
    fun postResult(event: Int, result: Int, result1: Any?, callback: LoginView) {
        Handler(Looper.getMainLooper()).post {
            handleLoginResult(result1, callback, event, result)
        }
    }

    fun getPolicyAgreed(): Boolean {
        return policyAgreed
    }

    fun onCodeSent(callback: LoginView) {
        ToastUtils.show("验证码已发送")
        callback.onCodeSent()
    }

    const val smsLastSendKey = "sms_last_send_time"
    /**
     * This key holds the boolean flag that autoLogin reads and logout removes.
     */
    const val autoLoginKey = "auto_login"

    /**
     * Passes only the success flag to the callback and drops code and msg.
     */
    class AutoLoginCallback(private val callback: (Boolean) -> Unit) : SimpleRespCallback {
        override fun onResponse(success: Boolean, code: Int, msg: String) {
            callback(success)
        }
    }
}
