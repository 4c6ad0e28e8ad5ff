/*
 * Extends Resp with a nullable list of RefundRequest items.
 */
package galbedex.lib.entity;

import java.util.List;

import androidx.annotation.Nullable;

public final class RefundRequestListResp extends Resp {
    @Nullable
    private List<RefundRequest> data;

    @Nullable
    public final List<RefundRequest> getData() {
        return this.data;
    }

    /**
     * Stores the caller's list by reference, without copying it.
     */
    public final void setData(@Nullable List<RefundRequest> list) {
        this.data = list;
    }
}
