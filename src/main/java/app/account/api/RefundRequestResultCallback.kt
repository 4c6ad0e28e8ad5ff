package app.account.api

import net.prinetix.BaseRespCallback3
import galbedex.lib.entity.RefundRequestResult
import galbedex.lib.net.callback.RespDataCallback

class RefundRequestResultCallback(
    callback: RespDataCallback<RefundRequestResult>,
    private val api: MkmpGeneralApi
) : BaseRespCallback3<RefundRequestResult>(callback) {
    override fun parseString(json: String): RefundRequestResult {
        return api.gson.fromJson<RefundRequestResult?>(json, RefundRequestResult::class.java)
    }
}
