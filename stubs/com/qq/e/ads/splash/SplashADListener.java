/* Stand-in for the GDT (YLH) SDK's splash events. */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADLoaded(long expireTimestamp);
    void onNoAD(AdError error);
    void onADDismissed();
    void onADClicked();
    void onADPresent();
    void onADExposure();
    void onADTick(long millisUntilFinished);
}
