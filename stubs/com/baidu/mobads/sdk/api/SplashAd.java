/* Stand-in for the Baidu ads SDK's splash ad: each load is answered on the main thread with "no ad". */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Map;

public class SplashAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
    }

    public boolean isReady() { return false; }
    public String getECPMLevel() { return ""; }
    public void show(ViewGroup container) { }
    public void loadAndShow(ViewGroup container) { load(); }
    public void destroy() { }
    public void biddingSuccess(Map<String, ?> info, BiddingListener listener) { }
    public void biddingFail(Map<String, ?> info, BiddingListener listener) { }
}
