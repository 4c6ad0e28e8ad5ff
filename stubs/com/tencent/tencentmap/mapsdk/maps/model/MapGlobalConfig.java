/* Stand-in for the Tencent map SDK's MapGlobalConfig: the map SDK's global settings; the app gives none of its own. */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MapGlobalConfig {
    private static final MapGlobalConfig DEFAULT = new MapGlobalConfig();

    public static MapGlobalConfig def() {
        return DEFAULT;
    }
}
