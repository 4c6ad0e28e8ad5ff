/*
 * Deserializes decrypted response JSON into an OrderInfo with MkmpGeneralApi's Gson and delivers
 * it to the given callback.
 */
package app.account.api

import galbedex.lib.entity.OrderInfo
import galbedex.lib.net.callback.RespDataCallback
import net.prinetix.DecryptedDataParser

class OrderInfoParser(
    callback: RespDataCallback<OrderInfo>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<OrderInfo>(callback) {
    override fun parse(json: String): OrderInfo? {
        return api.gson().fromJson(json, OrderInfo::class.java)
    }
}
