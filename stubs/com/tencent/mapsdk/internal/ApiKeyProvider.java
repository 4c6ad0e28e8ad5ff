// Stand-in for the Tencent map SDK's ApiKeyProvider (not served): the map SDK's key, as its info component holds it.
package com.tencent.mapsdk.internal;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;

public final class ApiKeyProvider {
    private ApiKeyProvider() {
    }

    public static String get() {
        SDKInfo info = ComponentHolder.getInstance().infoSdk;
        String key = info != null ? info.getSdkApiKey() : null;
        return key != null ? key : "";
    }
}
