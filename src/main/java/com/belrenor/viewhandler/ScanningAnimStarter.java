/*
 * Runnable that starts the scanning animation on an ad's CTA button, passing closeMode from the
 * ad's settings.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdSettings;
import com.belrenor.sdk.basead.ui.BaseATView;
import com.belrenor.sdk.basead.ui.ScanningAnimButton;

public final class ScanningAnimStarter implements Runnable {
    public final BaseATView adView;
    public final AdItem adInfo;

    public ScanningAnimStarter(BaseATView adView, AdItem adInfo) {
        this.adView = adView;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        View n = adView.ctaView;
        // Nothing happens when the CTA is not a ScanningAnimButton or the ad has no settings, so
        // the task can be posted for any ad view.
        if (n instanceof ScanningAnimButton) {
            AdItem item = adInfo;
            AdSettings settings = item.settings;
            if (settings != null) {
                ((ScanningAnimButton) n).startAnimation(settings.closeMode);
            }
        }
    }
}
