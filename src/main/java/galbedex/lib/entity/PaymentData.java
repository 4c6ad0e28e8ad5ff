package galbedex.lib.entity;

import annotation.Nullable2;

public final class PaymentData {

    @Nullable2
    private Boolean h5Pay;

    @Nullable2
    private String orderId;

    @Nullable2
    private String payId;

    @Nullable2
    private Integer payMethod;

    @Nullable2
    private String paymentBody;

    @Nullable2
    private Long timeExpire;

    @Nullable2
    private String wapUrl;

    @Nullable2
    public final Boolean getH5Pay() {
        return this.h5Pay;
    }

    @Nullable2
    public final String getOrderId() {
        return this.orderId;
    }

    @Nullable2
    public final String getPayId() {
        return this.payId;
    }

    @Nullable2
    public final Integer getPayMethod() {
        return this.payMethod;
    }

    @Nullable2
    public final String getPaymentBody() {
        return this.paymentBody;
    }

    @Nullable2
    public final Long getTimeExpire() {
        return this.timeExpire;
    }

    @Nullable2
    public final String getWapUrl() {
        return this.wapUrl;
    }

    public final void setH5Pay(@Nullable2 Boolean h5Pay) {
        this.h5Pay = h5Pay;
    }

    public final void setOrderId(@Nullable2 String orderId) {
        this.orderId = orderId;
    }

    public final void setPayId(@Nullable2 String payId) {
        this.payId = payId;
    }

    public final void setPayMethod(@Nullable2 Integer payMethod) {
        this.payMethod = payMethod;
    }

    public final void setPaymentBody(@Nullable2 String paymentBody) {
        this.paymentBody = paymentBody;
    }

    public final void setTimeExpire(@Nullable2 Long timeExpire) {
        this.timeExpire = timeExpire;
    }

    public final void setWapUrl(@Nullable2 String wapUrl) {
        this.wapUrl = wapUrl;
    }
}
