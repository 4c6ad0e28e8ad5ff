/*
 * Holds display settings for a list of RecommendApp entries. The constructor sets the four Boolean
 * flags to FALSE, while apps, dimensionRatio and loopDuration start null. Setters store values
 * unchanged, including null, so a flag read after setDisplay(null) is null again.
 */
package galbedex.lib.entity;

import java.util.List;

import androidx.annotation.Nullable;

public final class RecommendAppConfig {

    @Nullable
    private List<RecommendApp> apps;

    @Nullable
    private Boolean clickable;

    @Nullable
    private Boolean closeable;

    /**
     * Kept as a String; nothing here parses it into numbers, so malformed text is accepted.
     */
    @Nullable
    private String dimensionRatio;

    @Nullable
    private Boolean display;

    /**
     * Boxed Integer with no default and no unit conversion; null until set.
     */
    @Nullable
    private Integer loopDuration;

    @Nullable
    private Boolean single;

    public RecommendAppConfig() {
        // All four flags get the one Boolean.FALSE reference; Boolean is immutable, and each
        // setter replaces only its own field, so the flags stay independent.
        Boolean defaultValue = Boolean.FALSE;
        this.display = defaultValue;
        this.single = defaultValue;
        this.clickable = defaultValue;
        this.closeable = defaultValue;
    }

    @Nullable
    public final List<RecommendApp> getApps() {
        return this.apps;
    }

    @Nullable
    public final Boolean getClickable() {
        return this.clickable;
    }

    @Nullable
    public final Boolean getCloseable() {
        return this.closeable;
    }

    @Nullable
    public final String getDimensionRatio() {
        return this.dimensionRatio;
    }

    @Nullable
    public final Boolean getDisplay() {
        return this.display;
    }

    @Nullable
    public final Integer getLoopDuration() {
        return this.loopDuration;
    }

    @Nullable
    public final Boolean getSingle() {
        return this.single;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getApps.
     */
    public final void setApps(@Nullable List<RecommendApp> apps) {
        this.apps = apps;
    }

    public final void setClickable(@Nullable Boolean clickable) {
        this.clickable = clickable;
    }

    public final void setCloseable(@Nullable Boolean closeable) {
        this.closeable = closeable;
    }

    public final void setDimensionRatio(@Nullable String dimensionRatio) {
        this.dimensionRatio = dimensionRatio;
    }

    public final void setDisplay(@Nullable Boolean display) {
        this.display = display;
    }

    public final void setLoopDuration(@Nullable Integer loopDuration) {
        this.loopDuration = loopDuration;
    }

    public final void setSingle(@Nullable Boolean single) {
        this.single = single;
    }
}
