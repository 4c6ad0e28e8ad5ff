/* Stand-in for the Baidu ads SDK's reward video: each load is answered on the main thread with "no ad". */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
    }

    public void setShowDialogOnSkip(boolean show) { }
    public boolean isReady() { return false; }
    public String getECPMLevel() { return ""; }
    public void show() { }
    public void show(android.app.Activity activity) { }
    public void biddingSuccess(Map<String, ?> info, BiddingListener listener) { }
    public void biddingFail(Map<String, ?> info, BiddingListener listener) { }

    public interface RewardVideoAdListener {
        void onAdLoaded();
        void onAdFailed(String message);
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdSkip(float playScale);
        void onRewardVerify(boolean verified);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
    }
}
