/*
 * Stores one contact as four nullable fields that setters assign without checks, so any field may
 * be null on its own.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class Contact {

    /**
     * The numeric id is kept apart from the string userId; nothing here links the two values or
     * keeps them in step.
     */
    @Nullable
    private Integer id;

    @Nullable
    private String name;

    /**
     * The phone is kept as free text, with no format check.
     */
    @Nullable
    private String phone;

    @Nullable
    private String userId;

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
