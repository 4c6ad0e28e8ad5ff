/*
 * Extends Resp with a nested Data object that carries one nullable canRefund flag.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class FeedbackResp extends Resp {

    @Nullable
    private Data data;

    @Nullable
    public final Data getData() {
        return this.data;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }

    /**
     * A static nested class, so it holds no reference to an enclosing FeedbackResp and can be
     * created on its own.
     */
    public static final class Data {

        @Nullable
        private Boolean canRefund;

        @Nullable
        public final Boolean getCanRefund() {
            return this.canRefund;
        }

        public final void setCanRefund(@Nullable Boolean canRefund) {
            this.canRefund = canRefund;
        }
    }
}
