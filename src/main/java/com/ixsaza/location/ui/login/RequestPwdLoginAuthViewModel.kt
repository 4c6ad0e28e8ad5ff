/*
 * Tracks the QR auth request shown by the page. A repeating timer, started and stopped with the
 * owner's lifecycle, blanks qrContent once its request expires and periodically asks the server
 * whether this device is authorised. A successful check emits forceLogoutEvent, which the page
 * turns into a re-login prompt.
 */
package com.ixsaza.location.ui.login

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import timer.CountDownTimer
import util.Logger
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.PwdLoginAuthRequest
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class RequestPwdLoginAuthViewModel : BaseViewModel() {
    val qrContent = MutableLiveData<String>()
    val forceLogoutEvent = MutableLiveData<Event<Unit>>()

    /**
     * Counts ticks and is never reset, not even when the QR code is refreshed.
     */
    private var refreshCount = 0
    // 每秒检查二维码是否过期，每10秒检测一次授权状态
    val countDownTimer = object : CountDownTimer(true) {
        override fun onTick() {
            clearExpiredQr()
            // 每10次循环执行一次授权检测
            if (++refreshCount % 10 == 0) checkAuthStatus()
        }
    }

    /**
     * Makes no request when qrContent is blank, unparseable or expired, so polling pauses until
     * the page generates a new code.
     */
    fun checkAuthStatus() {
        val content = qrContent.value
        if (content == null || content.isBlank()) return
        val authRequest = AppUtils.parsePwdLoginAuthRequest(content)
        if (authRequest == null || authRequest.expired()) return

        MKMP.getInstance().api().checkPwdLoginDevAuthStatus(
            authRequest.username!!, authRequest.devId!!,
            object : SimpleRespCallback {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    // 当前设备已获得授权时通知页面
                    if (success) {
                        forceLogoutEvent.value = Event(Unit)
                    } else {
                        Logger.log("RequestPwdLoginAuthViewModel", "当前设备未授权密码登录：$msg")
                    }
                }
            }
        )
    }

    /**
     * Unparseable content is blanked just like an expired request.
     */
    fun clearExpiredQr() {
        val qrContentStr = qrContent.value
        if (qrContentStr == null || qrContentStr.isBlank()) return
        val authRequest = AppUtils.parsePwdLoginAuthRequest(qrContentStr)
        // 二维码内容中的时间戳默认1分钟即过期
        if (authRequest == null || authRequest.expired()) {
            // 授权请求已过期，清空二维码内容
            qrContent.value = ""
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        countDownTimer.start(0, 1000)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        countDownTimer.stop()
    }
}
