/*
 * Reads a login reply string into a LoginResp using Gson from the owning MkmpGeneralApi, for a
 * TokenLoginCallback.
 */
package app.account.api

import galbedex.lib.entity.LoginResp
import net.prinetix.DecryptedDataParser

class LoginRespParser(
    callback: TokenLoginCallback,
    private val owner: MkmpGeneralApi
) : DecryptedDataParser<LoginResp>(callback) {

    override fun parse(dataStr: String): LoginResp? {
        return owner.api.gson.fromJson(dataStr, LoginResp::class.java)
    }
}
