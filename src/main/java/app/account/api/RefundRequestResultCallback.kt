/*
 * Parses the payload string into a RefundRequestResult with the api's Gson, acting as the
 * parseString hook for the wrapped callback.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.entity.RefundRequestResult
import galbedex.lib.net.callback.RespDataCallback

class RefundRequestResultCallback(
    callback: RespDataCallback<RefundRequestResult>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<RefundRequestResult>(callback) {
    override fun parseString(json: String): RefundRequestResult {
        return api.gson.fromJson<RefundRequestResult?>(json, RefundRequestResult::class.java)
    }
}
