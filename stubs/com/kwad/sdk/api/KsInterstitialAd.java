/* Stand-in for the Kuaishou ads SDK's interstitial (never handed out: every request answers "no ad"). */
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsInterstitialAd {
    int getECPM();
    boolean isAdEnable();
    void setAdInteractionListener(AdInteractionListener listener);
    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);
    void setBidEcpm(long ecpm, long secondEcpm);
    void reportAdExposureFailed(int reason, AdExposureFailedReason info);

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }
}
