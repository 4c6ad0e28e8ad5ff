/* Stand-in for the Pangle (CSJ) SDK's loaded splash ad; none is ever loaded here. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public interface CSJSplashAd {
    View getSplashView();
    int getInteractionType();
    MediationBaseManager getMediationManager();
    void setSplashAdListener(SplashAdListener listener);
    void showSplashView(android.view.ViewGroup container);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
