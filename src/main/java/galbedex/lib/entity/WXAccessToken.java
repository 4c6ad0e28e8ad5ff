/*
 * Holds an access token with open and union ids; through SerializedName, Gson maps the JSON keys
 * openid and unionid onto the camel-case fields.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class WXAccessToken {

    /**
     * accessToken carries no SerializedName annotation, so unlike the two ids this class does not
     * map it from a lowercase key.
     */
    @Nullable
    private String accessToken;

    @SerializedName("openid")
    @Nullable
    private String openId;

    @SerializedName("unionid")
    @Nullable
    private String unionId;

    @Nullable
    public final String getAccessToken() {
        return this.accessToken;
    }

    @Nullable
    public final String getOpenId() {
        return this.openId;
    }

    @Nullable
    public final String getUnionId() {
        return this.unionId;
    }

    public final void setAccessToken(@Nullable String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setOpenId(@Nullable String openId) {
        this.openId = openId;
    }

    public final void setUnionId(@Nullable String unionId) {
        this.unionId = unionId;
    }
}
