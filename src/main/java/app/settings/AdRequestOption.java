/*
 * Holds the settings common to the ad request options: an optional code id and render type, the
 * force-show, ignore-limit and load-only switches, a callback whose type each subclass fixes
 * through T, and a timeout in milliseconds. Each subclass passes its own default timeout to the
 * constructor. All other fields start at Java defaults, null or false, until a setter or a direct
 * write changes them, because the fields are public as well as wrapped.
 */
package app.settings;

import androidx.annotation.Nullable;
import app.quaterex.AdCallback;

public abstract class AdRequestOption <T extends AdCallback> {
    @Nullable public String codeId;

    /**
     * Boxed, so null means no render type was chosen, which is not the same as 0.
     */
    @Nullable public Integer renderType;

    public boolean forceShow;

    public boolean ignoreLimit;

    /**
     * Typed by the subclass, so a RewardOption holds a RewardCallback here.
     */
    @Nullable public T adCallback;

    public boolean loadOnly;

    /**
     * Defaults come from subclasses here: 5000 for banners and interstitials, 10000 for full video
     * and reward.
     */
    public long timeoutMillis;

    public AdRequestOption(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Nullable
    public final String getCodeId() {
        return codeId;
    }

    public final boolean isForceShow() {
        return forceShow;
    }

    public final boolean isIgnoreLimit() {
        return ignoreLimit;
    }

    @Nullable
    public final T getAdCallback() {
        return adCallback;
    }

    public final boolean isLoadOnly() {
        return loadOnly;
    }

    public final long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Nullable
    public final Integer getRenderType() {
        return renderType;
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

    public final void setAdCallback(@Nullable T adCallback) {
        this.adCallback = adCallback;
    }

    public final void setLoadOnly(boolean loadOnly) {
        this.loadOnly = loadOnly;
    }

    public final void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public final void setRenderType(@Nullable Integer renderType) {
        this.renderType = renderType;
    }
}
