/* Stand-in for the Kuaishou ads SDK's splash ad (never handed out: every request answers "no ad"). */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsSplashScreenAd {
    int getECPM();
    boolean isAdEnable();
    View getView(Context context, SplashScreenAdInteractionListener listener);
    void setBidEcpm(long ecpm, long secondEcpm);
    void reportAdExposureFailed(int reason, AdExposureFailedReason info);

    interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowEnd();
        void onAdShowError(int code, String msg);
        void onAdShowStart();
        void onDownloadTipsDialogCancel();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogShow();
        void onSkippedAd();
    }
}
