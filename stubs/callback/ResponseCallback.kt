/* Stand-in for the response callback of the HTTP request library that the client's code names (a renamed wandersnail
 * EasyHttp, not served): the raw Retrofit response, the body converted on success and the error body converted on
 * failure; or the error that stopped the call. */
package callback

import okhttp3.ResponseBody
import retrofit2.Response

interface ResponseCallback<T> {
    fun onResponse(response: Response<ResponseBody>, result: T?, errorResult: T?)

    fun onError(t: Throwable)
}
