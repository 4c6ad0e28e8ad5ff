/*
 * Routes a finished HTTP exchange to onSuccess or onError based on the status code, the parsed
 * body and any token flags on it. After that, it calls onOriginResponse with the raw response.
 */
package galbedex.lib.net.callback

import util.Logger
import callback.ResponseCallback
import galbedex.lib.entity.Resp
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

abstract class NetCallback<T : Any?>(private val cls: Class<T>) : ResponseCallback<T> {

    /**
     * Holds the latest raw response. It is set before any callback runs, so handlers can read its
     * status and headers.
     */
    var response: Response<ResponseBody>? = null

    private fun handleCustomResp(resp: T) {
        if (resp is Resp) {
            // An expired or invalid token reports an error, posts a relogin event and clears
            // stored login data instead of delivering the body.
            if (resp.isTokenExpired || resp.isTokenInvalid) {
                if (resp.isTokenExpired) {
                    Logger.d("MKMP-API", "token过期了")
                    onError(Throwable("Token已过期"))
                } else {
                    Logger.d("MKMP-API", "token已失效")
                    onError(Throwable("无效的Token"))
                }
                EventBus.getDefault().post("galbedex.lib.ACTION_ON_RELOGIN_REQUIRED")
                AppUtils.clearLoginRespData()
            } else {
                onSuccess(resp)
            }
        } else {
            // Only for non-Resp values does an exception thrown by onSuccess turn into onError.
            try {
                onSuccess(resp)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    override fun onResponse(r: Response<ResponseBody>, resp: T?, errorResp: T?) {
        response = r
        if (r.isSuccessful) {
            if (resp == null) {
                onError(Throwable("响应数据转换错误"))
            } else {
                handleCustomResp(resp)
            }
        } else if (r.code() == 404) {
            onError(Throwable("请求的资源不存在，http status = 404"))
        } else {
            // A failed reply other than 404 that has a parsed error body goes through the same
            // Resp checks, so it can still reach onSuccess.
            if (errorResp != null) {
                handleCustomResp(errorResp)
            } else {
                onError(Exception("未知错误，http status = ${r.code()}"))
            }
        }
        onOriginResponse(r)
    }

    open fun onOriginResponse(response: Response<ResponseBody>) {

    }

    abstract fun onSuccess(resp: T)
}
