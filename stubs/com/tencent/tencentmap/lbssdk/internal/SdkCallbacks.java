// Stand-in for the Tencent location SDK's internal SdkCallbacks (not served): keeps the two sets of values the native
// library hands over, by key.
package com.tencent.tencentmap.lbssdk.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SdkCallbacks {
    private static final Map<String, String> FIRST = new ConcurrentHashMap<>();
    private static final Map<String, String> SECOND = new ConcurrentHashMap<>();

    private SdkCallbacks() {
    }

    public static void putFirst(String key, String value) {
        FIRST.put(key, value);
    }

    public static void putSecond(String key, String value) {
        SECOND.put(key, value);
    }
}
