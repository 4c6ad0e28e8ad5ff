/*
 * Parses the payload string into a DouYinAccessToken with the api's Gson, as the parseString hook
 * of DecryptedDataParser, which receives the wrapped callback.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.entity.DouYinAccessToken
import galbedex.lib.net.callback.RespDataCallback

class DouYinAccessTokenCallback(
    callback: RespDataCallback<DouYinAccessToken>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<DouYinAccessToken>(callback) {
    override fun parseString(json: String): DouYinAccessToken? {
        return api.gson.fromJson<DouYinAccessToken?>(
            json,
            DouYinAccessToken::class.java
        )
    }
}
