package app.account.api

import net.prinetix.BaseRespCallback3
import galbedex.lib.net.callback.RespDataCallback

class StringCallback(callback: RespDataCallback<String>? = null) :
    BaseRespCallback3<String>(callback) {
    override fun parseString(json: String): String {
        return json
    }
}
