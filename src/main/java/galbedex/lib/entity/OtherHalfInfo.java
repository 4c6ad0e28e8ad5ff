package galbedex.lib.entity;

import annotation.Nullable2;

public final class OtherHalfInfo {

    @Nullable2
    private Integer coupleId;

    @Nullable2
    private String id;

    @Nullable2
    private RealtimeLocation location;

    @Nullable2
    private String nickname;

    @Nullable2
    private String username;

    @Nullable2
    private Long vipExpires;

    @Nullable2
    public final Integer getCoupleId() {
        return this.coupleId;
    }

    @Nullable2
    public final String getId() {
        return this.id;
    }

    @Nullable2
    public final RealtimeLocation getLocation() {
        return this.location;
    }

    @Nullable2
    public final String getNickname() {
        return this.nickname;
    }

    @Nullable2
    public final String getUsername() {
        return this.username;
    }

    @Nullable2
    public final Long getVipExpires() {
        return this.vipExpires;
    }

    public final void setCoupleId(@Nullable2 Integer coupleId) {
        this.coupleId = coupleId;
    }

    public final void setId(@Nullable2 String id) {
        this.id = id;
    }

    public final void setLocation(@Nullable2 RealtimeLocation location) {
        this.location = location;
    }

    public final void setNickname(@Nullable2 String nickname) {
        this.nickname = nickname;
    }

    public final void setUsername(@Nullable2 String username) {
        this.username = username;
    }

    public final void setVipExpires(@Nullable2 Long vipExpires) {
        this.vipExpires = vipExpires;
    }
}
