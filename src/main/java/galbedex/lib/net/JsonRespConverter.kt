/*
 * Parses a Retrofit response body as JSON into the given class, using the shared Gson instance.
 */
package galbedex.lib.net

import cn.wandersnail.http.exception.ConvertException
import galbedex.lib.MKMP
import okhttp3.ResponseBody
import retrofit2.Converter

class JsonRespConverter<T : Any>(private val cls: Class<T>) : Converter<ResponseBody, T?> {
    @Throws(ConvertException::class)
    override fun convert(value: ResponseBody): T? {
        try {
            return MKMP.getInstance().api().gson().fromJson(value.string(), cls)
        } catch (e: Throwable) {
            // Read errors and parse errors alike become ConvertException, which keeps the original
            // cause.
            throw ConvertException(e.message, e)
        }
    }
}
