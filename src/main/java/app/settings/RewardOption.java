/*
 * Reward ad request options, the only ones here whose callback is a RewardCallback. They have a
 * 10000 ms timeout, an optional loading mask, a mute switch starting false and a vertical flag
 * starting true.
 */
package app.settings;

import androidx.annotation.Nullable;
import app.quaterex.Dismissible;
import app.quaterex.RewardCallback;

public final class RewardOption extends AdRequestOption<RewardCallback> {
    /**
     * Null unless a caller sets it; nothing in this class dismisses it.
     */
    @Nullable public Dismissible loadingMask;
    public boolean muted;
    public boolean vertical;

    public RewardOption() {
        super(10000L);
        this.vertical = true;
    }

    @Nullable
    public final Dismissible getLoadingMask() {
        return this.loadingMask;
    }

    public final boolean isMuted() {
        return this.muted;
    }

    public final boolean isVertical() {
        return this.vertical;
    }

    public final void setLoadingMask(@Nullable Dismissible loadingMask) {
        this.loadingMask = loadingMask;
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
