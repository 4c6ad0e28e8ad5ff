/*
 * Forwards a user-info result to an optional callback, and on success first puts the UserInfo into
 * the saved login data.
 */
package app.account.api

import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.UserInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import retrofit2.Response

class LoginUserInfoCallback(
    private val callback: RespDataCallback<UserInfo>?
) : RespDataCallback<UserInfo> {
    override fun onResponse(success: Boolean, code: Int, msg: String, info: UserInfo?) {
        if (success) {
            // This relies on the success flag, so a null info on success clears the saved user
            // info, and nothing is written without saved login data.
            val resp: LoginResp? = AppUtils.getLoginRespData()
            resp?.userInfo = info
            if (resp != null) AppUtils.saveLoginRespData(resp)
        }
        callback?.onResponse(success, code, msg, info)
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback?.onOriginResponse(response)
    }
}
