/* Stand-in for the GroMore mediation's base of custom-network loaders: the load result and bidding type they report. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Map;

public abstract class MediationCustomLoader {
    /** 0: normal, 1: client bidding, 2: server bidding. */
    private int biddingType;
    private boolean loaded;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public int getBiddingType() { return biddingType; }

    /** Server bidding: the ad markup the mediation's server won with; none here. */
    public String getAdm() { return null; }

    public void callLoadSuccess() { loaded = true; }
    public void callLoadSuccess(double price) { loaded = true; }
    public void callLoadFail(int code, String message) { loaded = false; }

    public void onDestroy() { }

    /** Client bidding: the mediation tells the network whether it won, at which price, and why it lost. */
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) { }

    public MediationConstant.AdIsReadyStatus isReadyCondition() { return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API; }

    public void callAdVideoCache() { }
}
