package com.github.jalvovia.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * url 工具
 */
public class UrlUtils {
    /**
     * 解码 url，无法解码时原样返回
     */
    public static String decode(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }
}
