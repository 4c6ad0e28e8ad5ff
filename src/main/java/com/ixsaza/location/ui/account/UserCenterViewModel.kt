/*
 * Holds the account screen's state as LiveData read from AppUtils login data once, at
 * construction, and runs the account actions. authDevice and deleteAccount2 set vip to true before
 * their server call and back to false at the start of the callback. Because of this, the
 * activity's loading dialog closes whether the call succeeds or fails. logout clears the login and
 * closes other screens, and deleteAccount2 reuses it after a successful deletion.
 */
package com.ixsaza.location.ui.account

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixsaza.location.ui.settings.SettingsActivity
import app.maps.ActivityNavigator
import app.login.LoginHelper
import galbedex.lib.MKMP
import galbedex.lib.entity.PwdLoginAuthRequest
import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import lifecycle.ActivityStackHolder
import util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Locale

class UserCenterViewModel : BaseViewModel() {
    val vip = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>(false)
    val userId = MutableLiveData<String>(AppUtils.getUserId())

    val loginTypeText = MutableLiveData<String>(
        when (AppUtils.loginRespData?.loginType) {
            0 -> "密码登录"
            1 -> "QQ授权"
            2 -> "微信授权"
            3 -> "抖音授权"
            else -> "未知"
        },
    )
    val username = MutableLiveData<String>(AppUtils.getUsername())
    val vipExpiry =
        MutableLiveData<String>(
            run {
                // A missing expiry falls back to 0, which formats as the epoch. The text is kept
                // only when the user is VIP and is empty otherwise.
                val ts = AppUtils.loginRespData?.userInfo?.vipExpires ?: 0L
                val v = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(ts)
                if (AppUtils.isVip()) v else ""
            },
        )

    /** 是否为第三方登录（QQ/微信/抖音） */
    val thirdPartyLogin = MutableLiveData<Boolean>(
        AppUtils.loginRespData?.loginType.let {
            it == 1 ||
                it == 2 ||
                it == 3
        },
    )

    /** 是否允许授权密码登录设备 */
    val canAuthPwdLogin = MutableLiveData<Boolean>(AppUtils.loginRespData?.canAuthPwdLoginDev == true)

    fun authDevice(authRequest: PwdLoginAuthRequest) {
        vip.value = true
        // devId, brand and model must be non-null here. The activity checks only the username and
        // expiry before calling this.
        MKMP.getInstance().api().authPwdLoginDevice(
            authRequest.devId!!,
            authRequest.brand!!,
            authRequest.model!!,
            authRequest.manufacturer,
            true,
            object :
                RespDataCallback<PwdLoginAuthedDevInfo> {
                override fun onResponse(
                    success: Boolean,
                    code: Int,
                    msg: String,
                    data: PwdLoginAuthedDevInfo?,
                ) {
                    vip.value = false
                    if (success) {
                        ToastUtils.show("授权成功")
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            },
        )
    }

    fun deleteAccount2(activity: Activity) {
        vip.value = true
        MKMP.getInstance().api().deleteAccount(object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                vip.value = false
                if (success) {
                    // On success it logs out first, then closes the activity that was passed in.
                    logout(activity)
                    ToastUtils.show("注销成功")
                    activity.finish()
                } else {
                    ToastUtils.show("注销失败：" + msg)
                }
            }
        })
    }

    fun logout(context: Context) {
        LoginHelper.logout()
        ActivityNavigator.handleLogout(context)
        // Asks the foreground monitor to finish SettingsActivity by class name, then posts this
        // action string on the default EventBus.
        ActivityStackHolder.ForegroundMonitor.getInstance()
            .finishActivity(SettingsActivity::class.java.name)
        EventBus.getDefault()
            .post("com.ixsaza.location.ACTION_ON_FINISH_MAIN_ACTIVITY")
    }
}
