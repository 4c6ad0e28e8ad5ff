/*
 * Extends Resp with a single string payload in data, returned as stored and null until set.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class StringResp extends Resp {

    @Nullable
    private String data;

    @Nullable
    public final String getData() {
        return this.data;
    }

    public final void setData(@Nullable String data) {
        this.data = data;
    }
}
