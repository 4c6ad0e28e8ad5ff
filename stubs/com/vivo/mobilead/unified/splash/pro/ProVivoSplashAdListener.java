/* Stand-in for the vivo ads SDK's splash load events. */
package com.vivo.mobilead.unified.splash.pro;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface ProVivoSplashAdListener {
    void onAdFailed(VivoAdError error);
    void onAdLoadSuccess(VSplashAd ad);
}
