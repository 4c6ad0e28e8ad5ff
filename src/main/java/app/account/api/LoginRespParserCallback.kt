/*
 * Parses the payload string into a LoginResp with the api's Gson, for a PasswordLoginCallback that
 * may be null.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.entity.LoginResp

class LoginRespParserCallback(
    callback: PasswordLoginCallback?,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<LoginResp>(callback) {
    override fun parseString(json: String): LoginResp? {
        return api.gson.fromJson<LoginResp?>(json, LoginResp::class.java)
    }
}
