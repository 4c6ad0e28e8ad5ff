/*
 * Drives phone-and-password login. The username and password LiveData feed both the enable check
 * and login(), which sends one password login request and reports the result through separate
 * LiveData streams. On success it stores an auto-login flag and fires loginSuccess. Code 336
 * starts a public user info lookup that always ends in a userInfo emission, and any other failure
 * forwards the server message.
 */
package com.ixsaza.location.ui.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.PublicUserInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import util.ToastUtils

class PhoneLoginViewModel : BaseViewModel() {
    val username = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Event<Unit>>()
    val loginEnabled = MutableLiveData<Boolean>().apply {
        value = false
    }
    val message = MutableLiveData<Event<String>>()
    val userInfo = MutableLiveData<Event<PublicUserInfo>>()

    /**
     * Recomputes from the current field values on each call. For example, a filled password with a
     * malformed phone number still yields false.
     */
    fun updateLoginEnabled() {
        // 使用通用的判断手机号是否合规的工具函数
        loginEnabled.value = AppUtils.isPhoneNumRight(username.value, false) && !TextUtils.isEmpty(password.value)
    }

    /**
     * The empty phone check runs before the empty password check, so each call shows at most one
     * toast and sends no request.
     */
    fun login() {
        if (TextUtils.isEmpty(username.value)) {
            ToastUtils.show("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            ToastUtils.show("请输入密码")
            return
        }
        loading.value = true
        // 调用密码登录接口执行登录操作
        MKMP.getInstance().api().loginByPassword(
            username.value!!,
            password.value!!,
            object : RespDataCallback<LoginResp> {
                override fun onResponse(success: Boolean, code: Int, msg: String, resp: LoginResp?) {
                    // Cleared before branching, so the spinner stops for every outcome. The
                    // follow-up info lookup on code 336 runs without it.
                    loading.value = false
                    // 登录成功
                    if (success) {
                        MKMP.getInstance().getMMKV().encode("auto_login", true)
                        loginSuccess.value = Event(Unit)
                    } else if (code == 336) {
                        // 此错误码下查询公开用户信息并通知页面
                        MKMP.getInstance().api().getPublicUserInfo(username.value!!, object : RespDataCallback<PublicUserInfo> {
                            override fun onResponse(success: Boolean, code: Int, msg: String, info: PublicUserInfo?) {
                                if (info != null) {
                                    userInfo.value = Event(info)
                                } else {
                                    // When no info comes back, a bare object holding only the
                                    // entered username is emitted, so the page still receives an
                                    // event.
                                    userInfo.value = Event(PublicUserInfo().also { it.setUsername(username.value!!) })
                                }
                            }
                        })
                    } else {
                        message.value = Event(msg)
                        return
                    }
                }
            }
        )
    }
}
