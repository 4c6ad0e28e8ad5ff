/*
 * Pairs a user id with a goods id, a num count and a record id of its own, all nullable values
 * with plain getters and setters.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class UserConsumables {

    @Nullable
    private Integer goodsId;

    @Nullable
    private Integer id;

    /**
     * num is a boxed Integer that stays null until set; no range is enforced, so zero or negative
     * values are stored as given.
     */
    @Nullable
    private Integer num;

    @Nullable
    private String userId;

    @Nullable
    public final Integer getGoodsId() {
        return this.goodsId;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final Integer getNum() {
        return this.num;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setGoodsId(@Nullable Integer goodsId) {
        this.goodsId = goodsId;
    }

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    public final void setNum(@Nullable Integer num) {
        this.num = num;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
