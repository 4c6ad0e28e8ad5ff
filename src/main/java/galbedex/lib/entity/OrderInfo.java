/*
 * Holds one order record as fourteen nullable fields with plain getters and setters and no
 * validation or cross-field checks. Nothing ties the amount fields together: amount,
 * canRefundAmount and refundAmount are set independently. The flags canFullRefund and
 * canRefundDirectly are stored values, not computed from those amounts. Each field stays null
 * until its setter runs.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class OrderInfo {

    /**
     * Float rather than float, so a missing amount stays null instead of reading as 0; unboxing a
     * null value in arithmetic throws NullPointerException.
     */
    @Nullable
    private Float amount;

    @Nullable
    private String appChannel;

    @Nullable
    private Boolean canFullRefund;

    /**
     * Set independently of amount and refundAmount; any relation between the three must be kept by
     * whoever fills the object.
     */
    @Nullable
    private Float canRefundAmount;

    @Nullable
    private Boolean canRefundDirectly;

    /**
     * createTime and paymentTime are boxed Longs kept as raw numbers; the class does no time
     * conversion, and either may be null.
     */
    @Nullable
    private Long createTime;

    @Nullable
    private String goodsName;

    @Nullable
    private String id;

    /**
     * Kept as a raw Integer code; this class attaches no meaning to its values.
     */
    @Nullable
    private Integer payMethod;

    @Nullable
    private Long paymentTime;

    @Nullable
    private Float refundAmount;

    @Nullable
    private String tradeNo;

    /**
     * A free String, not an enum, so any value the source supplies is accepted.
     */
    @Nullable
    private String tradeStatus;

    @Nullable
    private String userId;

    @Nullable
    public final Float getAmount() {
        return this.amount;
    }

    @Nullable
    public final String getAppChannel() {
        return this.appChannel;
    }

    @Nullable
    public final Boolean getCanFullRefund() {
        return this.canFullRefund;
    }

    @Nullable
    public final Float getCanRefundAmount() {
        return this.canRefundAmount;
    }

    @Nullable
    public final Boolean getCanRefundDirectly() {
        return this.canRefundDirectly;
    }

    @Nullable
    public final Long getCreateTime() {
        return this.createTime;
    }

    @Nullable
    public final String getGoodsName() {
        return this.goodsName;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final Integer getPayMethod() {
        return this.payMethod;
    }

    @Nullable
    public final Long getPaymentTime() {
        return this.paymentTime;
    }

    @Nullable
    public final Float getRefundAmount() {
        return this.refundAmount;
    }

    @Nullable
    public final String getTradeNo() {
        return this.tradeNo;
    }

    @Nullable
    public final String getTradeStatus() {
        return this.tradeStatus;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setAmount(@Nullable Float amount) {
        this.amount = amount;
    }

    public final void setAppChannel(@Nullable String appChannel) {
        this.appChannel = appChannel;
    }

    public final void setCanFullRefund(@Nullable Boolean canFullRefund) {
        this.canFullRefund = canFullRefund;
    }

    public final void setCanRefundAmount(@Nullable Float canRefundAmount) {
        this.canRefundAmount = canRefundAmount;
    }

    public final void setCanRefundDirectly(@Nullable Boolean canRefundDirectly) {
        this.canRefundDirectly = canRefundDirectly;
    }

    public final void setCreateTime(@Nullable Long createTime) {
        this.createTime = createTime;
    }

    public final void setGoodsName(@Nullable String goodsName) {
        this.goodsName = goodsName;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setPayMethod(@Nullable Integer payMethod) {
        this.payMethod = payMethod;
    }

    public final void setPaymentTime(@Nullable Long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public final void setRefundAmount(@Nullable Float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public final void setTradeNo(@Nullable String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public final void setTradeStatus(@Nullable String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
