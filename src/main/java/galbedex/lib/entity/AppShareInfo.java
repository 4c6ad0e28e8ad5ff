/*
 * Holds five nullable strings describing what to share and under which ids: a name, description
 * and url plus appId and wxAppId. Each getter returns the stored value and each setter replaces it
 * with no checks, so any of the five may be null or empty when read.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class AppShareInfo {

    @Nullable
    private String appId;

    @Nullable
    private String description;

    @Nullable
    private String name;

    /**
     * No URL check is done; the value is stored exactly as given.
     */
    @Nullable
    private String url;

    @Nullable
    private String wxAppId;


    @Nullable
    public final String getAppId() {
        return appId;
    }

    @Nullable
    public final String getDescription() {
        return description;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getUrl() {
        return url;
    }

    @Nullable
    public final String getWxAppId() {
        return wxAppId;
    }

    public final void setAppId(@Nullable String appId) {
        this.appId = appId;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    public final void setWxAppId(@Nullable String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
