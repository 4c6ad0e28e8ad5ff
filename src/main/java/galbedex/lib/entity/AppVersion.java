package galbedex.lib.entity;

import annotations.Nullable2;

public final class AppVersion {

    @Nullable2
    private String updateTime;

    @Nullable2
    private Integer versionCode;

    @Nullable2
    private String versionName;


    @Nullable2
    public final String getUpdateTime() {
        return updateTime;
    }

    @Nullable2
    public final Integer getVersionCode() {
        return versionCode;
    }

    @Nullable2
    public final String getVersionName() {
        return versionName;
    }

    public final void setUpdateTime(@Nullable2 String updateTime) {
        this.updateTime = updateTime;
    }

    public final void setVersionCode(@Nullable2 Integer versionCode) {
        this.versionCode = versionCode;
    }

    public final void setVersionName(@Nullable2 String versionName) {
        this.versionName = versionName;
    }
}
