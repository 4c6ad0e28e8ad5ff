// Stand-in for the BeiZi SDK's InterstitialEventListener (ad SDK, not served): what its own interstitial tells.
package com.dalrilor.fusion;

public interface InterstitialEventListener {
    void onAdShowing();

    void onAdShown();

    void onAdFailedToLoad(int errorCode, String message);

    void onAdLoaded();

    void onAdClicked();

    void onAdClosed();

    void onRenderSuccess();
}
