/* Stand-in for the Sigmob ads SDK's native-ad loader (not served): each load is answered on the main thread with "no ad". */
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;

import java.util.List;
import java.util.Map;

public class WindNativeUnifiedAd {
    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) { this.request = request; }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) { this.listener = listener; }

    public void loadAd(int count) {
        WindNativeAdLoadListener target = listener;
        if (target != null) WindAdError.postNoAd(() -> target.onAdError(WindAdError.NO_AD, request.getPlacementId()));
    }

    public void sendWinNotificationWithInfo(Map<String, ?> info) { }
    public void sendLossNotificationWithInfo(Map<String, ?> info) { }
    public void destroy() { }

    public interface WindNativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> ads, String placementId);
        void onAdError(WindAdError error, String placementId);
    }
}
