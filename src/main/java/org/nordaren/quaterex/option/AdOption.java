/*
 * Holds mutable settings shared by every ad request option: a load timeout, a code id, three
 * boolean flags, an optional render type and a listener typed by the subclass. Each accessor is
 * final and reads or writes its field directly with no checks, so subclasses can add fields but
 * cannot change these.
 */
package org.nordaren.quaterex.option;

import androidx.annotation.Nullable;

import org.nordaren.quaterex.AdListener;

/**
 * T fixes the listener type, so a subclass bound to a narrower AdListener subtype gets that
 * subtype back from getListener without a cast.
 */
public abstract class AdOption<T extends AdListener> {
    /**
     * Set by the constructor or setLoadTimeoutMillis with no range check, so zero or negative
     * values are stored as given.
     */
    private long loadTimeoutMillis;
    @Nullable
    private String codeId;
    private boolean loadOnly;
    private boolean forceShow;
    private boolean ignoreLimit;
    @Nullable
    private T listener;
    @Nullable
    private Integer renderType;

    public AdOption(long loadTimeoutMillis) {
        this.loadTimeoutMillis = loadTimeoutMillis;
    }

    @Nullable
    public final String getCodeId() {
        return this.codeId;
    }

    public final boolean getForceShow() {
        return this.forceShow;
    }

    public final boolean getIgnoreLimit() {
        return this.ignoreLimit;
    }

    @Nullable
    public final T getListener() {
        return this.listener;
    }

    public final boolean getLoadOnly() {
        return this.loadOnly;
    }

    public final long getLoadTimeoutMillis() {
        return this.loadTimeoutMillis;
    }

    @Nullable
    public final Integer getRenderType() {
        return this.renderType;
    }

    public final void setCodeId(@Nullable String codeId) {
        this.codeId = codeId;
    }

    public final void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    public final void setIgnoreLimit(boolean ignoreLimit) {
        this.ignoreLimit = ignoreLimit;
    }

    public final void setListener(@Nullable T listener) {
        this.listener = listener;
    }

    public final void setLoadOnly(boolean loadOnly) {
        this.loadOnly = loadOnly;
    }

    public final void setLoadTimeoutMillis(long loadTimeoutMillis) {
        this.loadTimeoutMillis = loadTimeoutMillis;
    }

    public final void setRenderType(@Nullable Integer renderType) {
        this.renderType = renderType;
    }
}
