package galbedex.lib.entity;

import annotations.Nullable2;

public final class AlmanacResp extends Resp {

    @Nullable2
    private Almanac data;


    @Nullable2
    public final Almanac getData() {
        return data;
    }

    public final void setData(@Nullable2 Almanac data) {
        this.data = data;
    }
}
