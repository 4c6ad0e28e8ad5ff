package net.prinetix

import util.Logger
import galbedex.lib.entity.Resp
import galbedex.lib.utils.AppUtils
import callback.ResponseCallback
import org.greenrobot.eventbus.EventBus
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Routes a Retrofit response to the subclass. A parsed success result, or a parsed error body on a
 * failed status, goes through dispatch; a missing result, a 404 or an unparsed failure goes to
 * onError. onRawResponse then runs in every path.
 */
abstract class ServerRespCallback<T>(val dataClass: Class<T>) : ResponseCallback<T> {

    /**
     * 保存完整的 Response<ResponseBody>（含 headers）。
     * 子类在 onSuccess/onError 回调中可访问此字段获取响应头。
     */
    var call: Response<ResponseBody>? = null

    override fun onResponse(response: Response<ResponseBody>, result: T?, errorResult: T?) {
        this.call = response // 保存完整的 call
        // A 2xx status whose parsed result is null is still reported as an error.
        if (response.raw().isSuccessful) {
            if (result == null) {
                onError(Throwable(""))
            } else {
                dispatch(result)
            }
        } else {
            // 404 is checked before errorResult, so a parsed error body on a 404 is never
            // dispatched.
            if (response.raw().code() == 404) {
                onError(Throwable("请求的资源不存在，http status = 404"))
            } else if (errorResult != null) {
                dispatch(errorResult)
            } else {
                onError(Exception("" + response.raw().code()))
            }
        }
        onRawResponse(response) // 统一调用，覆盖所有场景
    }

    /**
     * 钩子：每次 onResponse 完成后调用，无论成功或失败。
     * 子类可重写以获取原始响应数据（如 headers）。
     * 注意：此回调在 onSuccess/onError 之后调用。
     */
    open fun onRawResponse(response: Response<ResponseBody>) {
        // 默认空实现，子类按需重写
    }

    abstract fun onSuccess(data: T)

    fun dispatch(serverResp: T) {
        if (serverResp is Resp) {
            // token 过期或无效时报错，并通知需要重新登录、清除登录数据
            if (serverResp.isTokenExpired || serverResp.isTokenInvalid) {
                val sb = if (serverResp.isTokenExpired) {
                    ""
                } else {
                    ""
                }
                Logger.d(sb, "")
                // onError runs first, then the relogin event and the clearing of login data, and
                // the return keeps onSuccess from running.
                onError(Throwable(""))
                EventBus.getDefault().post("galbedex.lib.ACTION_ON_RELOGIN_REQUIRED")
                AppUtils.clearLoginRespData()
                return
            }
            onSuccess(serverResp)
            return
        }
        // Only non-Resp results are wrapped here, so an exception thrown by onSuccess turns into
        // an onError call.
        try {
            onSuccess(serverResp)
        } catch (e: Exception) {
            onError(e)
        }
    }
}
