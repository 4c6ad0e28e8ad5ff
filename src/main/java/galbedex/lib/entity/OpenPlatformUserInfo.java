package galbedex.lib.entity;

import annotation.Nullable2;

public class OpenPlatformUserInfo {

    @Nullable2
    private String address;

    @Nullable2
    private String channel;

    @Nullable2
    private String city;

    @Nullable2
    private String figureUrl;

    @Nullable2
    private Boolean isCharge;

    @Nullable2
    private String nickname;

    @Nullable2
    private String province;

    @Nullable2
    private Integer sex;

    @Nullable2
    private String username;

    @Nullable2
    public final String getAddress() {
        return this.address;
    }

    @Nullable2
    public final String getChannel() {
        return this.channel;
    }

    @Nullable2
    public final String getCity() {
        return this.city;
    }

    @Nullable2
    public final String getFigureUrl() {
        return this.figureUrl;
    }

    @Nullable2
    public final String getNickname() {
        return this.nickname;
    }

    @Nullable2
    public final String getProvince() {
        return this.province;
    }

    @Nullable2
    public final Integer getSex() {
        return this.sex;
    }

    @Nullable2
    public final String getUsername() {
        return this.username;
    }

    @Nullable2
    public final Boolean isCharge() {
        return this.isCharge;
    }

    public final void setAddress(@Nullable2 String address) {
        this.address = address;
    }

    public final void setChannel(@Nullable2 String channel) {
        this.channel = channel;
    }

    public final void setCharge(@Nullable2 Boolean isCharge) {
        this.isCharge = isCharge;
    }

    public final void setCity(@Nullable2 String city) {
        this.city = city;
    }

    public final void setFigureUrl(@Nullable2 String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public final void setNickname(@Nullable2 String nickname) {
        this.nickname = nickname;
    }

    public final void setProvince(@Nullable2 String province) {
        this.province = province;
    }

    public final void setSex(@Nullable2 Integer sex) {
        this.sex = sex;
    }

    public final void setUsername(@Nullable2 String username) {
        this.username = username;
    }
}
