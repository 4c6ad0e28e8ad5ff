/*
 * Holds a snapshot of currency rates whose JSON keys are snake_case. Gson's SerializedName binds
 * those keys to camelCase fields, so the names match whatever naming policy the Gson instance
 * uses.
 */
package galbedex.lib.entity;

import java.util.Map;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class CurrencyExchangeRates {

    @SerializedName("base_code")
    @Nullable
    private String baseCode;

    /**
     * Maps a string key to a Double rate. The getter returns the stored map itself, and looking up
     * an absent key yields null, not zero.
     */
    @SerializedName("conversion_rates")
    @Nullable
    private Map<String, Double> conversionRates;

    /**
     * Both timestamps are boxed Longs and stay null when the JSON lacks them.
     */
    @SerializedName("time_last_update_unix")
    @Nullable
    private Long timeLastUpdateUnix;

    @SerializedName("time_next_update_unix")
    @Nullable
    private Long timeNextUpdateUnix;

    @Nullable
    public final String getBaseCode() {
        return this.baseCode;
    }

    @Nullable
    public final Map<String, Double> getConversionRates() {
        return this.conversionRates;
    }

    @Nullable
    public final Long getTimeLastUpdateUnix() {
        return this.timeLastUpdateUnix;
    }

    @Nullable
    public final Long getTimeNextUpdateUnix() {
        return this.timeNextUpdateUnix;
    }

    public final void setBaseCode(@Nullable String baseCode) {
        this.baseCode = baseCode;
    }

    public final void setConversionRates(@Nullable Map<String, Double> conversionRates) {
        this.conversionRates = conversionRates;
    }

    public final void setTimeLastUpdateUnix(@Nullable Long timeLastUpdateUnix) {
        this.timeLastUpdateUnix = timeLastUpdateUnix;
    }

    public final void setTimeNextUpdateUnix(@Nullable Long timeNextUpdateUnix) {
        this.timeNextUpdateUnix = timeNextUpdateUnix;
    }
}
