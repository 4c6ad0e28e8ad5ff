// Stand-in for the Beacon analytics SDK's TunnelInfo (not served): a named channel of events under its own app key.
package com.tencent.tmsbeacon.upload;

public class TunnelInfo {
    public final String tunnelName;
    public final String appKey;
    public final String tunnelKey;

    public TunnelInfo(String tunnelName, String appKey, String tunnelKey) {
        this.tunnelName = tunnelName;
        this.appKey = appKey;
        this.tunnelKey = tunnelKey;
    }
}
