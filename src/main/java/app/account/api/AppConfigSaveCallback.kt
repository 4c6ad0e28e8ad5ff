/*
 * Wraps an optional caller callback so that a fetched AppConfig is cached, logged and announced
 * before the caller hears of it. Whether data is present decides the outcome, not the success
 * flag.
 */
package app.account.api

import org.greenrobot.eventbus.EventBus
import util.Logger
import galbedex.lib.entity.AppConfig
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import retrofit2.Response

class AppConfigSaveCallback(
    private val api: MkmpGeneralApi,
    private val callback: RespDataCallback<AppConfig>?
) : RespDataCallback<AppConfig> {
    /**
     * With data, the config is saved, logged as JSON and announced by posting the update event,
     * and the caller gets success=true even if the server's flag was false. Without data, msg is
     * logged and the caller gets false.
     */
    override fun onResponse(success: Boolean, code: Int, msg: String, data: AppConfig?) {
        if (data != null) {
            AppUtils.saveAppConfig(data)
            Logger.d("MKMP-API", "APP\u914d\u7f6e\uff1a" + api.gson().toJson(data))
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_CONFIG_UPDATED")
            if (callback != null) {
                callback.onResponse(true, code, msg, data)
                return
            }
        } else {
            Logger.error("MKMP-API", "APP\u914d\u7f6e\u83b7\u53d6\u5931\u8d25\uff1a" + msg)
            callback?.onResponse(false, code, msg, null)
        }
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback?.onOriginResponse(response)
    }
}
