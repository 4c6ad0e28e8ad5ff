// Stand-in for the Tencent map SDK's gaya AndroidSystem model (not served): the kinds of network a device reports.
package com.tencent.gaya.foundation.api.comps.models.info;

public final class AndroidSystem {
    private AndroidSystem() {
    }

    public enum NetworkType {
        NET_2G, NET_3G, NET_4G, NET_5G, NET_WIFI, NET_OTH
    }
}
