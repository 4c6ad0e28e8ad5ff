// Stand-in for the BeiZi SDK's own interstitial (ad SDK, not served): there is no ad server here, so its request,
// made once a listener is set, is answered with "no ad".
package com.dalrilor.fusion;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Map;

public class AsnpInterstitialAd {
    private final AdRequest request;

    public AsnpInterstitialAd(Context context, AdRequest request) {
        this.request = request;
    }

    public void setAdListener(InterstitialEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onAdFailedToLoad(3, "no ad for space " + request.spaceId));
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity) {
    }

    public int getECPM() {
        return 0;
    }

    public String getPriceInfo() {
        return null;
    }

    public JSONObject getAdInfo() {
        return null;
    }

    public void sendWinNotification(Map params) {
    }

    public void sendLossNotification(Map params) {
    }

    public void destroy() {
    }
}
