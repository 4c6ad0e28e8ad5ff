/*
 * Parses the payload string into a list of RefundRequest with the api's Gson.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.entity.RefundRequest
import galbedex.lib.net.callback.RespDataCallback

class RefundRequestListCallback(
    callback: RespDataCallback<List<RefundRequest>>?,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<List<RefundRequest>>(callback) {
    override fun parseString(json: String): List<RefundRequest> {
        // The TypeToken subclass keeps the List<RefundRequest> element type, which a plain class
        // literal would lose to erasure.
        return api.gson.fromJson<List<RefundRequest>>(
            json,
            RefundRequestListTypeToken().getType()
        )
    }
}
