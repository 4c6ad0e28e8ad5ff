/* Stand-in for the GroMore mediation's base of custom-network initialisers: reports whether the network started. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {
    private boolean initialized;

    public abstract String getNetworkSdkVersion();

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> extra);

    /** Server bidding: the network's token and SDK info the mediation sends to its server. */
    public String getBiddingToken(Context context, Map<String, Object> extra) { return ""; }

    public String getSdkInfo(Context context, Map<String, Object> extra) { return ""; }

    public void callInitSuccess() { initialized = true; }

    public boolean isInit() { return initialized; }
}
