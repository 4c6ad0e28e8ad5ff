/* Stand-in for the BeiZi SDK's (renamed com.dalrilor) interstitial listener. */
package com.dalrilor.fusion;

public interface InterstitialAdListener {
    void onAdLoaded();
    void onAdShown();
    void onAdClick();
    void onAdClosed();
    void onAdFailed(int code);
}
