/* Stand-in for the AnyThink (Taku) SDK's splash ad: each load is printed and answered with "no ad". */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATSplashAd {
    private ATSplashAdListener listener;
    private final String placementId;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeoutMillis) {
        this.listener = listener;
        this.placementId = placementId;
    }

    public void setAdListener(ATSplashAdListener listener) { this.listener = listener; }
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { }
    public void setAdDownloadListener(Object listener) { }
    public void setLocalExtra(Map<String, Object> extra) { }
    public boolean isAdReady() { return false; }
    public void show(Activity activity, ViewGroup container) { }

    public void loadAd() {
        ATSplashAdListener l = listener;
        if (l != null) ATSDK.answerNoAd("splash request, placement " + placementId, () -> l.onNoAdError(ATSDK.noAd()));
    }
}
