/* Stand-in for the Mintegral ads SDK's bidding interstitial (not served): a load by token is answered on the main thread with "no ad". */
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;

public class MBBidNewInterstitialHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) { ids = new MBridgeIds(placementId, unitId); }

    public void setInterstitialVideoListener(NewInterstitialListener listener) { this.listener = listener; }
    public void playVideoMute(int state) { }

    public void loadFromBid(String token) {
        NewInterstitialListener target = listener;
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.onResourceLoadFail(ids, "no ad"));
    }

    public boolean isBidReady() { return false; }
    public void showFromBid() { }
}
