/* Stand-in for the Mintegral ads SDK's interstitial (not served): each load is answered on the main thread with "no ad". */
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;

public class MBNewInterstitialHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) { ids = new MBridgeIds(placementId, unitId); }

    public void setInterstitialVideoListener(NewInterstitialListener listener) { this.listener = listener; }
    public void playVideoMute(int state) { }

    public void load() {
        NewInterstitialListener target = listener;
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.onResourceLoadFail(ids, "no ad"));
    }

    public boolean isReady() { return false; }
    public void show() { }
}
