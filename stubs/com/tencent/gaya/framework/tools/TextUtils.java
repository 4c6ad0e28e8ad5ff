// Stand-in for the Tencent map SDK's gaya TextUtils (not served): Android's TextUtils under the SDK's name.
package com.tencent.gaya.framework.tools;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return android.text.TextUtils.isEmpty(text);
    }
}
