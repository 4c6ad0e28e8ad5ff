/*
 * Extends OpenPlatformUserInfo with clientKey, openId and unionId strings, each nullable and
 * assigned without checks.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class DouYinLoginReq extends OpenPlatformUserInfo {

    @Nullable
    private String clientKey;

    /**
     * This openId is a separate field from the one in DouYinAccessToken; copying it across is up
     * to the caller.
     */
    @Nullable
    private String openId;

    @Nullable
    private String unionId;

    @Nullable
    public final String getClientKey() {
        return this.clientKey;
    }

    @Nullable
    public final String getOpenId() {
        return this.openId;
    }

    @Nullable
    public final String getUnionId() {
        return this.unionId;
    }

    public final void setClientKey(@Nullable String clientKey) {
        this.clientKey = clientKey;
    }

    public final void setOpenId(@Nullable String openId) {
        this.openId = openId;
    }

    public final void setUnionId(@Nullable String unionId) {
        this.unionId = unionId;
    }
}
