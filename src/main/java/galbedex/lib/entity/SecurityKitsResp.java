/*
 * Extends Resp with one SecurityKits payload in data, which stays null until set or when none is
 * supplied.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class SecurityKitsResp extends Resp {

    @Nullable
    private SecurityKits data;

    @Nullable
    public final SecurityKits getData() {
        return this.data;
    }

    public final void setData(@Nullable SecurityKits data) {
        this.data = data;
    }
}
