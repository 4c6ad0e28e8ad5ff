/* Stand-in for the AnyThink (Taku) SDK's reward video: each load is answered with "no ad". */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATSDK;

public class ATRewardVideoAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) { }

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { }
    public void setAdDownloadListener(Object listener) { }
    public void setAdMultipleLoadedListener(Object listener) { }
    public boolean isAdReady() { return false; }
    public void show(Activity activity) { }

    public void load() {
        ATRewardVideoListener l = listener;
        if (l != null) ATSDK.answerNoAd(() -> l.onRewardedVideoAdFailed(ATSDK.noAd()));
    }
}
