/*
 * Holds one version record: a numeric versionCode beside a text versionName and a text updateTime,
 * each nullable and stored as given.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class AppVersion {

    @Nullable
    private String updateTime;

    /**
     * Boxed Integer, so null must be checked before comparing codes numerically; nothing keeps it
     * in step with versionName.
     */
    @Nullable
    private Integer versionCode;

    @Nullable
    private String versionName;


    @Nullable
    public final String getUpdateTime() {
        return updateTime;
    }

    @Nullable
    public final Integer getVersionCode() {
        return versionCode;
    }

    @Nullable
    public final String getVersionName() {
        return versionName;
    }

    public final void setUpdateTime(@Nullable String updateTime) {
        this.updateTime = updateTime;
    }

    public final void setVersionCode(@Nullable Integer versionCode) {
        this.versionCode = versionCode;
    }

    public final void setVersionName(@Nullable String versionName) {
        this.versionName = versionName;
    }
}
