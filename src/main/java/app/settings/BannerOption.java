/*
 * Banner options on top of the base request options, with a 5000 ms timeout and a width that
 * starts at 0.
 */
package app.settings;

import androidx.annotation.Nullable;
import app.quaterex.AdCallback;

public final class BannerOption extends AdRequestOption<AdCallback> {
    /**
     * Boxed so callers can clear it to null; it starts at 30000.
     */
    @Nullable public Integer loopInterval = 30000;

    public int width;

    public BannerOption() {
        super(5000L);
    }

    @Nullable
    public final Integer getLoopInterval() {
        return this.loopInterval;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setLoopInterval(@Nullable Integer loopInterval) {
        this.loopInterval = loopInterval;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
