/* Stand-in for the AnyThink (Taku) SDK's reward video: each load is printed and answered with "no ad". */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATSDK;

public class ATRewardVideoAd {
    private ATRewardVideoListener listener;
    private final String placementId;

    public ATRewardVideoAd(Context context, String placementId) { this.placementId = placementId; }

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { }
    public void setAdDownloadListener(Object listener) { }
    public void setAdMultipleLoadedListener(Object listener) { }
    public boolean isAdReady() { return false; }
    public void show(Activity activity) { }

    public void load() {
        ATRewardVideoListener l = listener;
        if (l != null) ATSDK.answerNoAd("reward video request, placement " + placementId, () -> l.onRewardedVideoAdFailed(ATSDK.noAd()));
    }
}
