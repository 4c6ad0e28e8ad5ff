/* Stand-in for the Sigmob ads SDK's interstitial: each load is answered on the main thread with "no ad". */
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) { this.request = request; }

    public WindNewInterstitialAdListener getWindNewInterstitialAdListener() { return listener; }
    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() {
        WindNewInterstitialAdListener target = listener;
        if (target != null) WindAdError.postNoAd(() -> target.onInterstitialAdLoadError(WindAdError.NO_AD, request.getPlacementId()));
    }

    public boolean isReady() { return false; }
    public String getEcpm() { return ""; }
    public void show(Map<String, Object> options) { }
    public void destroy() { }
    public void sendWinNotificationWithInfo(Map<String, ?> info) { }
    public void sendLossNotificationWithInfo(Map<String, ?> info) { }
}
