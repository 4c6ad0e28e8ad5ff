/* Stand-in for the HMS ads SDK's interstitial: each load is answered on the main thread with "no ad". */
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class InterstitialAd {
    private String adId;
    private AdListener adListener;

    public InterstitialAd(Context context) { }

    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { adListener = listener; }

    public void loadAd(AdParam param) {
        AdListener target = adListener;
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.onAdFailed(AdParam.NO_AD));
    }

    public boolean isLoaded() { return false; }
    public BiddingInfo getBiddingInfo() { return null; }
    public void setVideoConfiguration(VideoConfiguration configuration) { }
    public void show(Activity activity) { }
    public void sendBiddingSuccess(Map<String, ?> info, Object callback) { }
    public void sendBiddingFailed(Map<String, ?> info, Object callback) { }
}
