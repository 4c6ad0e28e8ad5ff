/*
 * Holds seven nullable fields describing a payment, each with a plain getter and setter and no
 * validation. The class keeps no rule between h5Pay and wapUrl, or between payMethod and
 * paymentBody; callers decide which fields to read.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class PaymentData {

    /**
     * Boxed Boolean with three states, so null is distinct from false and must be handled before
     * unboxing.
     */
    @Nullable
    private Boolean h5Pay;

    @Nullable
    private String orderId;

    @Nullable
    private String payId;

    @Nullable
    private Integer payMethod;

    /**
     * Kept as an opaque String; nothing here parses it.
     */
    @Nullable
    private String paymentBody;

    /**
     * Stored as a raw Long with no unit conversion; null when unset.
     */
    @Nullable
    private Long timeExpire;

    @Nullable
    private String wapUrl;

    @Nullable
    public final Boolean getH5Pay() {
        return this.h5Pay;
    }

    @Nullable
    public final String getOrderId() {
        return this.orderId;
    }

    @Nullable
    public final String getPayId() {
        return this.payId;
    }

    @Nullable
    public final Integer getPayMethod() {
        return this.payMethod;
    }

    @Nullable
    public final String getPaymentBody() {
        return this.paymentBody;
    }

    @Nullable
    public final Long getTimeExpire() {
        return this.timeExpire;
    }

    @Nullable
    public final String getWapUrl() {
        return this.wapUrl;
    }

    public final void setH5Pay(@Nullable Boolean h5Pay) {
        this.h5Pay = h5Pay;
    }

    public final void setOrderId(@Nullable String orderId) {
        this.orderId = orderId;
    }

    public final void setPayId(@Nullable String payId) {
        this.payId = payId;
    }

    public final void setPayMethod(@Nullable Integer payMethod) {
        this.payMethod = payMethod;
    }

    public final void setPaymentBody(@Nullable String paymentBody) {
        this.paymentBody = paymentBody;
    }

    public final void setTimeExpire(@Nullable Long timeExpire) {
        this.timeExpire = timeExpire;
    }

    public final void setWapUrl(@Nullable String wapUrl) {
        this.wapUrl = wapUrl;
    }
}
