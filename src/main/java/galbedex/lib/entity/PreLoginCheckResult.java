/*
 * Holds two nullable Boolean flags, userExists and verifyCodeRequired, each set and read
 * independently. Either may be null, so callers must treat null apart from false before unboxing.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class PreLoginCheckResult {

    @Nullable
    private Boolean userExists;

    @Nullable
    private Boolean verifyCodeRequired;

    @Nullable
    public final Boolean getUserExists() {
        return this.userExists;
    }

    @Nullable
    public final Boolean getVerifyCodeRequired() {
        return this.verifyCodeRequired;
    }

    public final void setUserExists(@Nullable Boolean userExists) {
        this.userExists = userExists;
    }

    public final void setVerifyCodeRequired(@Nullable Boolean verifyCodeRequired) {
        this.verifyCodeRequired = verifyCodeRequired;
    }
}
