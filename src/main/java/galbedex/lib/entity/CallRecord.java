/*
 * Holds one call entry as plain nullable fields with paired getters and setters, with caller
 * details set against called-party details. No method checks or derives anything, so every value
 * is whatever a setter last stored, and a field that was never set reads back as null.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

/**
 * Does not override equals or hashCode, so two records with identical fields still compare unequal
 * and act as distinct keys in hash-based collections.
 */
public final class CallRecord {

    @Nullable
    private String appId;

    @Nullable
    private String calledId;

    @Nullable
    private String calledUsername;

    @Nullable
    private String callerId;

    @Nullable
    private String callerUsername;

    @Nullable
    private String channelId;

    /**
     * Boxed Integer, so an absent duration stays null; unboxing getDuration() into an int throws
     * NullPointerException when nothing was set.
     */
    @Nullable
    private Integer duration;

    /**
     * A nullable Boolean gives three states: true, false, or unknown when never set.
     */
    @Nullable
    private Boolean finished;

    @Nullable
    private Long time;

    @Nullable
    public final String getAppId() {
        return this.appId;
    }

    @Nullable
    public final String getCalledId() {
        return this.calledId;
    }

    @Nullable
    public final String getCalledUsername() {
        return this.calledUsername;
    }

    @Nullable
    public final String getCallerId() {
        return this.callerId;
    }

    @Nullable
    public final String getCallerUsername() {
        return this.callerUsername;
    }

    @Nullable
    public final String getChannelId() {
        return this.channelId;
    }

    @Nullable
    public final Integer getDuration() {
        return this.duration;
    }

    @Nullable
    public final Boolean getFinished() {
        return this.finished;
    }

    @Nullable
    public final Long getTime() {
        return this.time;
    }

    public final void setAppId(@Nullable String appId) {
        this.appId = appId;
    }

    public final void setCalledId(@Nullable String calledId) {
        this.calledId = calledId;
    }

    public final void setCalledUsername(@Nullable String calledUsername) {
        this.calledUsername = calledUsername;
    }

    public final void setCallerId(@Nullable String callerId) {
        this.callerId = callerId;
    }

    public final void setCallerUsername(@Nullable String callerUsername) {
        this.callerUsername = callerUsername;
    }

    public final void setChannelId(@Nullable String channelId) {
        this.channelId = channelId;
    }

    public final void setDuration(@Nullable Integer duration) {
        this.duration = duration;
    }

    public final void setFinished(@Nullable Boolean finished) {
        this.finished = finished;
    }

    public final void setTime(@Nullable Long time) {
        this.time = time;
    }
}
