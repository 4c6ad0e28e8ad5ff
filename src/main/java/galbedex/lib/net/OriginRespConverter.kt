/*
 * Hands the body back untouched and unread, leaving its consumption to whoever receives it.
 */
package galbedex.lib.net

import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException

/**
 * 不转换原始的响应体
 */
class OriginRespConverter : Converter<ResponseBody, ResponseBody> {
    @Throws(IOException::class)
    override fun convert(responseBody: ResponseBody): ResponseBody {
        return responseBody
    }
}
