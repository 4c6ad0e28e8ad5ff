/*
 * Holds a nullable detailUrl string and a nullable notifyServerRequired Boolean behind plain
 * getters and setters. The flag has three states, so null must be handled apart from false.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class QueryVersionOnMarketParams {

    @Nullable
    private String detailUrl;

    @Nullable
    private Boolean notifyServerRequired;

    @Nullable
    public final String getDetailUrl() {
        return this.detailUrl;
    }

    @Nullable
    public final Boolean getNotifyServerRequired() {
        return this.notifyServerRequired;
    }

    public final void setDetailUrl(@Nullable String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public final void setNotifyServerRequired(@Nullable Boolean notifyServerRequired) {
        this.notifyServerRequired = notifyServerRequired;
    }
}
