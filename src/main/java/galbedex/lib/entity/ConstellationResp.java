/*
 * Extends Resp with one nullable Constellation payload; the getter returns the same object
 * reference the setter stored.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class ConstellationResp extends Resp {

    @Nullable
    private Constellation data;

    @Nullable
    public final Constellation getData() {
        return data;
    }

    public final void setData(@Nullable Constellation data) {
        this.data = data;
    }
}
