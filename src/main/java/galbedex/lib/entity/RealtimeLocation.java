package galbedex.lib.entity;

import annotation.Nullable2;

public final class RealtimeLocation extends LatestLocation {

    @Nullable2
    private String observerId;

    @Nullable2
    private String targetId;

    @Nullable2
    public final String getObserverId() {
        return this.observerId;
    }

    @Nullable2
    public final String getTargetId() {
        return this.targetId;
    }

    public final void setObserverId(@Nullable2 String observerId) {
        this.observerId = observerId;
    }

    public final void setTargetId(@Nullable2 String targetId) {
        this.targetId = targetId;
    }
}
