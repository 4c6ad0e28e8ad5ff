package galbedex.lib.entity;

import annotation.Nullable2;

public final class PwdLoginAuthedDev {

    @Nullable2
    private String brand;

    @Nullable2
    private Long createTime;

    @Nullable2
    private String devId;

    @Nullable2
    private Integer id;

    @Nullable2
    private String model;

    @Nullable2
    private String userId;

    @Nullable2
    public final String getBrand() {
        return this.brand;
    }

    @Nullable2
    public final Long getCreateTime() {
        return this.createTime;
    }

    @Nullable2
    public final String getDevId() {
        return this.devId;
    }

    @Nullable2
    public final Integer getId() {
        return this.id;
    }

    @Nullable2
    public final String getModel() {
        return this.model;
    }

    @Nullable2
    public final String getUserId() {
        return this.userId;
    }

    public final void setBrand(@Nullable2 String brand) {
        this.brand = brand;
    }

    public final void setCreateTime(@Nullable2 Long createTime) {
        this.createTime = createTime;
    }

    public final void setDevId(@Nullable2 String devId) {
        this.devId = devId;
    }

    public final void setId(@Nullable2 Integer id) {
        this.id = id;
    }

    public final void setModel(@Nullable2 String model) {
        this.model = model;
    }

    public final void setUserId(@Nullable2 String userId) {
        this.userId = userId;
    }
}
