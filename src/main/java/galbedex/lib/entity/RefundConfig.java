package galbedex.lib.entity;

import androidx.annotation.Nullable;

/**
 * 退款配置
 */
public final class RefundConfig {

    /**
     * 手续费百分比，如：7 ：表示7%
     */
    @Nullable
    private Integer commissionPercent;

    /**
     * 是否允许退款
     */
    @Nullable
    private Boolean enabled;

    @Nullable
    private Boolean hasSuccessOrder;

    /**
     * 是否忽略自动退款配置检查
     */
    @Nullable
    private Boolean ignoreAutoRefundConfigCheck;

    @Nullable
    private Integer maxVersion;

    /**
     * 最低版本
     */
    @Nullable
    private Integer minVersion;

    /**
     * 退款说明
     */
    @Nullable
    private String refundInstructions;

    /**
     * getter commissionPercent
     *
     * @return 手续费百分比，如：7% -> 7
     */
    @Nullable
    public final Integer getCommissionPercent() {
        return this.commissionPercent;
    }

    /**
     * getter enabled
     *
     * @return 是否允许退款
     */
    @Nullable
    public final Boolean getEnabled() {
        return this.enabled;
    }

    /**
     * getter hasSuccessOrder
     */
    @Nullable
    public final Boolean getHasSuccessOrder() {
        return this.hasSuccessOrder;
    }

    /**
     * getter ignoreAutoRefundConfigCheck
     *
     * @return 是否忽略自动退款配置检查
     */
    @Nullable
    public final Boolean getIgnoreAutoRefundConfigCheck() {
        return this.ignoreAutoRefundConfigCheck;
    }

    /**
     * getter maxVersion
     */
    @Nullable
    public final Integer getMaxVersion() {
        return this.maxVersion;
    }

    /***
     * getter minVersion
     */
    @Nullable
    public final Integer getMinVersion() {
        return this.minVersion;
    }

    /***
     * getter refundInstructions
     * @return 退款说明
     */
    @Nullable
    public final String getRefundInstructions() {
        return this.refundInstructions;
    }

    /***
     * setter for commissionPercent
     * @param commissionPercent 手续费百分比，如：7% -> 7
     */
    public final void setCommissionPercent(@Nullable Integer commissionPercent) {
        this.commissionPercent = commissionPercent;
    }

    /***
     * setter for enabled
     * @param enabled 是否允许退款
     */
    public final void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
    }

    /***
     * setter for hasSuccessOrder
     */
    public final void setHasSuccessOrder(@Nullable Boolean hasSuccessOrder) {
        this.hasSuccessOrder = hasSuccessOrder;
    }

    /**
     *  setter for ignoreAutoRefundConfigCheck
     * @param ignoreAutoRefundConfigCheck 是否忽略自动退款配置检查
     */
    public final void setIgnoreAutoRefundConfigCheck(@Nullable Boolean ignoreAutoRefundConfigCheck) {
        this.ignoreAutoRefundConfigCheck = ignoreAutoRefundConfigCheck;
    }

    /**
     * setter for maxVersion
     */
    public final void setMaxVersion(@Nullable Integer maxVersion) {
        this.maxVersion = maxVersion;
    }

    /***
     * setter for minVersion
     * @param minVersion 最低版本
     */
    public final void setMinVersion(@Nullable Integer minVersion) {
        this.minVersion = minVersion;
    }

    /**
     *  setter for refundInstructions
     */
    public final void setRefundInstructions(@Nullable String refundInstructions) {
        this.refundInstructions = refundInstructions;
    }
}
