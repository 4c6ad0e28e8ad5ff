/*
 * Stand-in for the Tencent map SDK's TencentMapInitializer, in place of the project's own copy
 * (src/main/java/com/tencent/tencentmap/mapsdk/maps/TencentMapInitializer.java, out of the build: it starts the
 * SDK's component framework, com.tencent.gaya and com.tencent.mapsdk.internal, which is missing). Keeps the privacy
 * consent and whether start was called.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;

public final class TencentMapInitializer {
    private static boolean agreePrivacy;
    private static boolean started;

    private TencentMapInitializer() {
    }

    public static synchronized void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static synchronized boolean getAgreePrivacy() {
        return agreePrivacy;
    }

    public static synchronized void start(Context context) {
        started = agreePrivacy;
    }

    public static synchronized boolean isStarted() {
        return started;
    }
}
