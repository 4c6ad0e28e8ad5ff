// Stand-in for the Tencent map SDK's SessionHelper (not served): one id for this run of the app.
package com.tencent.mapsdk.internal;

import java.util.UUID;

public final class SessionHelper {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private SessionHelper() {
    }

    public static String getSessionId() {
        return SESSION_ID;
    }
}
