/*
 * Runs a phone-and-password login screen. The input LiveData fields feed updateLoginEnabled and
 * onLoginClick, while checkPreLogin asks the server whether a number needs an SMS code and whether
 * its user is new, caching both answers per number. A click either submits the SMS code through
 * SMSSDK, whose handler calls loginByPassword once the code is verified, or emits registerEvent
 * for new users, or logs in directly. onCreate starts the timer that sets canSendCode and
 * registers the SMS handler, so codes cannot be sent before it runs; onDestroy undoes both. A
 * successful login stores auto_login and waits for app config before firing loginSuccessEvent.
 */
package com.ixsaza.location.ui.login

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import timer.CountDownTimer as BaseTimer
import com.github.pelrivio.login.LoginUtil
import com.github.pelrivio.login.SmsCodeListener
import com.ixsaza.location.MyApplication
import com.mob.MobSDK
import util.ToastUtils as ToastHelper
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.PreLoginCheckResult
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

/**
 * 登录页面ViewModel，管理登录逻辑和状态
 */
class LoginViewModel : BaseViewModel() {
    /**
     * 登录按钮文字，新用户为"注册并登录"，否则为"一键登录"
     */
    val loginButtonText = MutableLiveData<String>()

    /**
     * 验证码输入框内容
     */
    val verifyCode = MutableLiveData<String>()

    /**
     * 获取验证码的按钮文字，等待或可获取
     */
    val codeButtonText = MutableLiveData<String>()

    /**
     * 手机号输入框内容
     */
    val phoneNumber = MutableLiveData<String>()

    /**
     * 密码输入框内容
     */
    val password = MutableLiveData<String>()

    /**
     * 是否显示加载中
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * 登录成功事件
     */
    val loginSuccessEvent = MutableLiveData<Event<Unit>>()

    /**
     * 注册事件
     */
    val registerEvent = MutableLiveData<Event<Unit>>()

    /**
     * 是否需要输入验证码
     */
    val verifyCodeRequired = MutableLiveData<Boolean>()

    /**
     * 登录按钮是否可用
     */
    val loginEnabled = MutableLiveData<Boolean>()

    /**
     * 是否正在预检查
     */
    val preLoginChecking = MutableLiveData<Boolean>()

    /**
     * 是否已同意协议
     */
    val agreedToTerms = MutableLiveData<Boolean>()

    /**
     * Read-only view of newUser. checkPreLogin writes it through setNewUser, while onLoginClick
     * reads the field directly to choose registration.
     */
    val isNewUser: Boolean
        get() = newUser

    fun setNewUser(newUser: Boolean) {
        this.newUser = newUser
    }

    /**
     * Holds per-number results of successful pre-login checks, so re-entering a checked number
     * restores its state without another request. Failed checks store nothing and are retried next
     * time.
     */
    private val verifyCodeCache = HashMap<String, Boolean>()

    private val newUserCache = HashMap<String, Boolean>()

    /**
     * updateLoginEnabled dereferences verifyCodeRequired with !!, so it relies on the false set
     * here.
     */
    init {
        loginButtonText.value = "一键登录"
        verifyCodeRequired.value = false
        loginEnabled.value = false
        preLoginChecking.value = false
        agreedToTerms.value = false
    }

    /**
     * 更新登录按钮是否可用
     */
    fun updateLoginEnabled() {
        // Example: the phone is valid and a password is typed, but a code is required and
        // verifyCode is empty, so the button stays disabled. Any pending pre-login check also
        // disables it.
        loginEnabled.value =
            preLoginChecking.value != true && AppUtils.isPhoneNumRight(phoneNumber.value, false) && !TextUtils.isEmpty(
                password.value
            ) && (!verifyCodeRequired.value!! || !TextUtils.isEmpty(verifyCode.value))
    }

