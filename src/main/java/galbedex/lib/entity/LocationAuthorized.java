/*
 * Describes one authorized-location entry with user identity, display data, a time and an expiry
 * value, all nullable and set without checks.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class LocationAuthorized {

    /**
     * figureUrl is a plain string; no URL parsing happens here.
     */
    @Nullable
    private String figureUrl;

    /**
     * The Integer id is separate from the string userId and username; nothing here keeps them
     * consistent.
     */
    @Nullable
    private Integer id;

    @Nullable
    private String nickname;

    /**
     * time and vipExpires are boxed Longs that are null when unset, and unboxing them for
     * comparison throws NullPointerException on null.
     */
    @Nullable
    private Long time;

    @Nullable
    private String userId;

    @Nullable
    private String username;

    @Nullable
    private Long vipExpires;

    @Nullable
    public final String getFigureUrl() {
        return this.figureUrl;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final String getNickname() {
        return this.nickname;
    }

    @Nullable
    public final Long getTime() {
        return this.time;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    @Nullable
    public final String getUsername() {
        return this.username;
    }

    @Nullable
    public final Long getVipExpires() {
        return this.vipExpires;
    }

    public final void setFigureUrl(@Nullable String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    public final void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
    }

    public final void setTime(@Nullable Long time) {
        this.time = time;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    public final void setUsername(@Nullable String username) {
        this.username = username;
    }

    public final void setVipExpires(@Nullable Long vipExpires) {
        this.vipExpires = vipExpires;
    }
}
