package galbedex.lib.entity;

import annotation.Nullable2;

/**
 * 应用推荐
 */
public final class RecommendApp {

    /**
     * 默认跳转地址
     */
    @Nullable2
    private String defaultDetailUrl;

    /**
     * 推荐应用跳转地址
     */
    @Nullable2
    private String detailUrl;

    /**
     * 资源图片地址
     */
    @Nullable2
    private String imageUrl;

    /**
     * 应用名
     */
    @Nullable2
    private String name;

    /**
     * 包名
     */
    @Nullable2
    private String packageName;
    @Nullable2
    private Integer sort = 0;
    @Nullable2
    private String title;

    @Nullable2
    public final String getDefaultDetailUrl() {
        return this.defaultDetailUrl;
    }

    @Nullable2
    public final String getDetailUrl() {
        return this.detailUrl;
    }

    @Nullable2
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable2
    public final String getName() {
        return this.name;
    }

    @Nullable2
    public final String getPackageName() {
        return this.packageName;
    }

    @Nullable2
    public final Integer getSort() {
        return this.sort;
    }

    @Nullable2
    public final String getTitle() {
        return this.title;
    }

    public final void setDefaultDetailUrl(@Nullable2 String defaultDetailUrl) {
        this.defaultDetailUrl = defaultDetailUrl;
    }

    public final void setDetailUrl(@Nullable2 String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public final void setImageUrl(@Nullable2 String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setName(@Nullable2 String name) {
        this.name = name;
    }

    public final void setPackageName(@Nullable2 String packageName) {
        this.packageName = packageName;
    }

    public final void setSort(@Nullable2 Integer sort) {
        this.sort = sort;
    }

    public final void setTitle(@Nullable2 String title) {
        this.title = title;
    }
}
