/*
 * Adds one nullable Almanac payload to whatever Resp carries, with a plain getter and setter.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class AlmanacResp extends Resp {

    @Nullable
    private Almanac data;


    @Nullable
    public final Almanac getData() {
        return data;
    }

    public final void setData(@Nullable Almanac data) {
        this.data = data;
    }
}
