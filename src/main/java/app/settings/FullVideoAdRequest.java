/*
 * Full-screen video request options, with a 10000 ms timeout. They add an optional loading mask, a
 * mute switch and an orientation flag that starts true while muted starts false.
 */
package app.settings;

import androidx.annotation.Nullable;
import app.quaterex.AdCallback;
import app.quaterex.Dismissible;

public final class FullVideoAdRequest extends AdRequestOption<AdCallback> {
    /**
     * Null unless a caller sets it; nothing in this class dismisses it.
     */
    @Nullable public Dismissible loadingMask;

    public boolean muted;

    public boolean vertical;

    public FullVideoAdRequest() {
        // Twice the 5000 ms default used by banner and interstitial requests.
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
