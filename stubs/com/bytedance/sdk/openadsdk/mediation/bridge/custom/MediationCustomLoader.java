/* Stand-in for the GroMore mediation's base of custom-network loaders: the load result and bidding type they report. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomLoader {
    /** 0: normal, 1: client bidding, 2: server bidding. */
    private int biddingType;
    private boolean loaded;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public int getBiddingType() { return biddingType; }

    public void callLoadSuccess() { loaded = true; }
    public void callLoadSuccess(double price) { loaded = true; }
    public void callLoadFail(int code, String message) { loaded = false; }

    public void onDestroy() { }
}
