// Stand-in for the string converter of the HTTP request library that the code names com.github.jalvovia (a renamed
// wandersnail EasyHttp, not served): a Retrofit converter that reads a response body as text.
package com.github.jalvovia.converter;

import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public class StringResponseConverter implements Converter<ResponseBody, String> {
    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
