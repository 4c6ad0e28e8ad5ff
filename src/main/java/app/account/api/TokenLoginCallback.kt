/*
 * Handles the outcome of a token login. When login data arrives, it keeps the cached avatar for
 * the same user and saves the data. It then fetches the app config and only afterwards reports to
 * the callback held in the shared reference, which it then clears. Raw responses go straight to
 * the fixed callback.
 */
package app.account.api

import com.github.dormedor.auth.LogHelper
import java.util.concurrent.atomic.AtomicReference
import util.Logger
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import retrofit2.Response

class TokenLoginCallback(
    private val api: MkmpGeneralApi,
    private val pendingCallback: AtomicReference<SimpleRespCallback?>,
    private val callback: SimpleRespCallback
) : RespDataCallback<LoginResp> {
    /**
     * The branch depends on whether data is present, not on the success flag, and success, code
     * and msg are passed on unchanged.
     */
    override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginResp?) {
        if (data != null) {
            LogHelper.log("\u767b\u5f55\u6210\u529f\uff1a", api.gson().toJson(data), "MKMP-API")
            val cachedUserInfo = AppUtils.getLoginRespData()?.userInfo
            // The avatar is merged only when the cached and new user ids are equal, so a different
            // account's avatar is never carried over.
            if (cachedUserInfo?.id == data.userInfo!!.id) {
                // Keep the cached avatar when the new login data has none
                if (data.userInfo!!.figureUrl.isNullOrBlank() && cachedUserInfo != null) {
                    if (!cachedUserInfo.figureUrl.isNullOrBlank()) {
                        data.userInfo!!.figureUrl = cachedUserInfo.figureUrl
                    }
                }
            }
            AppUtils.saveLoginRespData(data)
            // Refresh the app config before reporting the login result
            api.getAppConfig(object : RespDataCallback<AppConfig> {
                override fun onResponse(configSuccess: Boolean, configCode: Int, configMsg: String, config: AppConfig?) {
                    // The config result is ignored, so the login's own success, code and msg are
                    // reported whatever the config fetch returns.
                    pendingCallback.get()?.onResponse(success, code, msg)
                    // Clearing the shared reference means a later response finds null and reports
                    // nothing to that callback.
                    pendingCallback.set(null)
                }
            })
            return
        }
        Logger.error("MKMP-API", "token\u767b\u5f55\u5931\u8d25\uff1a" + msg)
        pendingCallback.get()?.onResponse(success, code, msg)
        pendingCallback.set(null)
    }

    /**
     * Raw responses go to the constructor's callback, not the pending one.
     */
    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }
}
