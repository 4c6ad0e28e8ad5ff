/*
 * Validates a username and password, calls the password-login API and publishes loading, success
 * and error state through LiveData for a view to observe.
 */
package com.github.pelrivio.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel

open class LoginByPasswordViewModel : BaseViewModel() {
    // 输入数据
    val username = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    // UI状态
    val loading = MutableLiveData<Boolean>()
    // 事件定义
    val loginSuccess = MutableLiveData<Event<Unit>>()
    val errorMessage = MutableLiveData<Event<String>>()
    val usernameEmpty = MutableLiveData<Event<Unit>>()

    /**
     * Checks the username first, then the password; each failure emits its own event and stops
     * before any network call.
     */
    fun login(isMobLogin: Boolean) {
        // 验证输入
        if (TextUtils.isEmpty(username.value)) {
            usernameEmpty.value = Event(Unit)
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            errorMessage.value = Event("password is empty")
            return
        }
        // loading is reset to false in the callback on both success and failure.
        loading.value = true
        // 这里调用登录API
        MKMP.instance.api().loginByPassword(
            username.value!!, password.value!!,
            object : RespDataCallback<LoginResp> {
                override fun onResponse(
                    isSuccess: Boolean, code: Int, message: String, data: LoginResp?,
                ) {
                    loading.value = false
                    if (isSuccess) {
                        // The auto_login flag is stored before loginSuccess is posted.
                        MKMP.instance.mmkv.encode("auto_login", true)
                        loginSuccess.value = Event(Unit)
                    } else {
                        errorMessage.value = Event(message)
                    }
                }
            })
    }
}
