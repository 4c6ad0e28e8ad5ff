/* Stand-in for the Mintegral ads SDK's bidding reward video (not served): no bid wins a token here, and a load by token is answered with "no ad". */
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler {
    private final MBridgeIds ids;
    private RewardVideoListener listener;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) { ids = new MBridgeIds(placementId, unitId); }

    public void setRewardVideoListener(RewardVideoListener listener) { this.listener = listener; }
    public void playVideoMute(int state) { }

    public void loadFromBid(String token) {
        RewardVideoListener target = listener;
        if (target != null) MBridgeIds.post(() -> target.onVideoLoadFail(ids, "no ad"));
    }

    public boolean isBidReady() { return false; }
    public void showFromBid() { }
}
