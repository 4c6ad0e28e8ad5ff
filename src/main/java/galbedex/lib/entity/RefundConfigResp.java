/*
 * Extends Resp with a nullable RefundConfig payload, read through getData and replaced whole by
 * setData.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class RefundConfigResp extends Resp {
    @Nullable
    private RefundConfig data;

    @Nullable
    public final RefundConfig getData() {
        return this.data;
    }

    public final void setData(@Nullable RefundConfig refundConfig) {
        this.data = refundConfig;
    }
}
