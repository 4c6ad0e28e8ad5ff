/*
 * Holds per-kind ad settings as six nullable Integer durations and one nullable Boolean, with
 * getters and setters that store and return values unchanged. No field has a default or a range
 * check, so each value stays null until its setter runs, and zero or negative numbers pass through
 * as given.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class AdCtrl {

    /**
     * The Integer fields here are boxed, so a caller that unboxes one to int must test it for null
     * first, or unboxing throws NullPointerException.
     */
    @Nullable
    private Integer bannerShutDuration;

    /** 是否关闭首次展示 */
    @Nullable
    private Boolean disableSplashFirstTime;

    @Nullable
    private Integer instlShutDuration;

    @Nullable
    private Integer nativeShutDuration;

    @Nullable
    private Integer rewardShutDuration;

    @Nullable
    private Integer shakeShutDuration;

    @Nullable
    private Integer splashShutDuration;


    @Nullable
    public final Integer getBannerShutDuration() {
        return bannerShutDuration;
    }

    /**
     * This can be true, false, or null when the setting was never given, so a caller must decide
     * how null is treated before unboxing it.
     */
    @Nullable
    public final Boolean getDisableSplashFirstTime() {
        return disableSplashFirstTime;
    }

    @Nullable
    public final Integer getInstlShutDuration() {
        return instlShutDuration;
    }

    @Nullable
    public final Integer getNativeShutDuration() {
        return nativeShutDuration;
    }

    @Nullable
    public final Integer getRewardShutDuration() {
        return rewardShutDuration;
    }

    @Nullable
    public final Integer getShakeShutDuration() {
        return shakeShutDuration;
    }

    @Nullable
    public final Integer getSplashShutDuration() {
        return splashShutDuration;
    }

    /**
     * Setting one duration leaves the others untouched; there is no bulk setter and no reset back
     * to null other than passing null.
     */
    public final void setBannerShutDuration(@Nullable Integer bannerShutDuration) {
        this.bannerShutDuration = bannerShutDuration;
    }

    public final void setDisableSplashFirstTime(@Nullable Boolean disableSplashFirstTime) {
        this.disableSplashFirstTime = disableSplashFirstTime;
    }

    public final void setInstlShutDuration(@Nullable Integer instlShutDuration) {
        this.instlShutDuration = instlShutDuration;
    }

    public final void setNativeShutDuration(@Nullable Integer nativeShutDuration) {
        this.nativeShutDuration = nativeShutDuration;
    }

    public final void setRewardShutDuration(@Nullable Integer rewardShutDuration) {
        this.rewardShutDuration = rewardShutDuration;
    }

    public final void setShakeShutDuration(@Nullable Integer shakeShutDuration) {
        this.shakeShutDuration = shakeShutDuration;
    }

    public final void setSplashShutDuration(@Nullable Integer splashShutDuration) {
        this.splashShutDuration = splashShutDuration;
    }
}
