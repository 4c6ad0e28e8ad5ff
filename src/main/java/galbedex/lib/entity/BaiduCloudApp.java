/*
 * Holds four nullable strings, an id, two keys and a type, with getters that return them and
 * setters that store them unchanged.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class BaiduCloudApp {

    @Nullable
    private String bdApiKey;

    @Nullable
    private String bdAppId;

    @Nullable
    private String bdSecretKey;

    /**
     * A free-form String; no set of allowed values is checked here, so an unknown or null type is
     * kept as given.
     */
    @Nullable
    private String type;


    @Nullable
    public final String getBdApiKey() {
        return bdApiKey;
    }

    @Nullable
    public final String getBdAppId() {
        return bdAppId;
    }

    @Nullable
    public final String getBdSecretKey() {
        return bdSecretKey;
    }

    @Nullable
    public final String getType() {
        return type;
    }

    public final void setBdApiKey(@Nullable String bdApiKey) {
        this.bdApiKey = bdApiKey;
    }

    public final void setBdAppId(@Nullable String bdAppId) {
        this.bdAppId = bdAppId;
    }

    public final void setBdSecretKey(@Nullable String bdSecretKey) {
        this.bdSecretKey = bdSecretKey;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }
}
