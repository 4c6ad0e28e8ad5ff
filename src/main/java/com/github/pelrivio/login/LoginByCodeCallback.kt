/*
 * Handles the server reply to a phone-and-code login. On success it clears the saved password,
 * sets the auto_login flag and requests the app config, passing the same view model on. On failure
 * it posts the server message as an errorMessage event.
 */
package com.github.pelrivio.login

import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginRespData
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

class LoginByCodeCallback(private val viewModel: LoginByCodeViewModel) : RespDataCallback<LoginRespData>{
    override fun onResponse(resultOk: Boolean, code: Int, msg: String, data: LoginRespData?) {
        // Cleared before branching, so the submitting state ends whether or not the login
        // succeeded.
        viewModel.submitting.setValue(false)
        if (resultOk) {
            AppUtils.clearPassword()
            MKMP.getInstance().mmkv.encode("auto_login", true)
            MKMP.getInstance().api().getAppConfig(true, AppConfigCallback(viewModel))
        } else {
            viewModel.errorMessage.setValue(Event(msg))
        }
    }

    companion object{
        fun notifyLoginSuccess(viewModel: LoginByCodeViewModel){
            postLoginSuccess(viewModel)
        }

        private fun postLoginSuccess(viewModel: LoginByCodeViewModel){
            viewModel.loginSuccess.setValue(Event(Unit))
        }
    }
}
