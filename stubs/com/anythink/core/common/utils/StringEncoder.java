// Stand-in for the AnyThink (Taku) SDK's StringEncoder (not served): Base64 of a text's UTF-8 bytes, which RemoteServiceClient hashes into an intent action.
package com.anythink.core.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class StringEncoder {
    private StringEncoder() {
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
