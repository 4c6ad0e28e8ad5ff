/* Stand-in for the AnyThink (Taku) SDK's load listener that custom networks report to. */
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdCacheLoaded(BaseAd... ads);
    void onAdLoadError(String code, String message);
}
