/*
 * Carries the same mask, mute and orientation settings and the same 10000 millisecond timeout as
 * the full-video option, but binds the listener type to RewardAdListener.
 */
package org.nordaren.quaterex.option;

import androidx.annotation.Nullable;

import org.nordaren.quaterex.LoadingMask;
import org.nordaren.quaterex.RewardAdListener;

/**
 * These fields are declared again here rather than inherited from FullVideoAdOption, so a change
 * to one class does not reach the other.
 */
public final class RewardAdOption extends AdOption<RewardAdListener> {
    @Nullable
    private LoadingMask loadingMask;
    private boolean muted;
    private boolean vertical = true;

    public RewardAdOption() {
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
