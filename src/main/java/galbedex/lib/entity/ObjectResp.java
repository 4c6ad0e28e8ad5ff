/*
 * Extends Resp with one nullable Object payload, stored and returned as given, so callers must
 * cast it.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class ObjectResp extends Resp {

    @Nullable
    private Object data;

    @Nullable
    public final Object getData() {
        return this.data;
    }

    public final void setData(@Nullable Object data) {
        this.data = data;
    }
}
