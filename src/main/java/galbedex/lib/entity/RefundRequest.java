package galbedex.lib.entity;

import t8.e_2;

public final class RefundRequest {

    @e_2
    private String adminResponse;

    /**
     * 主键
     */
    @e_2
    private Long id;

    /**
     * 订单号
     */
    @e_2
    private String oid;

    /**
     * 退款理由
     */
    @e_2
    private String reason;

    /**
     * 已申请数
     */
    @e_2
    private Integer requestCount;

    /**
     * 状态
     */
    @e_2
    private Integer status;

    /**
     * 时间戳
     */
    @e_2
    private Long time;

    /**
     * 支付流水
     */
    @e_2
    private String tradeNo;

    @e_2
    private String uid;

    /**
     * 手机号
     */
    @e_2
    private String userPhone;

    @e_2
    public final String getAdminResponse() {
        return this.adminResponse;
    }

    @e_2
    public final Long getId() {
        return this.id;
    }

    @e_2
    public final String getOid() {
        return this.oid;
    }

    @e_2
    public final String getReason() {
        return this.reason;
    }

    @e_2
    public final Integer getRequestCount() {
        return this.requestCount;
    }

    @e_2
    public final Integer getStatus() {
        return this.status;
    }

    @e_2
    public final Long getTime() {
        return this.time;
    }

    @e_2
    public final String getTradeNo() {
        return this.tradeNo;
    }

    @e_2
    public final String getUid() {
        return this.uid;
    }

    @e_2
    public final String getUserPhone() {
        return this.userPhone;
    }

    public final void setAdminResponse(@e_2 String adminResponse) {
        this.adminResponse = adminResponse;
    }

    public final void setId(@e_2 Long id) {
        this.id = id;
    }

    public final void setOid(@e_2 String oid) {
        this.oid = oid;
    }

    public final void setReason(@e_2 String reason) {
        this.reason = reason;
    }

    public final void setRequestCount(@e_2 Integer requestCount) {
        this.requestCount = requestCount;
    }

    public final void setStatus(@e_2 Integer status) {
        this.status = status;
    }

    public final void setTime(@e_2 Long time) {
        this.time = time;
    }

    public final void setTradeNo(@e_2 String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public final void setUid(@e_2 String uid) {
        this.uid = uid;
    }

    public final void setUserPhone(@e_2 String userPhone) {
        this.userPhone = userPhone;
    }
}
