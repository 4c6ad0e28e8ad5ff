/*
 * Extends Resp with a nullable OrderInfo payload; a null from getData means the field holds no
 * OrderInfo.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class OrderInfoResp extends Resp {
    @Nullable
    private OrderInfo data;

    @Nullable
    public final OrderInfo getData() {
        return this.data;
    }

    public final void setData(@Nullable OrderInfo orderInfo) {
        this.data = orderInfo;
    }
}
