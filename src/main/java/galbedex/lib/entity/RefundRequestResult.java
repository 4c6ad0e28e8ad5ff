/*
 * Carries the outcome of a refund check: a consumed amount and two yes/no flags, all boxed values
 * that stay null until set. Null is distinct from false here, so callers must handle null before
 * unboxing canRefund or canFullRefund.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class RefundRequestResult {

    @Nullable
    private Float amountConsumed;

    @Nullable
    private Boolean canFullRefund;

    @Nullable
    private Boolean canRefund;

    @Nullable
    public final Float getAmountConsumed() {
        return this.amountConsumed;
    }

    @Nullable
    public final Boolean getCanFullRefund() {
        return this.canFullRefund;
    }

    @Nullable
    public final Boolean getCanRefund() {
        return this.canRefund;
    }

    public final void setAmountConsumed(@Nullable Float amountConsumed) {
        this.amountConsumed = amountConsumed;
    }

    public final void setCanFullRefund(@Nullable Boolean canFullRefund) {
        this.canFullRefund = canFullRefund;
    }

    public final void setCanRefund(@Nullable Boolean canRefund) {
        this.canRefund = canRefund;
    }
}
