/* Stand-in for the Mintegral ads SDK's reward video (not served): each load is answered on the main thread with "no ad". */
package com.mbridge.msdk.out;

import android.content.Context;

public class MBRewardVideoHandler {
    private final MBridgeIds ids;
    private RewardVideoListener listener;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) { ids = new MBridgeIds(placementId, unitId); }

    public void setRewardVideoListener(RewardVideoListener listener) { this.listener = listener; }
    public void playVideoMute(int state) { }

    public void load() {
        RewardVideoListener target = listener;
        if (target != null) MBridgeIds.post(() -> target.onVideoLoadFail(ids, "no ad"));
    }

    public boolean isReady() { return false; }
    public void show() { }
}
