package galbedex.lib.entity;

import annotation.Nullable2;

public final class QueryVersionOnMarketParams {

    @Nullable2
    private String detailUrl;

    @Nullable2
    private Boolean notifyServerRequired;

    @Nullable2
    public final String getDetailUrl() {
        return this.detailUrl;
    }

    @Nullable2
    public final Boolean getNotifyServerRequired() {
        return this.notifyServerRequired;
    }

    public final void setDetailUrl(@Nullable2 String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public final void setNotifyServerRequired(@Nullable2 Boolean notifyServerRequired) {
        this.notifyServerRequired = notifyServerRequired;
    }
}
