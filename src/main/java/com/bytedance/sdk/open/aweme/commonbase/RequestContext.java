/*
 * Holds the identity of one SDK call (client key, SDK name and version, and local and remote
 * entries), together with an OpenExtraData timeline that starts out tagged with the client key,
 * SDK name and version.
 */
package com.bytedance.sdk.open.aweme.commonbase;

import com.bytedance.sdk.open.aweme.commonbase.extradata.OpenExtraData;

public class RequestContext {
    private String clientKey;
    private String sdkName;//SDK名称
    private String sdkVersion;//SDK版本
    public String remotePackageName;
    public String remoteRequestEntry;
    private String localEntry;
    private OpenExtraData openExtraData = new OpenExtraData();//时间轴打点

    public RequestContext(String clientKey,String sdkName, String sdkVersion, String localEntry) {
        this.clientKey = clientKey;
        this.sdkName = sdkName;
        this.sdkVersion = sdkVersion;
        this.localEntry = localEntry;
        // Seeding these mob params in the constructor means every timeline event later flushed
        // from this context's OpenExtraData carries the caller's identity.
        this.openExtraData.putMobStringParam("client_key", clientKey);
        this.openExtraData.putMobStringParam("sdk_name", sdkName);
        this.openExtraData.putMobStringParam("sdk_version", sdkVersion);
    }
    public String getClientKey() {
        return clientKey;
    }

    public String getLocalEntry() {
        return localEntry;
    }

    public OpenExtraData getOpenExtraData() {
        return openExtraData;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
