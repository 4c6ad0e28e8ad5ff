/* Stand-in for the Sigmob ads SDK's reward video: each load is answered on the main thread with "no ad". */
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) { this.request = request; }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) { this.listener = listener; }

    public void loadAd() {
        WindRewardVideoAdListener target = listener;
        if (target != null) WindAdError.postNoAd(() -> target.onRewardAdLoadError(WindAdError.NO_AD, request.getPlacementId()));
    }

    public boolean isReady() { return false; }
    public String getEcpm() { return ""; }
    public void show(Map<String, Object> options) { }
    public void sendWinNotificationWithInfo(Map<String, ?> info) { }
    public void sendLossNotificationWithInfo(Map<String, ?> info) { }
}
