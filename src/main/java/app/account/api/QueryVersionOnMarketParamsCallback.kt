/*
 * Parses the payload string into a QueryVersionOnMarketParams with the api's Gson, acting as the
 * parseString hook for the wrapped callback.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.entity.QueryVersionOnMarketParams
import galbedex.lib.net.callback.RespDataCallback

class QueryVersionOnMarketParamsCallback(
    callback: RespDataCallback<QueryVersionOnMarketParams>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<QueryVersionOnMarketParams>(callback) {
    override fun parseString(json: String): QueryVersionOnMarketParams {
        return api.gson.fromJson(json, QueryVersionOnMarketParams::class.java)
    }
}
