/*
 * Extends Resp with a nullable Long payload that the getter returns exactly as stored.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class LongResp extends Resp {

    @Nullable
    private Long data;

    @Nullable
    public final Long getData() {
        return this.data;
    }

    public final void setData(@Nullable Long data) {
        this.data = data;
    }
}
