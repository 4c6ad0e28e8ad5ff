// Stand-in for the AnyThink (Taku) SDK's SdkManager (not served): the SDK is never initialised here, so it holds no context and no app id.
package com.anythink.core.common.base;

import android.content.Context;

public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private Context context;
    private String appId;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    /** The tag of the SDK's log lines. */
    public String getLogTag() {
        return "anythink";
    }

    public String getAppId() {
        return appId;
    }
}
