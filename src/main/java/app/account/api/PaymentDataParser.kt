package app.account.api

import galbedex.lib.entity.PaymentData
import galbedex.lib.net.callback.RespDataCallback
import parser.SafeResultParser

class PaymentDataParser(
    callback: RespDataCallback<PaymentData>,
    private val api: MkmpGeneralApi
) : SafeResultParser<PaymentData>(callback) {
    override fun parse(json: String): PaymentData? {
        return api.gson().fromJson(json, PaymentData::class.java)
    }
}
