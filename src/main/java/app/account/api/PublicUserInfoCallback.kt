/*
 * Parses the payload string into a PublicUserInfo with the Gson held by the api, acting as the
 * parser for the wrapped callback.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.entity.PublicUserInfo
import galbedex.lib.net.callback.RespDataCallback

class PublicUserInfoCallback(
    callback: RespDataCallback<PublicUserInfo>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<PublicUserInfo>(callback) {
    override fun parseString(json: String): PublicUserInfo {
        return api.gson.fromJson(json, PublicUserInfo::class.java)
    }
}
