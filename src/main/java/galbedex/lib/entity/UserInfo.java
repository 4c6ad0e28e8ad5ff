package galbedex.lib.entity;

import t8.e_2;

public final class UserInfo {

    private long createTime;

    @e_2
    private String figureUrl;

    @e_2
    private Boolean hasPaid;

    @e_2
    private Boolean hasPassword;

    @e_2
    private String id;

    @e_2
    private String invitationCode;

    private long loginTime;

    @e_2
    private String nickname;

    @e_2
    private String roleId;

    @e_2
    private String roleName;

    @e_2
    private Integer swUid;

    @e_2
    private String username;

    @e_2
    private Long vipExpires;

    public final long getCreateTime() {
        return this.createTime;
    }

    @e_2
    public final String getFigureUrl() {
        return this.figureUrl;
    }

    @e_2
    public final Boolean getHasPaid() {
        return this.hasPaid;
    }

    @e_2
    public final Boolean getHasPassword() {
        return this.hasPassword;
    }

    @e_2
    public final String getId() {
        return this.id;
    }

    @e_2
    public final String getInvitationCode() {
        return this.invitationCode;
    }

    public final long getLoginTime() {
        return this.loginTime;
    }

    @e_2
    public final String getNickname() {
        return this.nickname;
    }

    @e_2
    public final String getRoleId() {
        return this.roleId;
    }

    @e_2
    public final String getRoleName() {
        return this.roleName;
    }

    @e_2
    public final Integer getSwUid() {
        return this.swUid;
    }

    @e_2
    public final String getUsername() {
        return this.username;
    }

    @e_2
    public final Long getVipExpires() {
        return this.vipExpires;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setFigureUrl(@e_2 String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public final void setHasPaid(@e_2 Boolean hasPaid) {
        this.hasPaid = hasPaid;
    }

    public final void setHasPassword(@e_2 Boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public final void setId(@e_2 String id) {
        this.id = id;
    }

    public final void setInvitationCode(@e_2 String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public final void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public final void setNickname(@e_2 String nickname) {
        this.nickname = nickname;
    }

    public final void setRoleId(@e_2 String roleId) {
        this.roleId = roleId;
    }

    public final void setRoleName(@e_2 String roleName) {
        this.roleName = roleName;
    }

    public final void setSwUid(@e_2 Integer swUid) {
        this.swUid = swUid;
    }

    public final void setUsername(@e_2 String username) {
        this.username = username;
    }

    public final void setVipExpires(@e_2 Long vipExpires) {
        this.vipExpires = vipExpires;
    }
}
