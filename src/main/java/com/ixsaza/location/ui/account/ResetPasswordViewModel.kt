/*
 * Holds the password form state and sends it to the server. `submit` checks that the password is
 * non-empty, raises `loading`, and calls either `resetPassword` or `setPassword` depending on its
 * flag. The response clears `loading` and publishes a one-shot success event or an error message
 * for the activity to handle.
 */
package com.ixsaza.location.ui.account

import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel

class ResetPasswordViewModel : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()

    /**
     * Starts false, so the field begins masked.
     */
    val passwordVisible = MutableLiveData<Boolean>().apply { value = false }

    val password = MutableLiveData<String>()

    val successEvent = MutableLiveData<Event<Unit>>()

    val errorEvent = MutableLiveData<Event<String>>()


    /**
     * `reset` true calls `resetPassword` and false calls `setPassword`. A null or empty password
     * posts an error and returns before any loading or network call.
     */
    fun submit(reset: Boolean) {
        if (password.value.isNullOrEmpty()) {
            errorEvent.value = Event("请输入密码")
            return
        }
        loading.value = true
        if (reset) {
            val api = MKMP.getInstance().api()
            api.resetPassword(password.value!!, object : SimpleRespCallback {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    // `loading` is cleared in both outcomes, so the activity's dialog is dismissed
                    // before it handles success or shows the error.
                    loading.value = false
                    if (success) {
                        successEvent.value = Event(Unit)
                    } else {
                        errorEvent.value = Event(msg)
                    }
                }

            })
        } else {
            val api = MKMP.getInstance().api()
            api.setPassword(password.value!!, object : SimpleRespCallback {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    loading.value = false
                    if (success) {
                        successEvent.value = Event(Unit)
                    } else {
                        errorEvent.value = Event(msg)
                    }
                }
            })
        }
    }

}
