/*
 * Parses the payload string into a list of PayMethodCtrl with the api's Gson.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.net.callback.RespDataCallback

class PayMethodCtrlListCallback(
    callback: RespDataCallback<List<PayMethodCtrl>>?,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<List<PayMethodCtrl>>(callback) {
    override fun parseString(json: String): List<PayMethodCtrl> {
        // The TypeToken subclass keeps the List<PayMethodCtrl> element type, which a plain class
        // literal would lose to erasure.
        return api.gson.fromJson<List<PayMethodCtrl>>(
            json,
            PayMethodCtrlListTypeToken().getType()
        )
    }
}
