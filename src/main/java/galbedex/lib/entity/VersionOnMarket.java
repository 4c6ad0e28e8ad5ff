package galbedex.lib.entity;

import t8.e_2;

public final class VersionOnMarket {

    @e_2
    private Boolean forceUpdate;

    @e_2
    private Boolean prompt;

    @e_2
    private Integer version;

    public VersionOnMarket() {
        this.forceUpdate = false;
        this.prompt = true;
    }

    @e_2
    public final Boolean getForceUpdate() {
        return this.forceUpdate;
    }

    @e_2
    public final Boolean getPrompt() {
        return this.prompt;
    }

    @e_2
    public final Integer getVersion() {
        return this.version;
    }

    public final void setForceUpdate(@e_2 Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public final void setPrompt(@e_2 Boolean prompt) {
        this.prompt = prompt;
    }

    public final void setVersion(@e_2 Integer version) {
        this.version = version;
    }
}
