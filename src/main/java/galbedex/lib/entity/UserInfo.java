/*
 * Holds one user's account record: identifiers, names, role, invitation code, payment and password
 * flags, a VIP expiry and two timestamps. createTime and loginTime are primitive longs that
 * default to 0, while every other field is a nullable reference that starts null. Getters and
 * setters are direct field accesses with no checks.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class UserInfo {

    /**
     * Because createTime is a primitive long, an unset value reads as 0 rather than null, and
     * callers cannot tell a missing time from a zero one.
     */
    private long createTime;

    @Nullable
    private String figureUrl;

    /**
     * hasPaid and hasPassword are boxed Booleans; null means not supplied and differs from false,
     * so unbox them only after a null check.
     */
    @Nullable
    private Boolean hasPaid;

    @Nullable
    private Boolean hasPassword;

    @Nullable
    private String id;

    @Nullable
    private String invitationCode;

    private long loginTime;

    @Nullable
    private String nickname;

    @Nullable
    private String roleId;

    @Nullable
    private String roleName;

    /**
     * swUid is stored as an Integer while id is a String, and this class keeps no relation between
     * the two.
     */
    @Nullable
    private Integer swUid;

    @Nullable
    private String username;

    /**
     * Unlike the two primitive timestamps, vipExpires is a nullable Long. Nothing here compares it
     * with the current time, so the caller must handle both the expiry check and null.
     */
    @Nullable
    private Long vipExpires;

    public final long getCreateTime() {
        return this.createTime;
    }

    @Nullable
    public final String getFigureUrl() {
        return this.figureUrl;
    }

    @Nullable
    public final Boolean getHasPaid() {
        return this.hasPaid;
    }

    @Nullable
    public final Boolean getHasPassword() {
        return this.hasPassword;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getInvitationCode() {
        return this.invitationCode;
    }

    public final long getLoginTime() {
        return this.loginTime;
    }

    @Nullable
    public final String getNickname() {
        return this.nickname;
    }

    @Nullable
    public final String getRoleId() {
        return this.roleId;
    }

    @Nullable
    public final String getRoleName() {
        return this.roleName;
    }

    @Nullable
    public final Integer getSwUid() {
        return this.swUid;
    }

    @Nullable
    public final String getUsername() {
        return this.username;
    }

    @Nullable
    public final Long getVipExpires() {
        return this.vipExpires;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setFigureUrl(@Nullable String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public final void setHasPaid(@Nullable Boolean hasPaid) {
        this.hasPaid = hasPaid;
    }

    public final void setHasPassword(@Nullable Boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setInvitationCode(@Nullable String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public final void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public final void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
    }

    public final void setRoleId(@Nullable String roleId) {
        this.roleId = roleId;
    }

    public final void setRoleName(@Nullable String roleName) {
        this.roleName = roleName;
    }

    public final void setSwUid(@Nullable Integer swUid) {
        this.swUid = swUid;
    }

    public final void setUsername(@Nullable String username) {
        this.username = username;
    }

    public final void setVipExpires(@Nullable Long vipExpires) {
        this.vipExpires = vipExpires;
    }
}
