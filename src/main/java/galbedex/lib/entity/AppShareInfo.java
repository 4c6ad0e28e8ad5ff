package galbedex.lib.entity;

import annotations.Nullable2;

public final class AppShareInfo {

    @Nullable2
    private String appId;

    @Nullable2
    private String description;

    @Nullable2
    private String name;

    @Nullable2
    private String url;

    @Nullable2
    private String wxAppId;


    @Nullable2
    public final String getAppId() {
        return appId;
    }

    @Nullable2
    public final String getDescription() {
        return description;
    }

    @Nullable2
    public final String getName() {
        return name;
    }

    @Nullable2
    public final String getUrl() {
        return url;
    }

    @Nullable2
    public final String getWxAppId() {
        return wxAppId;
    }

    public final void setAppId(@Nullable2 String appId) {
        this.appId = appId;
    }

    public final void setDescription(@Nullable2 String description) {
        this.description = description;
    }

    public final void setName(@Nullable2 String name) {
        this.name = name;
    }

    public final void setUrl(@Nullable2 String url) {
        this.url = url;
    }

    public final void setWxAppId(@Nullable2 String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
