package galbedex.lib.entity;

import annotations.Nullable2;

public final class BaiduCloudApp {

    @Nullable2
    private String bdApiKey;

    @Nullable2
    private String bdAppId;

    @Nullable2
    private String bdSecretKey;

    @Nullable2
    private String type;


    @Nullable2
    public final String getBdApiKey() {
        return bdApiKey;
    }

    @Nullable2
    public final String getBdAppId() {
        return bdAppId;
    }

    @Nullable2
    public final String getBdSecretKey() {
        return bdSecretKey;
    }

    @Nullable2
    public final String getType() {
        return type;
    }

    public final void setBdApiKey(@Nullable2 String bdApiKey) {
        this.bdApiKey = bdApiKey;
    }

    public final void setBdAppId(@Nullable2 String bdAppId) {
        this.bdAppId = bdAppId;
    }

    public final void setBdSecretKey(@Nullable2 String bdSecretKey) {
        this.bdSecretKey = bdSecretKey;
    }

    public final void setType(@Nullable2 String type) {
        this.type = type;
    }
}
