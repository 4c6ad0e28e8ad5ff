/*
 * Holds an access token and an openId as two nullable strings, each set and read on its own, with
 * no checks.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class DouYinAccessToken {

    /**
     * The token is held as a plain String field in this object.
     */
    @Nullable
    private String accessToken;

    @Nullable
    private String openId;

    @Nullable
    public final String getAccessToken() {
        return this.accessToken;
    }

    @Nullable
    public final String getOpenId() {
        return this.openId;
    }

    public final void setAccessToken(@Nullable String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setOpenId(@Nullable String openId) {
        this.openId = openId;
    }
}
