package galbedex.lib.entity;

import annotation.Nullable2;

public final class PreLoginCheckResult {

    @Nullable2
    private Boolean userExists;

    @Nullable2
    private Boolean verifyCodeRequired;

    @Nullable2
    public final Boolean getUserExists() {
        return this.userExists;
    }

    @Nullable2
    public final Boolean getVerifyCodeRequired() {
        return this.verifyCodeRequired;
    }

    public final void setUserExists(@Nullable2 Boolean userExists) {
        this.userExists = userExists;
    }

    public final void setVerifyCodeRequired(@Nullable2 Boolean verifyCodeRequired) {
        this.verifyCodeRequired = verifyCodeRequired;
    }
}
