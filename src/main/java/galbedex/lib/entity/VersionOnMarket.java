/*
 * Carries a version number with two flags, forceUpdate and prompt, whose defaults come from the
 * constructor.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class VersionOnMarket {

    @Nullable
    private Boolean forceUpdate;

    @Nullable
    private Boolean prompt;

    @Nullable
    private Integer version;

    /**
     * Starts forceUpdate at false and prompt at true, so until they are set a reader sees no
     * forced update but prompting on; version stays null.
     */
    public VersionOnMarket() {
        this.forceUpdate = false;
        this.prompt = true;
    }

    @Nullable
    public final Boolean getForceUpdate() {
        return this.forceUpdate;
    }

    @Nullable
    public final Boolean getPrompt() {
        return this.prompt;
    }

    @Nullable
    public final Integer getVersion() {
        return this.version;
    }

    public final void setForceUpdate(@Nullable Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public final void setPrompt(@Nullable Boolean prompt) {
        this.prompt = prompt;
    }

    public final void setVersion(@Nullable Integer version) {
        this.version = version;
    }
}
