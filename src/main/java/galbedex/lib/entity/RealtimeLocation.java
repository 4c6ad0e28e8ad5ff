/*
 * Extends LatestLocation with two nullable strings, observerId and targetId, which are set and
 * read independently; everything else it carries comes from the parent class.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class RealtimeLocation extends LatestLocation {

    @Nullable
    private String observerId;

    @Nullable
    private String targetId;

    @Nullable
    public final String getObserverId() {
        return this.observerId;
    }

    @Nullable
    public final String getTargetId() {
        return this.targetId;
    }

    public final void setObserverId(@Nullable String observerId) {
        this.observerId = observerId;
    }

    public final void setTargetId(@Nullable String targetId) {
        this.targetId = targetId;
    }
}
