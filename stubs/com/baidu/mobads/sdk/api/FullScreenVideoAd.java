/* Stand-in for the Baidu ads SDK's full-screen video: each load is answered on the main thread with "no ad". */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class FullScreenVideoAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
    }

    public boolean isReady() { return false; }
    public String getECPMLevel() { return ""; }
    public void show(Activity activity) { }
    public void show() { }
    public void biddingSuccess(Map<String, ?> info, BiddingListener listener) { }
    public void biddingFail(Map<String, ?> info, BiddingListener listener) { }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();
        void onAdFailed(String message);
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdSkip(float playScale);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
    }
}
