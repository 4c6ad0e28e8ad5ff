/*
 * Retrofit converter that returns the response body unchanged, leaving all reading and closing of
 * it to the caller.
 */
package net.calranix

import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

class RawBodyConverter : Converter<ResponseBody, ResponseBody> {

    @Throws(IOException::class)
    override fun convert(responseBody: ResponseBody): ResponseBody {
        return responseBody
    }
}
