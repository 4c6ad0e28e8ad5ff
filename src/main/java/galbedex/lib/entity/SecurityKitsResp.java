package galbedex.lib.entity;

import t8.e_2;

public final class SecurityKitsResp extends Resp {

    @e_2
    private SecurityKits data;

    @e_2
    public final SecurityKits getData() {
        return this.data;
    }

    public final void setData(@e_2 SecurityKits data) {
        this.data = data;
    }
}
