/*
 * Parses the payload string into a WXAccessToken with the Gson held by the api, for the wrapped
 * callback.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.net.callback.RespDataCallback

class WxAccessTokenCallback(
    callback: RespDataCallback<WXAccessToken>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<WXAccessToken>(callback) {
    override fun parseString(json: String): WXAccessToken {
        return api.gson.fromJson<WXAccessToken?>(json, WXAccessToken::class.java)
    }
}
