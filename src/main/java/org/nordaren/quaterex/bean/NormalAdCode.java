package org.nordaren.quaterex.bean;

import x0.e_2;

/**
 * @Des: common ad code model
 */
public final class NormalAdCode {
		/**
		 * Every field is a reference type and stays null until set, so callers must treat a
		 * missing enabled or renderType as absent rather than false or zero.
		 */
		@e_2
    private String aspectRatio;
    @e_2
    private String codeId;
    @e_2
    private Boolean enabled;
    @e_2
    private Integer renderType;
    @e_2
    private String type;

		@e_2
    public final String getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Setters store the value without any checks, so null or empty strings pass through.
     */
    public final void setAspectRatio(@e_2 String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

		@e_2
    public final String getCodeId() {
        return codeId;
    }

    public final void setCodeId(@e_2 String codeId) {
        this.codeId = codeId;
    }

		/**
		 * Unboxing a null result into a boolean throws NullPointerException.
		 */
		@e_2
    public final Boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(@e_2 Boolean enabled) {
        this.enabled = enabled;
    }

		@e_2
    public final Integer getRenderType() {
        return renderType;
    }

    public final void setRenderType(@e_2 Integer renderType) {
        this.renderType = renderType;
    }

		@e_2
    public final String getType() {
        return type;
    }

    public final void setType(@e_2 String type) {
        this.type = type;
    }
}
