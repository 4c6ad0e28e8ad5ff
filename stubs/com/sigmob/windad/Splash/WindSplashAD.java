/* Stand-in for the Sigmob ads SDK's splash ad: each load is answered on the main thread with "no ad". */
package com.sigmob.windad.Splash;

import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        WindAdError.postNoAd(() -> listener.onSplashAdLoadFail(WindAdError.NO_AD, request.getPlacementId()));
    }

    public boolean isReady() { return false; }
    public String getEcpm() { return ""; }
    public void show(ViewGroup container) { }
    public void destroy() { }
    public void sendWinNotificationWithInfo(Map<String, ?> info) { }
    public void sendLossNotificationWithInfo(Map<String, ?> info) { }
}
