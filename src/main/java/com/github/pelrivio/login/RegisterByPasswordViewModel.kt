/*
 * Adds registration to the password-login view model. submitRegistration checks that the username
 * and password are not empty, marks registering and calls the register API. Its callback clears
 * registering and posts either registerSuccess or the server message as registerError.
 */
package com.github.pelrivio.login

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.RespCallback

open class RegisterByPasswordViewModel : LoginByPasswordViewModel() {
    val registering = MutableLiveData<Boolean>()
    val registerSuccess = MutableLiveData<Event<Unit>>()
    val registerError = MutableLiveData<Event<String>>()

    fun submitRegistration() {
        // An empty username uses the inherited usernameEmpty event, while an empty password goes
        // through the inherited errorMessage with fixed text. registering is set only after both
        // checks pass.
        if (TextUtils.isEmpty(username.value)) {
            usernameEmpty.value = (Event(Unit))
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            errorMessage.value = (Event("password is empty"))
            return
        }
        registering.setValue(true)
        MKMP.getInstance().api().register(username.value!!, password.value!!, object : RespCallback {
            override fun onResponse(resultOk: Boolean, code: Int, msg: String) {
                registering.value = false
                if (resultOk) {
                    registerSuccess.value = Event(Unit)
                } else {
                    registerError.value = Event(msg)
                }
            }
        })
    }
}
