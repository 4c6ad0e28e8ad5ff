/*
 * Holds two parallel groups of fields, prefixed u1 and u2, each with a location, nickname,
 * username and expiry value, plus uid1, uid2 and a numeric id. Setters assign values as given and
 * getters return them unchanged, so code that reads one group must not assume the other is filled.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class Couple {

    @Nullable
    private Integer id;

    /**
     * Stores the RealtimeLocation reference as passed, so later changes to that object show
     * through getU1Location().
     */
    @Nullable
    private RealtimeLocation u1Location;

    @Nullable
    private String u1Nickname;

    @Nullable
    private String u1Username;

    /**
     * Boxed Long; unboxing a null value into a long throws NullPointerException, so check for null
     * before comparing it with another time.
     */
    @Nullable
    private Long u1VipExpires;

    /**
     * Like the u1 location, this reference is stored without copying.
     */
    @Nullable
    private RealtimeLocation u2Location;

    @Nullable
    private String u2Nickname;

    @Nullable
    private String u2Username;

    /**
     * Follows the same null rule as u1VipExpires.
     */
    @Nullable
    private Long u2VipExpires;

    /**
     * Nothing in this class ties uid1 to the u1-prefixed fields or uid2 to the u2-prefixed ones;
     * any such pairing is kept by callers.
     */
    @Nullable
    private String uid1;

    @Nullable
    private String uid2;

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final RealtimeLocation getU1Location() {
        return this.u1Location;
    }

    @Nullable
    public final String getU1Nickname() {
        return this.u1Nickname;
    }

    @Nullable
    public final String getU1Username() {
        return this.u1Username;
    }

    @Nullable
    public final Long getU1VipExpires() {
        return this.u1VipExpires;
    }

    @Nullable
    public final RealtimeLocation getU2Location() {
        return this.u2Location;
    }

    @Nullable
    public final String getU2Nickname() {
        return this.u2Nickname;
    }

    @Nullable
    public final String getU2Username() {
        return this.u2Username;
    }

    @Nullable
    public final Long getU2VipExpires() {
        return this.u2VipExpires;
    }

    @Nullable
    public final String getUid1() {
        return this.uid1;
    }

    @Nullable
    public final String getUid2() {
        return this.uid2;
    }

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    public final void setU1Location(@Nullable RealtimeLocation u1Location) {
        this.u1Location = u1Location;
    }

    public final void setU1Nickname(@Nullable String u1Nickname) {
        this.u1Nickname = u1Nickname;
    }

    public final void setU1Username(@Nullable String u1Username) {
        this.u1Username = u1Username;
    }

    public final void setU1VipExpires(@Nullable Long u1VipExpires) {
        this.u1VipExpires = u1VipExpires;
    }

    public final void setU2Location(@Nullable RealtimeLocation u2Location) {
        this.u2Location = u2Location;
    }

    public final void setU2Nickname(@Nullable String u2Nickname) {
        this.u2Nickname = u2Nickname;
    }

    public final void setU2Username(@Nullable String u2Username) {
        this.u2Username = u2Username;
    }

    public final void setU2VipExpires(@Nullable Long u2VipExpires) {
        this.u2VipExpires = u2VipExpires;
    }

    public final void setUid1(@Nullable String uid1) {
        this.uid1 = uid1;
    }

    public final void setUid2(@Nullable String uid2) {
        this.uid2 = uid2;
    }
}
