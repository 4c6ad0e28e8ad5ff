/* Stand-in for the Pangle (CSJ) SDK's loaded reward video; none is ever loaded here. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public interface TTRewardVideoAd {
    MediationBaseManager getMediationManager();
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg);
        void onRewardArrived(boolean valid, int rewardType, Bundle extraInfo);
        void onSkippedVideo();
    }
}
