/* Stand-in for the AnyThink (Taku) SDK's splash events that a custom network reports. */
package com.anythink.splashad.unitgroup.api;

public interface CustomSplashEventListener {
    void onSplashAdShow();
    void onSplashAdClicked();
    void onSplashAdDismiss();
}
