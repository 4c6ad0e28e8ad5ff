package galbedex.lib.entity;

import java.util.List;

import annotation.Nullable2;

public final class RecommendAppConfig {

    @Nullable2
    private List<RecommendApp> apps;

    @Nullable2
    private Boolean clickable;

    @Nullable2
    private Boolean closeable;

    @Nullable2
    private String dimensionRatio;

    @Nullable2
    private Boolean display;

    @Nullable2
    private Integer loopDuration;

    @Nullable2
    private Boolean single;

    public RecommendAppConfig() {
        Boolean defaultValue = Boolean.FALSE;
        this.display = defaultValue;
        this.single = defaultValue;
        this.clickable = defaultValue;
        this.closeable = defaultValue;
    }

    @Nullable2
    public final List<RecommendApp> getApps() {
        return this.apps;
    }

    @Nullable2
    public final Boolean getClickable() {
        return this.clickable;
    }

    @Nullable2
    public final Boolean getCloseable() {
        return this.closeable;
    }

    @Nullable2
    public final String getDimensionRatio() {
        return this.dimensionRatio;
    }

    @Nullable2
    public final Boolean getDisplay() {
        return this.display;
    }

    @Nullable2
    public final Integer getLoopDuration() {
        return this.loopDuration;
    }

    @Nullable2
    public final Boolean getSingle() {
        return this.single;
    }

    public final void setApps(@Nullable2 List<RecommendApp> apps) {
        this.apps = apps;
    }

    public final void setClickable(@Nullable2 Boolean clickable) {
        this.clickable = clickable;
    }

    public final void setCloseable(@Nullable2 Boolean closeable) {
        this.closeable = closeable;
    }

    public final void setDimensionRatio(@Nullable2 String dimensionRatio) {
        this.dimensionRatio = dimensionRatio;
    }

    public final void setDisplay(@Nullable2 Boolean display) {
        this.display = display;
    }

    public final void setLoopDuration(@Nullable2 Integer loopDuration) {
        this.loopDuration = loopDuration;
    }

    public final void setSingle(@Nullable2 Boolean single) {
        this.single = single;
    }
}
