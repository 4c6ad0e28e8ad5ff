/*
 * Extends the password-login model with a password reset by SMS code. A per-second timer reads the
 * last send time from storage and sets canSendSms once 60 seconds have passed. requestSmsCode
 * needs that flag, a valid phone number and a successful user-existence check before handing off
 * to the subclass's sendSmsCode. Send results reach handleSmsResult on the main thread through
 * postSmsResult, which turns them into LiveData events and records the send time on success.
 * onCreate must run first, since canSendSms stays false until the timer ticks.
 */
package com.github.pelrivio.login

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import org.json.JSONObject
import timer.CountDownTimer as CountdownTimer
import util.Logger

/**
 * 通过手机验证码重置密码的ViewModel
 * 处理验证码发送和重置密码逻辑
 */
abstract class ResetPhonePasswordViewModel : LoginByPasswordViewModel() {

    val code = MutableLiveData<String>()

    val phoneNotRegisteredEvent = MutableLiveData<Event<Unit>>()
    val countdownEvent = MutableLiveData<Event<Int>>()
    val passwordEmptyEvent = MutableLiveData<Event<Unit>>()
    val codeEmptyEvent = MutableLiveData<Event<Unit>>()
    val rateLimitedEvent = MutableLiveData<Event<Unit>>()


    private val smsCountdown = SmsCountdownTimer()

    var canSendSms = false

    inner class SmsCountdownTimer : CountdownTimer(true) {

        /**
         * Example: a last send 45 000 ms ago gives 45 s, so sending stays blocked; at 60 s it
         * unblocks. countdownEvent carries these elapsed seconds counting up, not the seconds
         * remaining.
         */
        override fun onTick() {
            // 距上次发送验证码已过去的秒数
            val sendSmsTime = MKMP.instance.mmkv.decodeLong("sms_last_send_time")
            val elapsedSeconds = (System.currentTimeMillis() - sendSmsTime) / 1000
            canSendSms = elapsedSeconds >= 60
            countdownEvent.value = Event(elapsedSeconds.toInt())
        }
    }


    // ===== 生命周期管理 =====
    override fun onCreate(owner: LifecycleOwner) {
        smsCountdown.start(0, 1000)
        loadInitialState()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        smsCountdown.cancel()
        releaseResources()
    }

    abstract fun loadInitialState()

    abstract fun releaseResources()

    // 切换到主线程处理
    fun postSmsResult(event: Int, result: Int, data: Any?) {
        // LiveData values must be set on the main thread, so results from any thread are posted to
        // the main looper before handleSmsResult sets them.
        Handler(Looper.getMainLooper()).post(Runnable {
            handleSmsResult(data,this,event,result)
        })
    }

    companion object {
        private fun handleSmsResult(
            data: Any?, model: ResetPhonePasswordViewModel, event: Int, result: Int,
        ) {
            // A Throwable always clears sendingSms. Its message must be JSON with an int status,
            // which picks the event: 457 and 603 raise usernameEmpty, 467 rateLimitedEvent, 468
            // codeEmptyEvent, and every other status a false sendCodeResult. A null message emits
            // nothing further, and a message that fails to parse also yields a false
            // sendCodeResult.
            if (data is Throwable) {
                model.sendingSms.value = false
                data.message?.let {
                    try {
                        val obj = JSONObject(data.message)
                        Logger.error("LoginViewModel", "mob error: ${obj}")
                        val status = obj.getInt("status")
                        when (status) {
                            in arrayOf(477, 478) -> {
                                model.sendCodeResult.value = Event(false)
                            }
                            457, 603 -> {
                                model.usernameEmpty.value = Event(Unit)
                            }
                            in arrayOf(463, 465) -> {
                                model.sendCodeResult.value = Event(false)
                            }
                            467 -> {
                                model.rateLimitedEvent.value = Event(Unit)
                            }
                            468 -> {
                                model.codeEmptyEvent.value = Event(Unit)
                            }

                            472 -> {
                                model.sendCodeResult.value = Event(false)
                            }
                            464 -> {
                                model.sendCodeResult.value = Event(false)
                            }

                            else -> {
                                Logger.error("LoginViewModel", "Mob平台受限了")
                                model.sendCodeResult.value = Event(false)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        model.sendCodeResult.value = Event(false)
                    }
                }
            } else {
                // Non-error results are acted on only for event 2; any other event leaves
                // sendingSms and sendCodeResult untouched. A result of -1 counts as success: the
                // send time is stored, which starts the 60-second block on the next tick, and
                // sendCodeResult is true.
                if (event == 2) {
                    model.sendingSms.value = false
                    if (result == -1) {
                        // 发送成功, 记录发送时间
                        MKMP.instance.mmkv.encode("sms_last_send_time", System.currentTimeMillis())
                    }
                    model.sendCodeResult.value = Event(result == -1)
                }
            }

        }
    }

    fun resetPassword() {
        // 验证输入
        if (!AppUtils.isPhoneNumRight(username.value, true)) {
            usernameEmpty.value = Event(Unit)
            return
        }
        if (TextUtils.isEmpty(code.value)) {
            codeEmptyEvent.value = Event(Unit)
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            passwordEmptyEvent.value = Event(Unit)
            return
        }
        // resetting is cleared in the callback on both outcomes.
        resetting.value = true

        MKMP.instance.api()
            .resetPasswordByCode(
                username.value!!, password.value!!, code.value!!,
                object : SimpleRespCallback {
                    override fun onResponse(
                        isSuccess: Boolean, code: Int, message: String,
                    ) {
                        resetting.value = false
                        if (isSuccess) {
                            resetSuccessEvent.value = Event(Unit)
                        } else {
                            resetErrorEvent.value = Event(message)
                        }
                    }
                })
    }

    // 发送验证码
    fun requestSmsCode() {
        // Returns silently while blocked, including before the first tick, with no event emitted.
        if (!canSendSms) {
            return
        }
        // 验证输入
        if (!AppUtils.isPhoneNumRight(username.value, true)) {
            usernameEmpty.value = Event(Unit)
            return
        } else {
            // sendingSms goes true before the existence check. It is reset here only when the user
            // is missing; otherwise handleSmsResult clears it.
            sendingSms.value = true
            // 先检查用户是否存在
            MKMP.instance.api().isUserExists(
                username.value!!,
                object : SimpleRespCallback {
                    override fun onResponse(isSuccess: Boolean, code: Int, message: String) {
                        if (isSuccess) {
                            // username is read again at callback time, so an edit made while
                            // waiting changes the number sent.
                            sendSmsCode(username.value!!)
                        } else {
                            sendingSms.value = false
                            phoneNotRegisteredEvent.value = Event(Unit)
                        }
                    }
                })
        }
    }

    /**
     * Reached only after the existence check passes; its outcome is handled once it is reported
     * through postSmsResult.
     */
    abstract fun sendSmsCode(phone: String)

    val sendingSms = MutableLiveData<Boolean>()
    val resetting = MutableLiveData<Boolean>()
    val sendCodeResult = MutableLiveData<Event<Boolean>>()
    val resetSuccessEvent = MutableLiveData<Event<Unit>>()
    val resetErrorEvent = MutableLiveData<Event<String>>()
}
