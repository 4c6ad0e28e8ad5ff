/*
 * Extends Resp with a nullable QueryVersionOnMarketParams payload kept in data.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class QueryVersionOnMarketParamsResp extends Resp {
    @Nullable
    private QueryVersionOnMarketParams data;

    /**
     * Returns the stored reference as is, or null when none has been set.
     */
    @Nullable
    public final QueryVersionOnMarketParams getData() {
        return this.data;
    }

    public final void setData(@Nullable QueryVersionOnMarketParams queryVersionOnMarketParams) {
        this.data = queryVersionOnMarketParams;
    }
}
