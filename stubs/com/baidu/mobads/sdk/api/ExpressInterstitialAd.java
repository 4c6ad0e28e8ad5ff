/* Stand-in for the Baidu ads SDK's interstitial: each load is answered on the main thread with "no ad". */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ExpressInterstitialAd {
    /** The SDK's "no ad filled" error. */
    public static final int NO_AD = 3040008;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) { }

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void load() {
        ExpressInterstitialListener target = listener;
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.onNoAd(NO_AD, "no ad"));
    }

    public boolean isReady() { return false; }
    public String getECPMLevel() { return ""; }
    public void show(Activity activity) { }
    public void setAdDislikeListener(DislikeListener listener) { }

    public interface DislikeListener {
        void onDislike();
    }
    public void destroy() { }
    public void biddingSuccess(Map<String, ?> info, BiddingListener listener) { }
    public void biddingFail(Map<String, ?> info, BiddingListener listener) { }
}
