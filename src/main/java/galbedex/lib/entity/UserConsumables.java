package galbedex.lib.entity;

import t8.e_2;

public final class UserConsumables {

    @e_2
    private Integer goodsId;

    @e_2
    private Integer id;

    @e_2
    private Integer num;

    @e_2
    private String userId;

    @e_2
    public final Integer getGoodsId() {
        return this.goodsId;
    }

    @e_2
    public final Integer getId() {
        return this.id;
    }

    @e_2
    public final Integer getNum() {
        return this.num;
    }

    @e_2
    public final String getUserId() {
        return this.userId;
    }

    public final void setGoodsId(@e_2 Integer goodsId) {
        this.goodsId = goodsId;
    }

    public final void setId(@e_2 Integer id) {
        this.id = id;
    }

    public final void setNum(@e_2 Integer num) {
        this.num = num;
    }

    public final void setUserId(@e_2 String userId) {
        this.userId = userId;
    }
}
