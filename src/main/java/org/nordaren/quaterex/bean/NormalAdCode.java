/*
 * Holds one ad code entry as a mutable bean with five nullable fields, each read and written only
 * through its own getter and setter, with no validation or defaults.
 */
package org.nordaren.quaterex.bean;

import androidx.annotation.Nullable;

/**
 * @Des: common ad code model
 */
public final class NormalAdCode {
		@Nullable
    private String aspectRatio;
    @Nullable
    private String codeId;
    /**
     * Boxed so that null, meaning unset, stays distinct from false.
     */
    @Nullable
    private Boolean enabled;
    @Nullable
    private Integer renderType;
    @Nullable
    private String type;

		@Nullable
    public final String getAspectRatio() {
        return aspectRatio;
    }

    public final void setAspectRatio(@Nullable String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

		@Nullable
    public final String getCodeId() {
        return codeId;
    }

    public final void setCodeId(@Nullable String codeId) {
        this.codeId = codeId;
    }

		/**
		 * Returns null when unset, so a caller that unboxes this directly in a condition throws
		 * NullPointerException.
		 */
		@Nullable
    public final Boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
    }

		@Nullable
    public final Integer getRenderType() {
        return renderType;
    }

    public final void setRenderType(@Nullable Integer renderType) {
        this.renderType = renderType;
    }

		@Nullable
    public final String getType() {
        return type;
    }

    /**
     * Accepts null, which clears the stored type.
     */
    public final void setType(@Nullable String type) {
        this.type = type;
    }
}
