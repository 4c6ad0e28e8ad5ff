/*
 * Holds five nullable String fields for a user, each with a plain getter and setter that store and
 * return the value unchanged. Nothing ties userId to username or nickname; each may be null or set
 * independently.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class PublicUserInfo {

    @Nullable
    private String figureUrl;

    @Nullable
    private String nickname;

    /**
     * A free-form String rather than a fixed set of values, so any text the source supplies is
     * accepted.
     */
    @Nullable
    private String registerWay;

    @Nullable
    private String userId;

    @Nullable
    private String username;

    @Nullable
    public final String getFigureUrl() {
        return this.figureUrl;
    }

    @Nullable
    public final String getNickname() {
        return this.nickname;
    }

    @Nullable
    public final String getRegisterWay() {
        return this.registerWay;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    @Nullable
    public final String getUsername() {
        return this.username;
    }

    public final void setFigureUrl(@Nullable String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public final void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
    }

    public final void setRegisterWay(@Nullable String registerWay) {
        this.registerWay = registerWay;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    public final void setUsername(@Nullable String username) {
        this.username = username;
    }
}
