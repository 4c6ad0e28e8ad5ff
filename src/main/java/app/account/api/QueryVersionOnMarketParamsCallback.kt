package app.account.api

import net.prinetix.BaseRespCallback3
import galbedex.lib.entity.QueryVersionOnMarketParams
import galbedex.lib.net.callback.RespDataCallback

class QueryVersionOnMarketParamsCallback(
    callback: RespDataCallback<QueryVersionOnMarketParams>,
    private val api: MkmpGeneralApi
) : BaseRespCallback3<QueryVersionOnMarketParams>(callback) {
    override fun parseString(json: String): QueryVersionOnMarketParams {
        return api.gson.fromJson(json, QueryVersionOnMarketParams::class.java)
    }
}
