/* Stand-in for the AnyThink (Taku) SDK's client bidding listener. */
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd ad);
}
