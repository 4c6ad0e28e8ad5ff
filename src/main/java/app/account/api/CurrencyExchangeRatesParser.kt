package app.account.api

import galbedex.lib.entity.CurrencyExchangeRates
import galbedex.lib.net.callback.RespDataCallback
import parser.SafeResultParser

class CurrencyExchangeRatesParser(
    callback: RespDataCallback<CurrencyExchangeRates>?,
    private val api: MkmpGeneralApi
) : SafeResultParser<CurrencyExchangeRates>(callback) {
    override fun parse(json: String): CurrencyExchangeRates? {
        return api.gson().fromJson(json, CurrencyExchangeRates::class.java)
    }
}
