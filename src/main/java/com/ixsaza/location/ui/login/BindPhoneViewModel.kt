/*
 * Drives binding a phone number to the account. Each valid phone is checked with preLoginCheck,
 * and the answer is cached per number, to learn whether an SMS code is needed. submit then either
 * sends the code to SMSSDK and binds only after the SDK reports it verified, or binds straight
 * away. The resend cooldown is worked out each second from a send time stored in MMKV. onCreate
 * must run before any SMS call so the handler receives results, and onDestroy undoes it.
 */
package com.ixsaza.location.ui.login

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.login.LoginHelper
import app.login.LoginView
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.ixsaza.location.MyApplication
import com.mob.MobSDK
import timer.CountDownTimer
import util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.PreLoginCheckResult
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class BindPhoneViewModel : BaseViewModel() {

    private var canResend = false

    val sendButtonText = MutableLiveData<String>()

    val code = MutableLiveData<String>()
    /**
     * With a send 15 s ago, time is 15, the button reads "45" and canResend is false. When nothing
     * was stored, decodeLong gives 0, so time is huge and resend is allowed.
     */
    private val countDownTimer = object : CountDownTimer(true) {
        override fun onTick() {
            val lastSendTime = MyApplication.mmkv().decodeLong("sms_last_send_time")
            val time = (System.currentTimeMillis() - lastSendTime) / 1000
            canResend = time >= 60
            sendButtonText.value = if (time >= 60) "获取验证码" else (60 - time).toString()
        }
    }
    val sendingCode = MutableLiveData<Boolean>()

    val submitting = MutableLiveData<Boolean>()
    val phone = MutableLiveData<String>()
    val passwordVisible = MutableLiveData(false)
    val password = MutableLiveData<String?>()
    val confirmEnabled = MutableLiveData(false)
    val checkingPhone = MutableLiveData(false)
    /**
     * Maps a phone number to its code requirement. Only successful server answers are stored, so a
     * failed check is retried next time.
     */
    private val verifyCache = HashMap<String, Boolean>()
    val verifyCodeRequired = MutableLiveData(false)
    val bindSuccessEvent = MutableLiveData<Event<Unit>>()
    /**
     * Forwards every SMS SDK callback to LoginHelper.postResult, with a LoginView adapter that
     * supplies the event and result constants to match against and the reactions to each outcome.
     */
    private val smsEventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            LoginHelper.postResult(event, result, data, object : LoginView {
                override fun hideSubmitting() {
                    submitting.value = false
                }

                override fun hideSendingCode() {
                    sendingCode.value = false
                }

                override fun submitCodeEvent(): Int {
                    return 3
                }

                // A verified code leads straight into bindPhone, which keeps submitting true until
                // the server answers.
                override fun onCodeVerified() {
                    bindPhone()
                }

                override fun completeResult(): Int {
                    return -1
                }

                override fun getCodeEvent(): Int {
                    return 2
                }

                // Storing the send time here is what starts the countdown shown by the timer.
                override fun onCodeSent() {
                    val mmkv = MyApplication.mmkv()
                    mmkv.encode("sms_last_send_time", System.currentTimeMillis())
                }
            })
        }
    }

    /**
     * Checks run in order: empty phone, bad format, then a missing code only when one is required.
     * The non-null assertions below rely on these checks.
     */
    fun submit() {
        if (TextUtils.isEmpty(phone.value)) {
            ToastUtils.show("请输入手机号")
            return
        }
        if (!AppUtils.isPhoneNumRight(phone.value, true)) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        val verifyRequired = verifyCodeRequired.value == true
        if (verifyRequired && TextUtils.isEmpty(code.value)) {
            ToastUtils.show("请输入验证码")
            return
        }
        if (verifyRequired) {
            submitting.value = true
            SMSSDK.submitVerificationCode("86", phone.value!!, code.value!!)
        } else {
            bindPhone()
        }
    }


    /**
     * Enabled only when no phone check is running, the number is valid, and a code is present if
     * required. For example, a valid number while checkingPhone is true gives false.
     */
    fun updateConfirmEnabled() {
        var result = (checkingPhone.value != true) && AppUtils.isPhoneNumRight(phone.value, true)
        if (result) {
            if (verifyCodeRequired.value!! && TextUtils.isEmpty(code.value)) {
                result = false
            }
        }
        confirmEnabled.value = result
    }

    /**
     * Expects phone to be non-null, since the activity only calls this for a number that passed
     * validation. A cache hit returns without a request.
     */
    fun checkPhoneRegistered() {
        val phoneValue = phone.value!!
        val cache = verifyCache[phoneValue]
        if (cache != null) {
            verifyCodeRequired.value = cache // 缓存中有，使用缓存值
            return
        }
        verifyCodeRequired.value = false //先假设不需要验证码
        checkingPhone.value = true

        MKMP.getInstance().api().preLoginCheck(phoneValue, object : RespDataCallback<PreLoginCheckResult> {
            override fun onResponse(
                    success: Boolean,
                    code: Int,
                    msg: String,
                    result: PreLoginCheckResult?
            ) {
                if (success && result != null) {
                    verifyCodeRequired.value = result.verifyCodeRequired
                    verifyCache[phoneValue] = result.verifyCodeRequired!!
                } else {
                    // A failed check falls back to requiring a code, so the user can still bind by
                    // verifying.
                    verifyCodeRequired.value = true
                }
                checkingPhone.value = false
                updateConfirmEnabled()
            }
        })
    }

    /**
     * The password may be null. On success the auto_login flag is set and the one-shot event tells
     * the activity to leave.
     */
    private fun bindPhone() {
        submitting.value = true
        val apiService = MKMP.getInstance().api()
        apiService.bindPhone(phone.value!!, password.value, object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                if (success) {
                    MKMP.getInstance().getMMKV().encode("auto_login", true)
                    submitting.value = false
                    bindSuccessEvent.value = Event(Unit)
                } else {
                    submitting.value = false
                    ToastUtils.show(msg)
                }
            }
        })
    }

    /**
     * Starts the cooldown timer with arguments 0 and 1000 and registers the SMS handler. onDestroy
     * cancels and unregisters both so neither outlives the view model.
     */
    override fun onCreate(owner: LifecycleOwner) {
        countDownTimer.start(0L, 1000L)
        SMSSDK.registerEventHandler(smsEventHandler)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        countDownTimer.cancel()
        SMSSDK.unregisterEventHandler(smsEventHandler)
    }

    /**
     * Returns silently during the cooldown. When LoginHelper yields a non-empty temporary code,
     * the overload that takes it is used.
     */
    fun sendVerifyCode() {
        if (!canResend) {
            return
        }
        if (AppUtils.isPhoneNumRight(phone.value, true)) {
            sendingCode.value = true
            val code = LoginHelper.getTempCode(MobSDK.getAppkey())
            if (TextUtils.isEmpty(code)) {
                SMSSDK.getVerificationCode("86", phone.value)
            } else {
                SMSSDK.getVerificationCode(code, "86", phone.value)
            }
        } else {
            ToastUtils.show("手机号格式错误")
        }
    }

}
