/* Stand-in for the AnyThink (Taku) SDK's interstitial: each load is printed and answered with "no ad". */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATSDK;

public class ATInterstitial {
    private ATInterstitialListener listener;
    private final String placementId;

    public ATInterstitial(Context context, String placementId) { this.placementId = placementId; }

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { }
    public void setAdDownloadListener(Object listener) { }
    public void setAdMultipleLoadedListener(Object listener) { }
    public boolean isAdReady() { return false; }
    public void show(Activity activity) { }

    public void load() {
        ATInterstitialListener l = listener;
        if (l != null) ATSDK.answerNoAd("interstitial request, placement " + placementId, () -> l.onInterstitialAdLoadFail(ATSDK.noAd()));
    }
}
