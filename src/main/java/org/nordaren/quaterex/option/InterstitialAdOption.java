package org.nordaren.quaterex.option;

import org.nordaren.quaterex.AdListener;

/**
 * Interstitial settings; 5000 ms load timeout, portrait and unmuted by default.
 */
public final class InterstitialAdOption extends AdOption<AdListener> {
    private boolean muted;
    private boolean vertical = true;

    public InterstitialAdOption() {
        super(5000L);
    }

    public final boolean getMuted() {
        return this.muted;
    }

    public final boolean getVertical() {
        return this.vertical;
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
