package com.github.pelrivio.login

import galbedex.lib.net.callback.ResultCallback

/** After a login by SMS code the app config is fetched again; once that answers, the model hears of the login. */
class AppConfigCallback(private val viewModel: LoginByCodeViewModel) : ResultCallback {
    override fun onResult(isSuccessful: Boolean) {
        LoginByCodeCallback.notifyLoginSuccess(viewModel)
    }
}
