/*
 * Parses the decrypted JSON of a pre-login check into a PreLoginCheckResult with MkmpGeneralApi's
 * Gson and hands it to the given callback.
 */
package app.account.api

import galbedex.lib.entity.PreLoginCheckResult
import galbedex.lib.net.callback.RespDataCallback
import net.prinetix.DecryptedDataParser

class PreLoginCheckResultParser(
    callback: RespDataCallback<PreLoginCheckResult>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<PreLoginCheckResult>(callback) {
    override fun parse(json: String): PreLoginCheckResult? {
        return api.gson().fromJson(json, PreLoginCheckResult::class.java)
    }
}
