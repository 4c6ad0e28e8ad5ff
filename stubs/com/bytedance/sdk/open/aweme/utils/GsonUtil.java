// Stand-in for the Douyin open SDK's GsonUtil (not served): JSON to and from objects through Gson.
package com.bytedance.sdk.open.aweme.utils;

import com.google.gson.Gson;

public final class GsonUtil {
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
