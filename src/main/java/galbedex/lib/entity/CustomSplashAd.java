/*
 * Carries the settings for one custom splash ad as nullable fields with plain accessors. Only
 * isVideo has a SerializedName, which fixes its JSON key.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class CustomSplashAd {

    /**
     * There are two link fields, detailUrl and defaultDetailUrl; callers choose between them.
     */
    @Nullable
    private String defaultDetailUrl;

    @Nullable
    private String detailUrl;

    @Nullable
    private Boolean enabled;

    /**
     * The annotation keeps the key as isVideo even if the Gson instance applies a field naming
     * policy. The accessors are isVideo() and setVideo(), not the usual get/set pair.
     */
    @SerializedName("isVideo")
    @Nullable
    private Boolean isVideo;

    /**
     * mediaType is a raw Integer with no constants here giving its values meaning, and it is
     * stored separately from isVideo.
     */
    @Nullable
    private Integer mediaType;

    @Nullable
    private String pkgName;

    @Nullable
    private String url;

    @Nullable
    public final String getDefaultDetailUrl() {
        return defaultDetailUrl;
    }

    @Nullable
    public final String getDetailUrl() {
        return detailUrl;
    }

    @Nullable
    public final Boolean getEnabled() {
        return enabled;
    }

    @Nullable
    public final Integer getMediaType() {
        return mediaType;
    }

    @Nullable
    public final String getPkgName() {
        return pkgName;
    }

    @Nullable
    public final String getUrl() {
        return url;
    }

    @Nullable
    public final Boolean isVideo() {
        return isVideo;
    }

    public final void setDefaultDetailUrl(@Nullable String defaultDetailUrl) {
        this.defaultDetailUrl = defaultDetailUrl;
    }

    public final void setDetailUrl(@Nullable String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public final void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
    }

    public final void setMediaType(@Nullable Integer mediaType) {
        this.mediaType = mediaType;
    }

    public final void setPkgName(@Nullable String pkgName) {
        this.pkgName = pkgName;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    public final void setVideo(@Nullable Boolean isVideo) {
        this.isVideo = isVideo;
    }
}
