/*
 * Turns taps on an SDK splash view into click code 3, but only when the placement settings exist
 * and endMode is 0.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.admodel.AdSettings;
import com.belrenor.sdk.basead.ui.BaseSdkSplashATView;

public final class SdkSplashClickListener implements View.OnClickListener {
    public final BaseSdkSplashATView splashView;

    public SdkSplashClickListener(BaseSdkSplashATView splashView) {
        this.splashView = splashView;
    }

    @Override
    public final void onClick(View v) {
        AdSettings settings = splashView.adPlacement.appId;
        // Any other endMode, or missing settings, makes the tap do nothing.
        if (settings != null && settings.endMode == 0) {
            splashView.handleClick(1, 3);
        }
    }
}