    /**
     * 预检查登录：查询用户是否存在、是否需要验证码
     */
    fun checkPreLogin() {
        // phoneNumber must already hold a value; the !! throws otherwise.
        val phone = phoneNumber.value!!
        val cached = verifyCodeCache[phone]
        if (cached != null) {
            verifyCodeRequired.value = cached
            setNewUser(newUserCache[phone] ?: false)
            loginButtonText.value = if (isNewUser) "注册并登录" else "一键登录"
            return
        }
        // Clearing the button text and raising preLoginChecking marks the request as in flight, so
        // updateLoginEnabled disables login until the callback resets it.
        verifyCodeRequired.value = false
        preLoginChecking.value = true
        loginButtonText.value = ""
        MKMP.getInstance().api().preLoginCheck(phone, object : RespDataCallback<PreLoginCheckResult> {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                data: PreLoginCheckResult?
            ) {
                preLoginChecking.value = false
                if (success && data != null) {
                    verifyCodeRequired.value = data.verifyCodeRequired
                    verifyCodeCache[phone] = data.verifyCodeRequired!!
                    // A number counts as new only when the user does not exist and no code is
                    // required. Example: userExists=false with verifyCodeRequired=true gives
                    // false, so the click takes the SMS path instead of registering.
                    setNewUser(data.userExists == false && data.verifyCodeRequired != true)
                    newUserCache[phone] = isNewUser
                }
                // When the check fails, newUser keeps its previous value and only the button text
                // is restored.
                loginButtonText.value = if (isNewUser) "注册并登录" else "一键登录"
            }
        })
    }

    /**
     * 账号密码登录
     */
    fun loginByPassword() {
        // LoginResponseCallback clears loading when the response arrives.
        loading.value = true
        MKMP.getInstance().api()
            .loginByPassword(phoneNumber.value!!, password.value!!, LoginResponseCallback(this))
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Each tick of this timer refreshes canSendCode and codeButtonText from the stored send
        // time.
        countDownTimer.start(0L, 1000L)
        SMSSDK.registerEventHandler(smsEventHandler)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        countDownTimer.stop()
        SMSSDK.unregisterEventHandler(smsEventHandler)
    }

    private val smsEventHandler: EventHandler = SmsEventHandler(this)

    /**
     * 登录按钮点击事件，处理同意协议校验、输入校验、验证码提交、注册或登录
     */
    fun onLoginClick() {
        // Checks run in order and only the first failing message is shown.
        val errorMsg = when {
            agreedToTerms.value != true -> "请先勾选同意后再登录"
            TextUtils.isEmpty(phoneNumber.value) -> "请输入手机号"
            TextUtils.isEmpty(password.value) -> "请输入密码"
            verifyCodeRequired.value == true && TextUtils.isEmpty(verifyCode.value) -> "请输入验证码"
            else -> null
        }
        if (errorMsg != null) {
            ToastHelper.show(errorMsg)
            return
        }
        when {
            // The code-required case takes precedence over a new user. Once SMSSDK reports the
            // code verified, SmsEventListener.onCodeVerified calls loginByPassword, which ends in
            // the same login response handling.
            verifyCodeRequired.value == true -> {
                loading.value = true
                SMSSDK.submitVerificationCode("86", phoneNumber.value!!, verifyCode.value!!)
            }

            newUser -> {
                registerEvent.value = Event(Unit)
            }

            else -> {
                loginByPassword()
            }
        }
    }

    inner class SmsCountDownTimer : BaseTimer(true) {
        override fun onTick() {
            // Example: if a code was sent 42 s ago, elapsed is 42 and the button shows "18". From
            // 60 s on, canSendCode is true. MMKV returns 0 when nothing is stored, so sending is
            // allowed at once.
            val lastSendTime = MyApplication.mmkv().decodeLong("sms_last_send_time")
            val elapsed = (System.currentTimeMillis() - lastSendTime) / 1000
            canSendCode = elapsed >= 60
            codeButtonText.value = if (canSendCode) "获取验证码" else (60 - elapsed).toString()
        }
    }

    private var canSendCode = false
    private val countDownTimer = SmsCountDownTimer()

    /**
     * 发送验证码
     */
    fun sendVerificationCode() {
        // Blocks resending until the 60-second window from the last recorded send has passed.
        if (!canSendCode) {
            return
        }
        if (AppUtils.isPhoneNumRight(phoneNumber.value, true)) {
            codeSending.value = true
            // The two-argument request is used when LoginUtil returns no template code for the Mob
            // app key.
            val defaultCountry = LoginUtil.getMobSMSTmpCode(MobSDK.getAppkey())
            if (TextUtils.isEmpty(defaultCountry)) {
                SMSSDK.getVerificationCode("86", phoneNumber.value)
            } else {
                SMSSDK.getVerificationCode(defaultCountry, "86", phoneNumber.value)
            }
        } else {
            ToastHelper.show("手机号格式错误")
        }
    }

    /**
     * 是否正在获取验证码
     */
    val codeSending: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    class SmsEventHandler(private val model: LoginViewModel) : EventHandler() {
        // A new listener is built for each event, and LoginUtil.handleMobEvent matches the event
        // and result codes against the values the listener returns.
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            LoginUtil.handleMobEvent(
                event,
                result,
                data,
                SmsEventListener(model)
            )
        }

        class SmsEventListener(private val model: LoginViewModel) : SmsCodeListener {
            override fun onCodeSent() {
                // Recording the send time restarts the countdown that SmsCountDownTimer shows.
                MyApplication.mmkv()
                    .encode("sms_last_send_time", System.currentTimeMillis())
            }

            override fun onGetCodeFinished() {
                model.codeSending.value = false
            }

            override fun completeResult(): Int {
                return -1
            }

            override fun getCodeEvent(): Int {
                return 2
            }

            override fun submitCodeEvent(): Int {
                return 3
            }

            override fun onCodeVerified() {
                model.loginByPassword()
            }
        }
    }

    private var newUser = false

    private class LoginResponseCallback(private val model: LoginViewModel) :
        RespDataCallback<LoginResp> {
        override fun onResponse(
            success: Boolean, code: Int, msg: String, data: LoginResp?
        ) {
            model.loading.value = false
            if (success) {
                // Sets the persisted auto_login flag for later launches.
                MyApplication.mmkv()
                    .encode("auto_login", true)

                val api = galbedex.lib.MKMP.getInstance().api()
                // loginSuccessEvent fires only inside the getAppConfig callback. On a failed
                // login, the server message is shown instead.
                api.getAppConfig(true) {
                    // 登录成功
                    model.loginSuccessEvent.value = Event(Unit)
                }
            } else {
                ToastHelper.show(msg)
            }
        }
    }

}
