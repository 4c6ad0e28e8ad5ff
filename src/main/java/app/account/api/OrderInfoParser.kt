package app.account.api

import galbedex.lib.entity.OrderInfo
import galbedex.lib.net.callback.RespDataCallback
import parser.SafeResultParser

class OrderInfoParser(
    callback: RespDataCallback<OrderInfo>,
    private val api: MkmpGeneralApi
) : SafeResultParser<OrderInfo>(callback) {
    override fun parse(json: String): OrderInfo? {
        return api.gson().fromJson(json, OrderInfo::class.java)
    }
}
