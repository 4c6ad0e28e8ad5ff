package galbedex.lib.entity;

import annotation.Nullable2;

public final class ObjectResp extends Resp {

    @Nullable2
    private Object data;

    @Nullable2
    public final Object getData() {
        return this.data;
    }

    public final void setData(@Nullable2 Object data) {
        this.data = data;
    }
}
