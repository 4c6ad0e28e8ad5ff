// Stand-in for the BeiZi SDK's AdEventListener (ad SDK, not served): told of an ad's load, show, click and close.
package com.dalrilor.fusion;

public interface AdEventListener {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdEmpty();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
