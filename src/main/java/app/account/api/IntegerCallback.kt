/*
 * Parses the payload text as an Int: "42" gives 42, while "4.2" or blank text throws
 * NumberFormatException.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.net.callback.RespDataCallback

class IntegerCallback(callback: RespDataCallback<Int>? = null) :
    DecryptedDataParser<Int>(callback) {
    override fun parseString(json: String): Int {
        return json.toInt()
    }
}
