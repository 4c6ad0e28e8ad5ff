package galbedex.lib.entity;

import annotation.Nullable2;

public final class MobTechApp {

    @Nullable2
    private String appKey;
    @Nullable2
    private String appSecret;
    @Nullable2
    private String tempCode;

    @Nullable2
    public final String getAppKey() {
        return this.appKey;
    }

    @Nullable2
    public final String getAppSecret() {
        return this.appSecret;
    }

    @Nullable2
    public final String getTempCode() {
        return this.tempCode;
    }

    public final void setAppKey(@Nullable2 String appKey) {
        this.appKey = appKey;
    }

    public final void setAppSecret(@Nullable2 String appSecret) {
        this.appSecret = appSecret;
    }

    public final void setTempCode(@Nullable2 String tempCode) {
        this.tempCode = tempCode;
    }
}
