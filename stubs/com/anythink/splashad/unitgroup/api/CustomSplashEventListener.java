/* Stand-in for the AnyThink (Taku) SDK's splash events that a custom network reports. */
package com.anythink.splashad.unitgroup.api;

import com.anythink.core.api.AdError;

public interface CustomSplashEventListener {
    void onSplashAdShow();
    void onSplashAdClicked();
    void onSplashAdDismiss();
    void onSplashAdShowFail(AdError error);
}
