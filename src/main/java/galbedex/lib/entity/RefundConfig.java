package galbedex.lib.entity;

import annotation.Nullable2;

/**
 * 退款配置
 */
public final class RefundConfig {

    /**
     * 手续费百分比，如：7 ：表示7%
     */
    @Nullable2
    private Integer commissionPercent;

    /**
     * 是否允许退款
     */
    @Nullable2
    private Boolean enabled;

    @Nullable2
    private Boolean hasSuccessOrder;

    /**
     * 是否忽略自动退款配置检查
     */
    @Nullable2
    private Boolean ignoreAutoRefundConfigCheck;

    @Nullable2
    private Integer maxVersion;

    /**
     * 最低版本
     */
    @Nullable2
    private Integer minVersion;

    /**
     * 退款说明
     */
    @Nullable2
    private String refundInstructions;

    /**
     * getter commissionPercent
     *
     * @return 手续费百分比，如：7% -> 7
     */
    @Nullable2
    public final Integer getCommissionPercent() {
        return this.commissionPercent;
    }

    /**
     * getter enabled
     *
     * @return 是否允许退款
     */
    @Nullable2
    public final Boolean getEnabled() {
        return this.enabled;
    }

    /**
     * getter hasSuccessOrder
     */
    @Nullable2
    public final Boolean getHasSuccessOrder() {
        return this.hasSuccessOrder;
    }

    /**
     * getter ignoreAutoRefundConfigCheck
     *
     * @return 是否忽略自动退款配置检查
     */
    @Nullable2
    public final Boolean getIgnoreAutoRefundConfigCheck() {
        return this.ignoreAutoRefundConfigCheck;
    }

    /**
     * getter maxVersion
     */
    @Nullable2
    public final Integer getMaxVersion() {
        return this.maxVersion;
    }

    /***
     * getter minVersion
     */
    @Nullable2
    public final Integer getMinVersion() {
        return this.minVersion;
    }

    /***
     * getter refundInstructions
     * @return 退款说明
     */
    @Nullable2
    public final String getRefundInstructions() {
        return this.refundInstructions;
    }

    /***
     * setter for commissionPercent
     * @param commissionPercent 手续费百分比，如：7% -> 7
     */
    public final void setCommissionPercent(@Nullable2 Integer commissionPercent) {
        this.commissionPercent = commissionPercent;
    }

    /***
     * setter for enabled
     * @param enabled 是否允许退款
     */
    public final void setEnabled(@Nullable2 Boolean enabled) {
        this.enabled = enabled;
    }

    /***
     * setter for hasSuccessOrder
     */
    public final void setHasSuccessOrder(@Nullable2 Boolean hasSuccessOrder) {
        this.hasSuccessOrder = hasSuccessOrder;
    }

    /**
     *  setter for ignoreAutoRefundConfigCheck
     * @param ignoreAutoRefundConfigCheck 是否忽略自动退款配置检查
     */
    public final void setIgnoreAutoRefundConfigCheck(@Nullable2 Boolean ignoreAutoRefundConfigCheck) {
        this.ignoreAutoRefundConfigCheck = ignoreAutoRefundConfigCheck;
    }

    /**
     * setter for maxVersion
     */
    public final void setMaxVersion(@Nullable2 Integer maxVersion) {
        this.maxVersion = maxVersion;
    }

    /***
     * setter for minVersion
     * @param minVersion 最低版本
     */
    public final void setMinVersion(@Nullable2 Integer minVersion) {
        this.minVersion = minVersion;
    }

    /**
     *  setter for refundInstructions
     */
    public final void setRefundInstructions(@Nullable2 String refundInstructions) {
        this.refundInstructions = refundInstructions;
    }
}
