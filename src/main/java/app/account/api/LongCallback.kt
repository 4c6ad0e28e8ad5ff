/*
 * Parses the payload text as a Long: "123" gives 123, while non-numeric text throws
 * NumberFormatException.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.net.callback.RespDataCallback

class LongCallback(callback: RespDataCallback<Long>? = null) :
    DecryptedDataParser<Long>(callback) {
    override fun parseString(json: String): Long {
        return json.toLong()
    }
}
