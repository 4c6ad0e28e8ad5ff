/*
 * Holds one recommended-app entry as seven nullable fields with plain getters and setters. Only
 * sort has a default, 0; the other fields stay null until set. detailUrl and defaultDetailUrl are
 * kept separately, and no fallback between them is chosen here, so callers pick which one to use.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

/**
 * 应用推荐
 */
public final class RecommendApp {

    /**
     * 默认跳转地址
     */
    @Nullable
    private String defaultDetailUrl;

    /**
     * 推荐应用跳转地址
     */
    @Nullable
    private String detailUrl;

    /**
     * 资源图片地址
     */
    @Nullable
    private String imageUrl;

    /**
     * 应用名
     */
    @Nullable
    private String name;

    /**
     * 包名
     */
    @Nullable
    private String packageName;
    /**
     * Defaults to 0, but setSort accepts null, so callers that sort by it must still handle null
     * before unboxing.
     */
    @Nullable
    private Integer sort = 0;
    /**
     * Separate from name; neither is filled from the other.
     */
    @Nullable
    private String title;

    @Nullable
    public final String getDefaultDetailUrl() {
        return this.defaultDetailUrl;
    }

    @Nullable
    public final String getDetailUrl() {
        return this.detailUrl;
    }

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    @Nullable
    public final Integer getSort() {
        return this.sort;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setDefaultDetailUrl(@Nullable String defaultDetailUrl) {
        this.defaultDetailUrl = defaultDetailUrl;
    }

    public final void setDetailUrl(@Nullable String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public final void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setPackageName(@Nullable String packageName) {
        this.packageName = packageName;
    }

    /**
     * Stores null as given, replacing the 0 default.
     */
    public final void setSort(@Nullable Integer sort) {
        this.sort = sort;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
