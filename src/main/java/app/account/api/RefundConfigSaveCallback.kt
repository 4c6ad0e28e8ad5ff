/*
 * Stores a fetched RefundConfig inside the cached AppConfig, then forwards the response unchanged
 * to an optional callback. The raw response is also relayed.
 */
package app.account.api

import galbedex.lib.entity.RefundConfig
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import retrofit2.Response

class RefundConfigSaveCallback(private val callback: RespDataCallback<RefundConfig>?) : RespDataCallback<RefundConfig> {
    override fun onResponse(success: Boolean, code: Int, msg: String, data: RefundConfig?) {
        if (data != null) {
            // Store the refund config inside the cached app config
            val appConfig = AppUtils.getAppConfig()
            // With no cached AppConfig, the refund config is not saved anywhere, but the callback
            // still receives the data.
            if (appConfig != null) {
                appConfig.refundConfig = data
                AppUtils.saveAppConfig(appConfig)
            }
        }
        callback?.onResponse(success, code, msg, data)
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback?.onOriginResponse(response)
    }
}
