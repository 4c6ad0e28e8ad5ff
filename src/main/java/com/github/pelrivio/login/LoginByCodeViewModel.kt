/*
 * Holds the state of a login screen that signs in with a phone number and an SMS code, exposing
 * inputs and one-shot Event results as LiveData. Subclasses send the SMS and report back through
 * postSmsResult. A once-a-second timer reads the stored time of the last successful send and
 * blocks resending for 60 seconds. loginWithCode hands the server reply to LoginByCodeCallback.
 */
package com.github.pelrivio.login

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import timer.CountDownTimer as AbstractTimer

import util.Logger

import org.json.JSONObject

import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

abstract class LoginByCodeViewModel : BaseViewModel() {
    val phone = MutableLiveData(AppUtils.username)
    val code = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val submitting = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Event<Unit>>()
    val errorMessage = MutableLiveData<Event<String>>()
    val sendResult = MutableLiveData<Event<Boolean>>()
    val countdown = MutableLiveData<Event<Int>>()
    val phoneInvalid = MutableLiveData<Event<Unit>>()
    val codeEmpty = MutableLiveData<Event<Unit>>()
    val registerRequired = MutableLiveData<Event<Unit>>()
    /**
     * Starts false and only the timer sets it, so requestSmsCode does nothing until the first tick
     * has run.
     */
    private var canResend = false

    private val smsTimer = object : AbstractTimer(true) {
        override fun onTick() {
            val lt = MKMP.getInstance().mmkv.decodeLong("sms_last_send_time")
            // Elapsed whole seconds since the last successful send. For example, a send 45,500 ms
            // ago gives 45, so canResend stays false until 60. countdown carries this elapsed
            // value, not the time left.
            val d = (System.currentTimeMillis() - lt) / 1000
            canResend = d >= 60
            countdown.setValue(Event(d.toInt()))
        }
    }

    abstract fun initData()

    abstract fun sendSmsCode(phone: String)

    abstract fun releaseResources()

    override fun onCreate(owner: LifecycleOwner) {
        smsTimer.start(0, 1000)
        initData()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        smsTimer.stop()
        releaseResources()
    }

    fun requestSmsCode() {
        if (!canResend) return
        if (AppUtils.isPhoneNumRight(phone.value, true)) {
            loading.setValue(true)
            // loading is cleared later in handleSmsResult, both on an error and on event 2.
            sendSmsCode(phone.value!!)
        } else {
            phoneInvalid.setValue(Event(Unit))
        }
    }

    fun loginWithCode() {
        if (!AppUtils.isPhoneNumRight(phone.value, true)) {
            phoneInvalid.setValue(Event(Unit))
            return
        }
        if (TextUtils.isEmpty(code.value)) {
            codeEmpty.setValue(Event(Unit))
            return
        }
        submitting.setValue(true)
        MKMP.getInstance().api().loginByCode(phone.value!!, code.value!!, LoginByCodeCallback(this))
    }

    protected fun postSmsResult(event: Int, result: Int, data: Any?) {
        // LiveData.setValue must run on the main thread, so results from the SMS sender, which may
        // arrive on another thread, are posted to the main looper.
        Handler(Looper.getMainLooper()).post {
            handleSmsResult(data, this, event, result)
        }
    }

    private fun handleSmsResult(data: Any?, model: LoginByCodeViewModel, event: Int, result: Int) {
        if (data is Throwable) {
            model.loading.setValue(false)
            // A Throwable with a null message clears loading but posts no other event.
            data.message?.let { message ->
                try {
                    JSONObject(message).let { json ->
                        Logger.log("LoginViewModel", "mob error: $json")
                        val status = json.getInt("status")
                        // The status from the JSON error body picks the event to post. Statuses
                        // not listed and messages that fail to parse both end as a failed
                        // sendResult.
                        when (status) {
                            457, 603 -> model.phoneInvalid.setValue(Event(Unit))
                            467 -> model.registerRequired.setValue(Event(Unit))
                            468 -> model.codeEmpty.setValue(Event(Unit))
                            472, 477, 478, 463, 464, 465 -> model.sendResult.setValue(Event(false))
                            else -> {
                                Logger.log("LoginViewModel", "Mob平台受限了")
                                model.sendResult.setValue(Event(false))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    model.sendResult.setValue(Event(false))
                }
            }
        } else {
            // Apart from errors, only event 2 is handled. Other events are ignored and leave
            // loading unchanged.
            if (event == 2) {
                model.loading.setValue(false)
                // result -1 means the code was sent
                if (result == -1) {
                    // Stamping the time only on success restarts the timer's 60-second window for
                    // the next resend.
                    MKMP.getInstance().mmkv.encode("sms_last_send_time", System.currentTimeMillis())
                }
                model.sendResult.setValue(Event(result == -1))
            }
        }
    }

}
