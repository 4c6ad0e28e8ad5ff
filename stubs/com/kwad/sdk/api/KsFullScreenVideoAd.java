/* Stand-in for the Kuaishou ads SDK's full-screen video (never handed out: every request answers "no ad"). */
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsFullScreenVideoAd {
    int getECPM();
    boolean isAdEnable();
    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);
    void setBidEcpm(long ecpm, long secondEcpm);
    void reportAdExposureFailed(int reason, AdExposureFailedReason info);
}
