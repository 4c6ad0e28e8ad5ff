/*
 * Carries a user profile as nine nullable fields behind plain getters and setters that store
 * whatever they receive without validation. Every field starts null, so readers must handle
 * absence for each one, including the boxed Boolean and Integer values. The class is not final, so
 * it can be subclassed, but every accessor is final and cannot be overridden.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public class OpenPlatformUserInfo {

    @Nullable
    private String address;

    @Nullable
    private String channel;

    @Nullable
    private String city;

    @Nullable
    private String figureUrl;

    /**
     * Boxed so that an unknown value stays null; unboxing a null value into a boolean throws
     * NullPointerException.
     */
    @Nullable
    private Boolean isCharge;

    @Nullable
    private String nickname;

    @Nullable
    private String province;

    /**
     * Kept as a raw Integer; this class gives no mapping from its numbers to meanings.
     */
    @Nullable
    private Integer sex;

    @Nullable
    private String username;

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    @Nullable
    public final String getChannel() {
        return this.channel;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getFigureUrl() {
        return this.figureUrl;
    }

    @Nullable
    public final String getNickname() {
        return this.nickname;
    }

    @Nullable
    public final String getProvince() {
        return this.province;
    }

    @Nullable
    public final Integer getSex() {
        return this.sex;
    }

    @Nullable
    public final String getUsername() {
        return this.username;
    }

    /**
     * The getter is isCharge and the setter is setCharge, so this pair does not follow the
     * getX/setX naming used by the other fields.
     */
    @Nullable
    public final Boolean isCharge() {
        return this.isCharge;
    }

    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    public final void setChannel(@Nullable String channel) {
        this.channel = channel;
    }

    public final void setCharge(@Nullable Boolean isCharge) {
        this.isCharge = isCharge;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setFigureUrl(@Nullable String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public final void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
    }

    public final void setProvince(@Nullable String province) {
        this.province = province;
    }

    public final void setSex(@Nullable Integer sex) {
        this.sex = sex;
    }

    public final void setUsername(@Nullable String username) {
        this.username = username;
    }
}
