// Stand-in for the Tencent map SDK's SdkVersion (not served): the map SDK's version, build settings, and the privacy
// consent and global config the app gave it.
package com.tencent.mapsdk.internal;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.model.MapGlobalConfig;

public final class SdkVersion {
    /** The version of this stand-in, not of a published SDK. */
    private static final String VERSION = "1.0.0";
    public static final boolean debug = false;
    public static final String productKey = "map";
    public static final String linkType = "static";
    public static volatile boolean privacyPolicy;
    private static volatile MapGlobalConfig mapGlobalConfig = MapGlobalConfig.def();

    private SdkVersion() {
    }

    public static void setAgreePrivacy(Context context, boolean agree, MapGlobalConfig config) {
        privacyPolicy = agree;
        mapGlobalConfig = config != null ? config : MapGlobalConfig.def();
    }

    public static MapGlobalConfig getMapGlobalConfig() {
        return mapGlobalConfig;
    }

    public static String get() {
        return VERSION;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static String getMapVersion() {
        return VERSION;
    }
}
