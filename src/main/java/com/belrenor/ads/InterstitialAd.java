/*
 * Interstitial variant of the base ad whose release also clears the held ad object.
 */
package com.belrenor.ads;

import android.content.Context;

import com.belrenor.environment.AdEnvironment;
import com.belrenor.session.AdSession;

public final class InterstitialAd extends BaseAd {
    /**
     * Volatile so that a write on one thread is seen by reads on others.
     */
    public volatile boolean loaded;

    public InterstitialAd(Context context, AdSession adSession, AdEnvironment adEnvironment) {
        super(context, adSession, adEnvironment);
    }

    @Override
    public final void release() {
        super.release();
        this.adObject = null;
    }
}
