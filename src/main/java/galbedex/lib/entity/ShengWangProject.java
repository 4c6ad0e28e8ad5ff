/*
 * Holds an app id and app certificate as two nullable strings with direct getters and setters;
 * nothing here checks that both are set together.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class ShengWangProject {

    @Nullable
    private String swAppCert;

    @Nullable
    private String swAppId;

    @Nullable
    public final String getSwAppCert() {
        return this.swAppCert;
    }

    @Nullable
    public final String getSwAppId() {
        return this.swAppId;
    }

    public final void setSwAppCert(@Nullable String swAppCert) {
        this.swAppCert = swAppCert;
    }

    public final void setSwAppId(@Nullable String swAppId) {
        this.swAppId = swAppId;
    }
}
