/* Stand-in for the Mintegral ads SDK's bid result events (not served). */
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed response);
    void onFailed(String message);
}
