/*
 * Describes one device record through six nullable fields with plain getters and setters and no
 * validation. Its id is an Integer, while devId and userId are Strings, so these identifiers are
 * separate values and none is derived from another.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class PwdLoginAuthedDev {

    @Nullable
    private String brand;

    /**
     * A boxed Long kept as a raw number with no unit conversion; null when unset.
     */
    @Nullable
    private Long createTime;

    @Nullable
    private String devId;

    /**
     * Boxed Integer, so a missing id is null rather than 0.
     */
    @Nullable
    private Integer id;

    @Nullable
    private String model;

    @Nullable
    private String userId;

    @Nullable
    public final String getBrand() {
        return this.brand;
    }

    @Nullable
    public final Long getCreateTime() {
        return this.createTime;
    }

    @Nullable
    public final String getDevId() {
        return this.devId;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final String getModel() {
        return this.model;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setBrand(@Nullable String brand) {
        this.brand = brand;
    }

    public final void setCreateTime(@Nullable Long createTime) {
        this.createTime = createTime;
    }

    public final void setDevId(@Nullable String devId) {
        this.devId = devId;
    }

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    public final void setModel(@Nullable String model) {
        this.model = model;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
