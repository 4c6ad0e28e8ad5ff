/*
 * Handles one answer to the full app-info request and logs its time since startTime. A non-null
 * AppInfo is stored on the api, saved, announced over EventBus and passed on. A null one starts
 * another getAppInfo call with one fewer retry, until the count runs out. The shared finished flag
 * controls whether raw responses are forwarded.
 */
package app.account.api

import com.github.dormedor.auth.LogHelper
import util.Logger
import java.util.concurrent.atomic.AtomicReference
import galbedex.lib.entity.AppInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import okhttp3.ResponseBody
import retrofit2.Response

class AppInfoCallback(
    private val startTime: Long,
    private val finished: AtomicReference<Boolean?>,
    private val api: MkmpGeneralApi,
    private val callbackRef: AtomicReference<RespDataCallback<AppInfo>?>,
    private val retryCount: Int,
    private val primary: List<String>,
    private val secondary: List<String>
) : RespDataCallback<AppInfo> {
    override fun onResponse(success: Boolean, code: Int, msg: String, info: AppInfo?) {
        Logger.d(
            "MKMP-API", "应用全量信息请求耗时" +
                    (System.currentTimeMillis() - startTime) + "毫秒"
        )

        // Success is judged by a non-null info, not by the success flag.
        if (info != null) { // 成功获取
            finished.set(true)
            api.appInfo = info
            AppUtils.saveAppInfo(info)
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_INFO_UPDATED")
            LogHelper.log(
                "应用全量信息：",
                api.gson.toJson(info),
                "MKMP-API"
            )
            callbackRef.get()?.onResponse(success, code, msg, info)
        } else { // 获取失败
            // Example: a callback built with retryCount 3 retries with 2 after a failure, while
            // one built with 1 gets restartCount 0 and gives up.
            val restartCount = retryCount - 1
            if (restartCount > 0) {
                Logger.warn(
                    "MKMP-API", "应用全量信息获取失败，code = $code，msg = $msg" +
                            "，剩余重试次数 = $restartCount"
                )
                // The retry reuses the same host lists and the current outer callback, and
                // finished is left unset here.
                api.getAppInfo(restartCount, primary, secondary, callbackRef.get())
            } else { // 重试次数已用完
                finished.set(true)
                Logger.warn(
                    "MKMP-API", "应用全量信息获取失败：" +
                            "code = $code，msg = $msg"
                )
                callbackRef.get()?.onResponse(success, code, msg, null)
                // The update event is posted on final failure as well, so listeners hear that
                // fetching has ended on either outcome.
                EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_INFO_UPDATED")
            }
        }
    }

    /**
     * Raw responses reach the outer callback only while finished is true.
     */
    override fun onOriginResponse(response: Response<ResponseBody>) {
        if (finished.get() == true) {
            callbackRef.get()?.onOriginResponse(response)
        }
    }
}
