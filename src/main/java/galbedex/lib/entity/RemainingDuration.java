/*
 * Pairs a user id with a remaining minutes count and an anonymity flag, each a nullable field with
 * a direct getter and setter.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class RemainingDuration {

    @Nullable
    private Boolean canAnonymity;

    /**
     * minutes is a boxed Integer that stays null until set; null means no value was supplied, not
     * zero, so unbox it only after checking.
     */
    @Nullable
    private Integer minutes;

    @Nullable
    private String userId;

    @Nullable
    public final Boolean getCanAnonymity() {
        return this.canAnonymity;
    }

    @Nullable
    public final Integer getMinutes() {
        return this.minutes;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setCanAnonymity(@Nullable Boolean canAnonymity) {
        this.canAnonymity = canAnonymity;
    }

    public final void setMinutes(@Nullable Integer minutes) {
        this.minutes = minutes;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
