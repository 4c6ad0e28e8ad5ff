/*
 * Passes the payload text through unchanged, for results that are a plain string.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.net.callback.RespDataCallback

class StringCallback(callback: RespDataCallback<String>? = null) :
    DecryptedDataParser<String>(callback) {
    override fun parseString(json: String): String {
        return json
    }
}
