/* Stand-in for the HMS ads SDK's splash ad: each load is answered on the main thread with "no ad". */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.splash.listener.SplashListener;
import com.huawei.hms.ads.splash.listener.SplashLoadListener;

import java.util.Map;

public class SplashAd {
    private final SplashView splashView;

    public SplashAd(Context context) { splashView = new SplashView(context); }

    public void setAdParam(String adId, int orientation, AdParam param) { }
    public void setSplashListener(SplashListener listener) { }
    public void setAudioFocusType(int type) { }

    public void loadAd(SplashLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(AdParam.NO_AD));
    }

    public boolean isLoaded() { return false; }
    public BiddingInfo getBiddingInfo() { return null; }
    public SplashView getSplashView() { return splashView; }
    public void showAd(boolean fullScreen) { }
    public void sendBiddingSuccess(Map<String, ?> info, Object callback) { }
    public void sendBiddingFailed(Map<String, ?> info, Object callback) { }
}
