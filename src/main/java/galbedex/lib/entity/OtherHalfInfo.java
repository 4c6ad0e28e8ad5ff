/*
 * Groups six nullable fields describing another user, one of which is a nested RealtimeLocation
 * held by reference. Getters and setters pass values straight through, so getLocation returns the
 * same instance that was set, and changes to it show through every holder.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class OtherHalfInfo {

    @Nullable
    private Integer coupleId;

    @Nullable
    private String id;

    /**
     * Null when no location was set; callers must null-check before reading observerId, targetId
     * or inherited fields.
     */
    @Nullable
    private RealtimeLocation location;

    @Nullable
    private String nickname;

    @Nullable
    private String username;

    /**
     * Boxed Long, so absence is null rather than 0.
     */
    @Nullable
    private Long vipExpires;

    @Nullable
    public final Integer getCoupleId() {
        return this.coupleId;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final RealtimeLocation getLocation() {
        return this.location;
    }

    @Nullable
    public final String getNickname() {
        return this.nickname;
    }

    @Nullable
    public final String getUsername() {
        return this.username;
    }

    @Nullable
    public final Long getVipExpires() {
        return this.vipExpires;
    }

    public final void setCoupleId(@Nullable Integer coupleId) {
        this.coupleId = coupleId;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setLocation(@Nullable RealtimeLocation location) {
        this.location = location;
    }

    public final void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
    }

    public final void setUsername(@Nullable String username) {
        this.username = username;
    }

    public final void setVipExpires(@Nullable Long vipExpires) {
        this.vipExpires = vipExpires;
    }
}
