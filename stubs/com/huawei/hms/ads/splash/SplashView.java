/* Stand-in for the HMS ads SDK's splash view: a plain container; its own load is answered on the main thread with "no ad". */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.openalliance.ad.views.PPSSplashView;

public class SplashView extends PPSSplashView {
    public SplashView(Context context) { super(context); }

    public void setAudioFocusType(int type) { }

    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdParam.NO_AD));
    }

    public boolean isLoaded() { return false; }
    public BiddingInfo getBiddingInfo() { return null; }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() { }
        public void onAdFailedToLoad(int errorCode) { }
        public void onAdDismissed() { }
    }
}
