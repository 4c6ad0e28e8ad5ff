// Stand-in for the Tencent map SDK's NetworkTypeCode (not served): the network kinds by the codes the map engine reads.
package com.tencent.mapsdk.internal;

public enum NetworkTypeCode {
    UNKNOWN(0), WIFI(1), NET_2G(2), NET_3G(3), NET_4G(4), NET_5G(5), OTHER(6);

    public final int code;

    NetworkTypeCode(int code) {
        this.code = code;
    }
}
