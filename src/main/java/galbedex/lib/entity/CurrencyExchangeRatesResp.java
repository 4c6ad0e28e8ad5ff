/*
 * Extends Resp with a nullable CurrencyExchangeRates payload; getData may return null, so callers
 * must check it before use.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class CurrencyExchangeRatesResp extends Resp {
    @Nullable
    private CurrencyExchangeRates data;

    @Nullable
    public final CurrencyExchangeRates getData() {
        return this.data;
    }

    public final void setData(@Nullable CurrencyExchangeRates res) {
        this.data = res;
    }
}
