/*
 * Parses the payload string into a PwdLoginAuthedDevInfo with the api's Gson, acting as the
 * parseString hook for the wrapped callback.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.net.callback.RespDataCallback

class PwdLoginAuthedDevInfoCallback(
    callback: RespDataCallback<PwdLoginAuthedDevInfo>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<PwdLoginAuthedDevInfo>(callback) {
    override fun parseString(json: String): PwdLoginAuthedDevInfo {
        return api.gson.fromJson(json, PwdLoginAuthedDevInfo::class.java)
    }
}
