/*
 * Holds three nullable strings, appKey, appSecret and tempCode, each read and written through a
 * plain getter and setter with no checks. Any of them may be null until its setter runs.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class MobTechApp {

    /**
     * Starts null, and only setAppKey changes it.
     */
    @Nullable
    private String appKey;
    @Nullable
    private String appSecret;
    @Nullable
    private String tempCode;

    @Nullable
    public final String getAppKey() {
        return this.appKey;
    }

    @Nullable
    public final String getAppSecret() {
        return this.appSecret;
    }

    @Nullable
    public final String getTempCode() {
        return this.tempCode;
    }

    public final void setAppKey(@Nullable String appKey) {
        this.appKey = appKey;
    }

    public final void setAppSecret(@Nullable String appSecret) {
        this.appSecret = appSecret;
    }

    public final void setTempCode(@Nullable String tempCode) {
        this.tempCode = tempCode;
    }
}
