package galbedex.lib.entity;

import t8.e_2;

import com.google.gson.annotations.SerializedName;

public final class WXAccessToken {

    @e_2
    private String accessToken;

    @SerializedName("openid")
    @e_2
    private String openId;

    @SerializedName("unionid")
    @e_2
    private String unionId;

    @e_2
    public final String getAccessToken() {
        return this.accessToken;
    }

    @e_2
    public final String getOpenId() {
        return this.openId;
    }

    @e_2
    public final String getUnionId() {
        return this.unionId;
    }

    public final void setAccessToken(@e_2 String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setOpenId(@e_2 String openId) {
        this.openId = openId;
    }

    public final void setUnionId(@e_2 String unionId) {
        this.unionId = unionId;
    }
}
