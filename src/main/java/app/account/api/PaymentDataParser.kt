/*
 * Converts decrypted response JSON into a PaymentData object with the API's shared Gson instance
 * and passes it to the supplied callback.
 */
package app.account.api

import galbedex.lib.entity.PaymentData
import galbedex.lib.net.callback.RespDataCallback
import net.prinetix.DecryptedDataParser

class PaymentDataParser(
    callback: RespDataCallback<PaymentData>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<PaymentData>(callback) {
    override fun parse(json: String): PaymentData? {
        return api.gson().fromJson(json, PaymentData::class.java)
    }
}
