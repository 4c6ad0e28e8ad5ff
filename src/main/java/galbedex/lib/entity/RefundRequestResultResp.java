/*
 * Extends Resp with a nullable RefundRequestResult payload; setData overwrites any earlier value,
 * and getData returns the current one or null.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class RefundRequestResultResp extends Resp {
    @Nullable
    private RefundRequestResult data;

    @Nullable
    public final RefundRequestResult getData() {
        return this.data;
    }

    public final void setData(@Nullable RefundRequestResult refundRequestResult) {
        this.data = refundRequestResult;
    }
}
