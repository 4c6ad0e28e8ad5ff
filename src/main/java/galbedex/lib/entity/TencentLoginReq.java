package galbedex.lib.entity;

import t8.e_2;

public final class TencentLoginReq extends OpenPlatformUserInfo {

    @e_2
    private String clientId;

    @e_2
    private String openId;

    @e_2
    private String unionId;

    @e_2
    public final String getClientId() {
        return this.clientId;
    }

    @e_2
    public final String getOpenId() {
        return this.openId;
    }

    @e_2
    public final String getUnionId() {
        return this.unionId;
    }

    public final void setClientId(@e_2 String clientId) {
        this.clientId = clientId;
    }

    public final void setOpenId(@e_2 String openId) {
        this.openId = openId;
    }

    public final void setUnionId(@e_2 String unionId) {
        this.unionId = unionId;
    }
}
