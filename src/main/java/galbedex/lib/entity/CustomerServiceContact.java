/*
 * Lists the ways to reach customer service as five independent nullable strings; setters store
 * whatever is given, with no format checks.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class CustomerServiceContact {

    @Nullable
    private String email;

    /**
     * onlineUrl is kept as a string and is not parsed as a URL.
     */
    @Nullable
    private String onlineUrl;

    @Nullable
    private String phone;

    /**
     * qq and wx are plain strings like the rest; callers must handle each one being null or empty
     * on its own.
     */
    @Nullable
    private String qq;

    @Nullable
    private String wx;

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final String getOnlineUrl() {
        return this.onlineUrl;
    }

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    @Nullable
    public final String getQq() {
        return this.qq;
    }

    @Nullable
    public final String getWx() {
        return this.wx;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    public final void setOnlineUrl(@Nullable String onlineUrl) {
        this.onlineUrl = onlineUrl;
    }

    public final void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    public final void setQq(@Nullable String qq) {
        this.qq = qq;
    }

    public final void setWx(@Nullable String wx) {
        this.wx = wx;
    }
}
