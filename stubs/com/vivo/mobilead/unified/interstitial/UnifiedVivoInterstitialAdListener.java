/* Stand-in for the vivo ads SDK's interstitial events. */
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
    void onAdReady();
    void onAdFailed(VivoAdError error);
    void onAdShow();
    void onAdClick();
    void onAdClose();
}
