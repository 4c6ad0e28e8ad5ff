package app.account.api

import net.prinetix.BaseRespCallback3
import galbedex.lib.net.callback.RespDataCallback

class IntegerCallback(callback: RespDataCallback<Int>? = null) :
    BaseRespCallback3<Int>(callback) {
    override fun parseString(json: String): Int {
        return json.toInt()
    }
}
