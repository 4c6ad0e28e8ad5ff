package galbedex.lib.entity;

import t8.e_2;

public final class RefundRequestResult {

    @e_2
    private Float amountConsumed;

    @e_2
    private Boolean canFullRefund;

    @e_2
    private Boolean canRefund;

    @e_2
    public final Float getAmountConsumed() {
        return this.amountConsumed;
    }

    @e_2
    public final Boolean getCanFullRefund() {
        return this.canFullRefund;
    }

    @e_2
    public final Boolean getCanRefund() {
        return this.canRefund;
    }

    public final void setAmountConsumed(@e_2 Float amountConsumed) {
        this.amountConsumed = amountConsumed;
    }

    public final void setCanFullRefund(@e_2 Boolean canFullRefund) {
        this.canFullRefund = canFullRefund;
    }

    public final void setCanRefund(@e_2 Boolean canRefund) {
        this.canRefund = canRefund;
    }
}
