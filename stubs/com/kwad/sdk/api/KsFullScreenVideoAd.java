/* Stand-in for the Kuaishou ads SDK's full-screen video (never handed out: every request answers "no ad"). */
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsFullScreenVideoAd {
    int getECPM();
    boolean isAdEnable();
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);
    void setBidEcpm(long ecpm, long secondEcpm);
    void reportAdExposureFailed(int reason, AdExposureFailedReason info);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedVideo();
    }
}
