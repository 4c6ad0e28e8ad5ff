/* Stand-in for the Baidu ads SDK's splash events. */
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();
    void onAdFailed(String message);
    void onAdPresent();
    void onAdExposed();
    void onAdClick();
    void onAdDismissed();
    void onAdSkip();
    void onLpClosed();
    void onAdCacheSuccess();
    void onAdCacheFailed();
}
