/*
 * Mutable holder that pairs an optional recommended-app config with an optional callback. Both
 * start null and are only set or read here, and the nested Callback separates the data-ready
 * outcome from the no-data one.
 */
package galbedex.lib.ui.recommendapp;

import androidx.annotation.Keep;

import galbedex.lib.entity.RecommendAppConfig;

import androidx.annotation.Nullable;

@Keep
public final class RecommendAppOption {

    @Nullable
    private Callback callback;
    @Nullable
    private RecommendAppConfig data;

    @Nullable
    public final RecommendAppConfig getData() {
        return this.data;
    }

    public final void setData(@Nullable RecommendAppConfig data) {
        this.data = data;
    }

    @Nullable
    public final Callback getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onDataReady();

        void onNoData();
    }
}
