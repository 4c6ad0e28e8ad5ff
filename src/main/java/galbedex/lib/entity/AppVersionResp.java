/*
 * Extends Resp with one nullable AppVersion payload, held in data and exposed through a getter and
 * a setter.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class AppVersionResp extends Resp {
    @Nullable
    private AppVersion data;

    @Nullable
    public final AppVersion getData() {
        return this.data;
    }

    public final void setData(@Nullable AppVersion appVersion) {
        this.data = appVersion;
    }
}
