/* Stand-in for the vivo ads SDK's splash request: each load is answered with "no ad". */
package com.vivo.mobilead.unified.splash.pro;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.NoAd;

public class ProVivoSplashAd {
    private final ProVivoSplashAdListener listener;

    public ProVivoSplashAd(Activity activity, ProVivoSplashAdListener listener, AdParams params) {
        this.listener = listener;
    }

    public void loadAd() { NoAd.post(listener::onAdFailed); }
    public void destroy() { }
}
