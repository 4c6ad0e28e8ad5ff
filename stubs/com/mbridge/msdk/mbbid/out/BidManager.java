/* Stand-in for the Mintegral ads SDK's bidder (not served): every bid is answered on the main thread with no token. */
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;

public class BidManager {
    private BidListennning listener;

    public BidManager(String placementId, String unitId) { }
    public BidManager(SplashBidRequestParams params) { this(params.placementId, params.unitId); }

    public void setBidListener(BidListennning listener) { this.listener = listener; }

    public void bid() {
        BidListennning target = listener;
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.onFailed("no ad"));
    }
}
