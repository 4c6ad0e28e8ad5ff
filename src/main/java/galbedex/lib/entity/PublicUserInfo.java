package galbedex.lib.entity;

import annotation.Nullable2;

public final class PublicUserInfo {

    @Nullable2
    private String figureUrl;

    @Nullable2
    private String nickname;

    @Nullable2
    private String registerWay;

    @Nullable2
    private String userId;

    @Nullable2
    private String username;

    @Nullable2
    public final String getFigureUrl() {
        return this.figureUrl;
    }

    @Nullable2
    public final String getNickname() {
        return this.nickname;
    }

    @Nullable2
    public final String getRegisterWay() {
        return this.registerWay;
    }

    @Nullable2
    public final String getUserId() {
        return this.userId;
    }

    @Nullable2
    public final String getUsername() {
        return this.username;
    }

    public final void setFigureUrl(@Nullable2 String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public final void setNickname(@Nullable2 String nickname) {
        this.nickname = nickname;
    }

    public final void setRegisterWay(@Nullable2 String registerWay) {
        this.registerWay = registerWay;
    }

    public final void setUserId(@Nullable2 String userId) {
        this.userId = userId;
    }

    public final void setUsername(@Nullable2 String username) {
        this.username = username;
    }
}
