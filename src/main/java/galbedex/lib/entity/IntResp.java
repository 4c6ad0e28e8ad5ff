/*
 * Extends Resp with a nullable Integer payload; unboxing a null getData() into an int throws
 * NullPointerException.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class IntResp extends Resp {

    @Nullable
    private Integer data;

    @Nullable
    public final Integer getData() {
        return this.data;
    }

    public final void setData(@Nullable Integer data) {
        this.data = data;
    }
}
