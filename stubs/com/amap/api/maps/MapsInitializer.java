/* Stand-in for the AMap map SDK's MapsInitializer: keeps the privacy consent and the API key. */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    public static boolean privacyShown, privacyContained, privacyAgreed;
    public static String apiKey;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
