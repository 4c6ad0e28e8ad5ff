package galbedex.lib.entity;

import t8.e_2;

public final class RemainingDuration {

    @e_2
    private Boolean canAnonymity;

    @e_2
    private Integer minutes;

    @e_2
    private String userId;

    @e_2
    public final Boolean getCanAnonymity() {
        return this.canAnonymity;
    }

    @e_2
    public final Integer getMinutes() {
        return this.minutes;
    }

    @e_2
    public final String getUserId() {
        return this.userId;
    }

    public final void setCanAnonymity(@e_2 Boolean canAnonymity) {
        this.canAnonymity = canAnonymity;
    }

    public final void setMinutes(@e_2 Integer minutes) {
        this.minutes = minutes;
    }

    public final void setUserId(@e_2 String userId) {
        this.userId = userId;
    }
}
