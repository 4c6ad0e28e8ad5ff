/* Stand-in for the AnyThink (Taku) SDK's interstitial events that a custom network reports. */
package com.anythink.interstitial.unitgroup.api;

public interface CustomInterstitialEventListener {
    void onInterstitialAdShow();
    void onInterstitialAdClicked();
    void onInterstitialAdClose();
}
