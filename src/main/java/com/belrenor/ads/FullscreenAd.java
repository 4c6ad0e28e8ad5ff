/*
 * Fullscreen ad whose visible flag is passed to the renderer by ExtrasRunnable. Its release adds
 * nothing to the base cleanup.
 */
package com.belrenor.ads;

import android.content.Context;

import com.belrenor.environment.AdEnvironment;
import com.belrenor.session.AdSession;

public final class FullscreenAd extends BaseAd {
    public boolean visible;

    public FullscreenAd(Context context, AdSession adSession, AdEnvironment adEnvironment) {
        super(context, adSession, adEnvironment);
    }

    @Override
    public final void release() {
        super.release();
    }

    @Override
    public final void setListener(AdListener adListener) {
        this.listener = adListener;
    }
}
