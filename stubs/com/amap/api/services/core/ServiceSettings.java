/* Stand-in for the AMap search SDK's ServiceSettings: keeps the privacy consent. */
package com.amap.api.services.core;

import android.content.Context;

public final class ServiceSettings {
    public static boolean privacyShown, privacyContained, privacyAgreed;

    private ServiceSettings() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
