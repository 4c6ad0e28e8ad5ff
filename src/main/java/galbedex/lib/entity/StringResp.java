package galbedex.lib.entity;

import t8.e_2;

public final class StringResp extends Resp {

    @e_2
    private String data;

    @e_2
    public final String getData() {
        return this.data;
    }

    public final void setData(@e_2 String data) {
        this.data = data;
    }
}
