/*
 * Parses decrypted JSON into CurrencyExchangeRates with the API's Gson. It is the only parser here
 * whose callback parameter is declared nullable.
 */
package app.account.api

import galbedex.lib.entity.CurrencyExchangeRates
import galbedex.lib.net.callback.RespDataCallback
import net.prinetix.DecryptedDataParser

class CurrencyExchangeRatesParser(
    callback: RespDataCallback<CurrencyExchangeRates>?,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<CurrencyExchangeRates>(callback) {
    override fun parse(json: String): CurrencyExchangeRates? {
        return api.gson().fromJson(json, CurrencyExchangeRates::class.java)
    }
}
