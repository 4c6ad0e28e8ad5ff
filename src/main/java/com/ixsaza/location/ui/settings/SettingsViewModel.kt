/*
 * Exposes settings values for data binding. Each LiveData gets its value once, when the view model
 * is built, and nothing here reads it again afterwards.
 */
package com.ixsaza.location.ui.settings

import androidx.lifecycle.MutableLiveData
import com.ixsaza.location.MyApplication
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class SettingsViewModel : BaseViewModel() {

    /**
     * Both flags start from the boolean stored in MMKV under their fixed keys. Setting the
     * LiveData does not write anything back from this class.
     */
    val developmentMode: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply {
            value = MyApplication
                .mmkv()
                .decodeBool("development_mode_enabled")
        }

    val logEnabled: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply {
            value = MyApplication
                .mmkv()
                .decodeBool("log_enabled")
        }

    val displayName: MutableLiveData<String> =
        MutableLiveData<String>().apply {
            val username = AppUtils.getUsername()
            // A username that passes the phone check is shown masked. Otherwise the nickname from
            // the saved login response is shown, or an empty string when any link in that chain is
            // null.
            value = if (AppUtils.isPhoneNumRight(username, false)) {
                //显示手机号
                AppUtils.hidePartPhoneNum(username!!)
            } else {
                AppUtils.getLoginRespData()?.userInfo?.nickname
                    ?: ""
            }
        }
}
