/*
 * Adds full-video settings (a loading mask, a mute flag and an orientation flag) to the shared
 * option fields, with a 10000 millisecond load timeout, twice the banner's default.
 */
package org.nordaren.quaterex.option;

import androidx.annotation.Nullable;

import org.nordaren.quaterex.AdListener;
import org.nordaren.quaterex.LoadingMask;

public final class FullVideoAdOption extends AdOption<AdListener> {
    @Nullable
    private LoadingMask loadingMask;
    private boolean muted;
    /**
     * Starts true, while muted starts false and the mask stays null until set.
     */
    private boolean vertical = true;

    public FullVideoAdOption() {
        super(10000L);
    }

    @Nullable
    public final LoadingMask getLoadingMask() {
        return this.loadingMask;
    }

    public final boolean getMuted() {
        return this.muted;
    }

    public final boolean getVertical() {
        return this.vertical;
    }

    public final void setLoadingMask(@Nullable LoadingMask loadingMask) {
        this.loadingMask = loadingMask;
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
