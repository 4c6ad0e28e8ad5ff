/*
 * Forwards a set-password result, and on success first marks the saved user info as having a
 * password.
 */
package app.account.api

import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import retrofit2.Response

class PasswordSetCallback(
    private val callback: SimpleRespCallback
) : SimpleRespCallback {
    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }

    override fun onResponse(success: Boolean, code: Int, msg: String) {
        // With no saved login data or no user info inside it, nothing is saved, but the result is
        // still forwarded.
        val loginRespData = if (success) AppUtils.getLoginRespData() else null
        loginRespData?.userInfo?.let {
            it.hasPassword = true
            AppUtils.saveLoginRespData(loginRespData)
        }
        callback.onResponse(success, code, msg)
    }
}
