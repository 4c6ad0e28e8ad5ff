/*
 * Handles a login answer. A non-null LoginResp is logged and saved, its figure URL is stored by
 * user id, and auditor or free-user state is updated. An app-config request is then made, and only
 * its answer reports success with the saved response. A null response reports failure at once, and
 * pendingCallback ensures the outer callback hears a single result.
 */
package app.account.api

import com.github.dormedor.auth.LogHelper
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import retrofit2.Response

class LoginRespCallback(
    private val callback: RespDataCallback<LoginResp>,
    private val api: MkmpGeneralApi
) : RespDataCallback<LoginResp> {
    /**
     * Set to null after the first report, so any later answer is dropped.
     */
    var pendingCallback: RespDataCallback<LoginResp>? = callback

    override fun onResponse(success: Boolean, code: Int, msg: String, resp: LoginResp?) {
        if (resp != null) {
            LogHelper.log("登录成功：", api.gson.toJson(resp), "MKMP-API")
            AppUtils.saveLoginRespData(resp)
            if (resp.userInfo?.figureUrl?.isNotBlank() == true) {
                AppUtils.saveFigureUrl(resp.userInfo?.id!!, resp.userInfo?.figureUrl!!)
            }

            // Only a non-auditor free user gets the isAuditorMobileDev flag stored in MMKV.
            if (api.isAuditorLoggedIn()) {
                if (resp.userInfo?.username?.isNotBlank() == true)
                    api.notifyAuditorInfo(resp.userInfo?.username!!, null)
            } else if (resp.isFreeUser == true) {
                MKMP.getInstance().getMMKV().encode("isAuditorMobileDev", true)
            }

            // 应用配置加载完成后才回调登录结果
            api.getAppConfig(object : RespDataCallback<AppConfig> {
                override fun onResponse(success: Boolean, code1: Int, msg1: String, config: AppConfig?) {
                    MKMP.getInstance().initQuateRex()
                    // Success is reported whatever the config request returns, carrying the config
                    // answer's code and msg rather than the login's.
                    pendingCallback?.onResponse(true, code1, msg1, resp)
                    pendingCallback = null
                }
            })
        } else {
            pendingCallback?.onResponse(false, code, msg, null)
            pendingCallback = null
        }
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }
}
