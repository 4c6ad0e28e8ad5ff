package app.account.api

import net.prinetix.BaseRespCallback3
import galbedex.lib.net.callback.RespDataCallback

class LongCallback(callback: RespDataCallback<Long>? = null) :
    BaseRespCallback3<Long>(callback) {
    override fun parseString(json: String): Long {
        return json.toLong()
    }
}
