/*
 * Extends Resp with a nullable Boolean payload, so callers must handle null apart from true and
 * false.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class BooleanResp extends Resp {

    @Nullable
    private Boolean data;

    @Nullable
    public final Boolean getData() {
        return data;
    }

    public final void setData(@Nullable Boolean data) {
        this.data = data;
    }
}
