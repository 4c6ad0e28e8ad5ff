package galbedex.lib.entity;

import annotations.Nullable2;

public final class AdCtrl {

    @Nullable2
    private Integer bannerShutDuration;

    /** 是否关闭首次展示 */
    @Nullable2
    private Boolean disableSplashFirstTime;

    @Nullable2
    private Integer instlShutDuration;

    @Nullable2
    private Integer nativeShutDuration;

    @Nullable2
    private Integer rewardShutDuration;

    @Nullable2
    private Integer shakeShutDuration;

    @Nullable2
    private Integer splashShutDuration;


    @Nullable2
    public final Integer getBannerShutDuration() {
        return bannerShutDuration;
    }

    @Nullable2
    public final Boolean getDisableSplashFirstTime() {
        return disableSplashFirstTime;
    }

    @Nullable2
    public final Integer getInstlShutDuration() {
        return instlShutDuration;
    }

    @Nullable2
    public final Integer getNativeShutDuration() {
        return nativeShutDuration;
    }

    @Nullable2
    public final Integer getRewardShutDuration() {
        return rewardShutDuration;
    }

    @Nullable2
    public final Integer getShakeShutDuration() {
        return shakeShutDuration;
    }

    @Nullable2
    public final Integer getSplashShutDuration() {
        return splashShutDuration;
    }

    public final void setBannerShutDuration(@Nullable2 Integer bannerShutDuration) {
        this.bannerShutDuration = bannerShutDuration;
    }

    public final void setDisableSplashFirstTime(@Nullable2 Boolean disableSplashFirstTime) {
        this.disableSplashFirstTime = disableSplashFirstTime;
    }

    public final void setInstlShutDuration(@Nullable2 Integer instlShutDuration) {
        this.instlShutDuration = instlShutDuration;
    }

    public final void setNativeShutDuration(@Nullable2 Integer nativeShutDuration) {
        this.nativeShutDuration = nativeShutDuration;
    }

    public final void setRewardShutDuration(@Nullable2 Integer rewardShutDuration) {
        this.rewardShutDuration = rewardShutDuration;
    }

    public final void setShakeShutDuration(@Nullable2 Integer shakeShutDuration) {
        this.shakeShutDuration = shakeShutDuration;
    }

    public final void setSplashShutDuration(@Nullable2 Integer splashShutDuration) {
        this.splashShutDuration = splashShutDuration;
    }
}
