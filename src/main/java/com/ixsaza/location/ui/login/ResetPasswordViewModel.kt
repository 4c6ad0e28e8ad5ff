/*
 * Supplies the SMS part of the inherited phone password reset. It asks SMSSDK for a code and sends
 * SMSSDK's asynchronous results to the parent's postSmsResult. The handler is registered in
 * loadInitialState and removed in releaseResources, so results only arrive between those two
 * calls.
 */
package com.ixsaza.location.ui.login

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK

import com.github.pelrivio.login.LoginUtil
import com.github.pelrivio.login.ResetPhonePasswordViewModel
import com.mob.MobSDK

class ResetPasswordViewModel : ResetPhonePasswordViewModel() {

    val codeButtonText = MutableLiveData<String>()
    private val eventHandler = SmsEventHandler()

    override fun sendSmsCode(phone: String) {
        // If LoginUtil returns a template code for the app key, it is passed to SMSSDK; otherwise
        // the overload without a template is used. Both calls use country code 86.
        LoginUtil.getMobSMSTmpCode(MobSDK.getAppkey()).let { code ->
            if (TextUtils.isEmpty(code)) {
                SMSSDK.getVerificationCode("86", username.value)
            } else {
                SMSSDK.getVerificationCode(code, "86", username.value)
            }
        }
    }

    override fun loadInitialState() {
        SMSSDK.registerEventHandler(eventHandler)
    }

    override fun releaseResources() {
        SMSSDK.unregisterEventHandler(eventHandler)
    }

    /**
     * Declared inner so afterEvent can reach the enclosing view model's postSmsResult.
     */
    private inner class SmsEventHandler : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            postSmsResult(event, result, data)
        }
    }
}
