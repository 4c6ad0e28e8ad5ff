/* Stand-in for the HMS ads SDK's reward video: each load is answered on the main thread with "no ad". */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.VideoConfiguration;

import java.util.Map;

public class RewardAd {
    public RewardAd(Context context, String adId) { }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRewardAdFailedToLoad(AdParam.NO_AD));
    }

    public boolean isLoaded() { return false; }
    public BiddingInfo getBiddingInfo() { return null; }
    public void setVideoConfiguration(VideoConfiguration configuration) { }
    public void show(Activity activity, RewardAdStatusListener listener) { }
    public void sendBiddingSuccess(Map<String, ?> info, Object callback) { }
    public void sendBiddingFailed(Map<String, ?> info, Object callback) { }
}
