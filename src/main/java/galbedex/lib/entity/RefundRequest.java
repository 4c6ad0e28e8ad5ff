/*
 * Holds one refund request as nullable fields, each with a plain getter and setter that does no
 * validation, defaulting or conversion. Every field starts null, so callers must null-check before
 * unboxing the Long and Integer values. The class keeps no rules between fields; for example, it
 * does not keep status and adminResponse consistent.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class RefundRequest {

    /**
     * adminResponse has no note of its own; like the other fields it is stored and returned
     * unchanged and stays null until set.
     */
    @Nullable
    private String adminResponse;

    /**
     * 主键
     */
    @Nullable
    private Long id;

    /**
     * 订单号
     */
    @Nullable
    private String oid;

    /**
     * 退款理由
     */
    @Nullable
    private String reason;

    /**
     * 已申请数
     */
    @Nullable
    private Integer requestCount;

    /**
     * 状态
     */
    @Nullable
    private Integer status;

    /**
     * 时间戳
     */
    @Nullable
    private Long time;

    /**
     * 支付流水
     */
    @Nullable
    private String tradeNo;

    /**
     * uid is kept as a raw string, and nothing here checks it against the order number or phone.
     */
    @Nullable
    private String uid;

    /**
     * 手机号
     */
    @Nullable
    private String userPhone;

    @Nullable
    public final String getAdminResponse() {
        return this.adminResponse;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final String getOid() {
        return this.oid;
    }

    @Nullable
    public final String getReason() {
        return this.reason;
    }

    @Nullable
    public final Integer getRequestCount() {
        return this.requestCount;
    }

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    @Nullable
    public final Long getTime() {
        return this.time;
    }

    @Nullable
    public final String getTradeNo() {
        return this.tradeNo;
    }

    @Nullable
    public final String getUid() {
        return this.uid;
    }

    @Nullable
    public final String getUserPhone() {
        return this.userPhone;
    }

    public final void setAdminResponse(@Nullable String adminResponse) {
        this.adminResponse = adminResponse;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setOid(@Nullable String oid) {
        this.oid = oid;
    }

    public final void setReason(@Nullable String reason) {
        this.reason = reason;
    }

    /**
     * Passing null clears the count, and getRequestCount then returns null rather than zero, so
     * any arithmetic on it needs a null check.
     */
    public final void setRequestCount(@Nullable Integer requestCount) {
        this.requestCount = requestCount;
    }

    /**
     * status is a bare Integer with no allowed set of values enforced here, so any number or null
     * is kept as given.
     */
    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    public final void setTime(@Nullable Long time) {
        this.time = time;
    }

    public final void setTradeNo(@Nullable String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public final void setUid(@Nullable String uid) {
        this.uid = uid;
    }

    public final void setUserPhone(@Nullable String userPhone) {
        this.userPhone = userPhone;
    }
}
