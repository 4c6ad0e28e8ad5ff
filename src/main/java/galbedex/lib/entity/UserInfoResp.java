package galbedex.lib.entity;

import t8.e_2;

public final class UserInfoResp extends Resp {

    @e_2
    private UserInfo data;

    @e_2
    public final UserInfo getData() {
        return this.data;
    }

    public final void setData(@e_2 UserInfo data) {
        this.data = data;
    }
}
