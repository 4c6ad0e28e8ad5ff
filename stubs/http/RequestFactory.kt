/* Stand-in for the request builder of the HTTP request library that the client's code names (a renamed wandersnail
 * EasyHttp, not served), handing the work on to OkHttp: GET (params in the url), POST and DELETE with a form or a JSON
 * body; enqueue() runs the call off the main thread and answers on it, execute() runs it in the calling thread. */
package http

import android.os.Handler
import android.os.Looper
import callback.ResponseCallback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class RequestFactory private constructor(private val method: String) {
    var config: RequestConfig? = null
    var url: String = ""
    var params: Map<String, Any?>? = null
    var converter: Converter<ResponseBody, *>? = null
    private var jsonBody: String? = null

    fun setJsonBody(body: String) {
        jsonBody = body
    }

    fun url(url: String) = apply { this.url = url }

    fun converter(converter: Converter<ResponseBody, *>) = apply { this.converter = converter }

    fun configuration(config: RequestConfig) = apply { this.config = config }

    /** Runs the call; the callback is answered on the main thread. */
    fun <T> enqueue(callback: ResponseCallback<T>?) {
        val call = client(config).newCall(buildRequest())
        Thread {
            try {
                val answer = convert<T>(call.execute())
                mainHandler.post { callback?.onResponse(answer.first, answer.second, answer.third) }
            } catch (t: Throwable) {
                mainHandler.post { callback?.onError(t) }
            }
        }.start()
    }

    /** Runs the call in this thread and gives the converted body of a successful answer, else (no answer either) null. */
    fun execute(): Any? {
        val (response, result, _) = try {
            client(config).newCall(buildRequest()).execute().let { convert<Any?>(it) }
        } catch (e: IOException) {
            return null
        }
        return if (response.isSuccessful) result else null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> convert(raw: okhttp3.Response): Triple<Response<ResponseBody>, T?, T?> {
        val type = raw.body()?.contentType()
        val bytes = raw.body()?.bytes() ?: ByteArray(0)
        raw.close()
        fun body() = ResponseBody.create(type, bytes)
        fun parse(): T? = try {
            converter?.convert(body()) as T?
        } catch (e: Exception) {
            if (raw.isSuccessful) throw e else null
        }
        return if (raw.isSuccessful) {
            Triple(Response.success(body(), raw), parse(), null)
        } else {
            Triple(Response.error(body(), raw), null, parse())
        }
    }

    private fun buildRequest(): Request {
        val builder = Request.Builder()
        config?.headers?.forEach { (k, v) -> builder.header(k, v) }
        if (config?.keepAlive == false) builder.header("Connection", "close")
        val body: RequestBody? = when {
            jsonBody != null -> RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody!!)
            params != null -> FormBody.Builder().also { f -> params!!.forEach { (k, v) -> f.add(k, v.toString()) } }.build()
            method == "GET" -> null
            else -> FormBody.Builder().build()
        }
        return builder.url(url).method(method, body).build()
    }

    companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private val baseClient by lazy { OkHttpClient() }

        private fun client(config: RequestConfig?): OkHttpClient {
            val seconds = (config?.timeout ?: 20).toLong()
            return baseClient.newBuilder().connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS).writeTimeout(seconds, TimeUnit.SECONDS).build()
        }

        @JvmStatic
        fun get() = RequestFactory("GET")

        @JvmStatic
        fun post() = RequestFactory("POST")

        @JvmStatic
        fun delete() = RequestFactory("DELETE")
    }
}
