/*
 * Extends Resp with one UserInfo payload in data, which stays null until set.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class UserInfoResp extends Resp {

    @Nullable
    private UserInfo data;

    @Nullable
    public final UserInfo getData() {
        return this.data;
    }

    public final void setData(@Nullable UserInfo data) {
        this.data = data;
    }
}
