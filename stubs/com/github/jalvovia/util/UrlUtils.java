// Stand-in for the url helper of the HTTP request library that the code names com.github.jalvovia (a renamed
// wandersnail EasyHttp, not served): decodes a url with URLDecoder.
package com.github.jalvovia.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlUtils {
    /** The decoded url, or the url as it is when it can't be decoded. */
    public static String decode(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }
}
