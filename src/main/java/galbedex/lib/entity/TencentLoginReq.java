/*
 * Extends OpenPlatformUserInfo with three identifiers, clientId, openId and unionId, so one object
 * carries both the inherited user details and these ids. Each is a nullable string with a plain
 * getter and setter and no checks.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class TencentLoginReq extends OpenPlatformUserInfo {

    @Nullable
    private String clientId;

    @Nullable
    private String openId;

    @Nullable
    private String unionId;

    @Nullable
    public final String getClientId() {
        return this.clientId;
    }

    @Nullable
    public final String getOpenId() {
        return this.openId;
    }

    @Nullable
    public final String getUnionId() {
        return this.unionId;
    }

    public final void setClientId(@Nullable String clientId) {
        this.clientId = clientId;
    }

    public final void setOpenId(@Nullable String openId) {
        this.openId = openId;
    }

    public final void setUnionId(@Nullable String unionId) {
        this.unionId = unionId;
    }
}
