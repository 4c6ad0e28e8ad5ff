package galbedex.lib.entity;

import annotation.Nullable2;

public final class OrderInfo {

    @Nullable2
    private Float amount;

    @Nullable2
    private String appChannel;

    @Nullable2
    private Boolean canFullRefund;

    @Nullable2
    private Float canRefundAmount;

    @Nullable2
    private Boolean canRefundDirectly;

    @Nullable2
    private Long createTime;

    @Nullable2
    private String goodsName;

    @Nullable2
    private String id;

    @Nullable2
    private Integer payMethod;

    @Nullable2
    private Long paymentTime;

    @Nullable2
    private Float refundAmount;

    @Nullable2
    private String tradeNo;

    @Nullable2
    private String tradeStatus;

    @Nullable2
    private String userId;

    @Nullable2
    public final Float getAmount() {
        return this.amount;
    }

    @Nullable2
    public final String getAppChannel() {
        return this.appChannel;
    }

    @Nullable2
    public final Boolean getCanFullRefund() {
        return this.canFullRefund;
    }

    @Nullable2
    public final Float getCanRefundAmount() {
        return this.canRefundAmount;
    }

    @Nullable2
    public final Boolean getCanRefundDirectly() {
        return this.canRefundDirectly;
    }

    @Nullable2
    public final Long getCreateTime() {
        return this.createTime;
    }

    @Nullable2
    public final String getGoodsName() {
        return this.goodsName;
    }

    @Nullable2
    public final String getId() {
        return this.id;
    }

    @Nullable2
    public final Integer getPayMethod() {
        return this.payMethod;
    }

    @Nullable2
    public final Long getPaymentTime() {
        return this.paymentTime;
    }

    @Nullable2
    public final Float getRefundAmount() {
        return this.refundAmount;
    }

    @Nullable2
    public final String getTradeNo() {
        return this.tradeNo;
    }

    @Nullable2
    public final String getTradeStatus() {
        return this.tradeStatus;
    }

    @Nullable2
    public final String getUserId() {
        return this.userId;
    }

    public final void setAmount(@Nullable2 Float amount) {
        this.amount = amount;
    }

    public final void setAppChannel(@Nullable2 String appChannel) {
        this.appChannel = appChannel;
    }

    public final void setCanFullRefund(@Nullable2 Boolean canFullRefund) {
        this.canFullRefund = canFullRefund;
    }

    public final void setCanRefundAmount(@Nullable2 Float canRefundAmount) {
        this.canRefundAmount = canRefundAmount;
    }

    public final void setCanRefundDirectly(@Nullable2 Boolean canRefundDirectly) {
        this.canRefundDirectly = canRefundDirectly;
    }

    public final void setCreateTime(@Nullable2 Long createTime) {
        this.createTime = createTime;
    }

    public final void setGoodsName(@Nullable2 String goodsName) {
        this.goodsName = goodsName;
    }

    public final void setId(@Nullable2 String id) {
        this.id = id;
    }

    public final void setPayMethod(@Nullable2 Integer payMethod) {
        this.payMethod = payMethod;
    }

    public final void setPaymentTime(@Nullable2 Long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public final void setRefundAmount(@Nullable2 Float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public final void setTradeNo(@Nullable2 String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public final void setTradeStatus(@Nullable2 String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public final void setUserId(@Nullable2 String userId) {
        this.userId = userId;
    }
}
