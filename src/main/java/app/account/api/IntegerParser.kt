/*
 * Reads a decrypted response body as a plain Kotlin Int instead of going through Gson.
 */
package app.account.api

import galbedex.lib.net.callback.RespDataCallback
import net.prinetix.DecryptedDataParser

class IntegerParser : DecryptedDataParser<Int> {
    constructor(callback: RespDataCallback<Int>) : super(callback)

    // The extra argument is ignored
    @Suppress("UNUSED_PARAMETER")
    constructor(callback: RespDataCallback<Int>, flags: Int) : super(callback)

    override fun parse(json: String): Int? {
        // toInt throws NumberFormatException for text such as "1.5", "" or " 7".
        return json.toInt()
    }
}
