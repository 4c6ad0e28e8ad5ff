/*
 * Adds banner-only settings to the shared option fields and sets the load timeout to 5000
 * milliseconds.
 */
package org.nordaren.quaterex.option;

import androidx.annotation.Nullable;

import org.nordaren.quaterex.AdListener;

public final class BannerAdOption extends AdOption<AdListener> {
    @Nullable
    private Integer loopInterval = 30000;
    private int width;

    public BannerAdOption() {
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
