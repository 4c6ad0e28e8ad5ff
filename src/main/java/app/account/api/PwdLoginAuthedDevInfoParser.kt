/*
 * Deserializes decrypted response JSON into a PwdLoginAuthedDevInfo object with the API's Gson and
 * delivers the result to the supplied data callback.
 */
package app.account.api

import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.net.callback.RespDataCallback
import net.prinetix.DecryptedDataParser

class PwdLoginAuthedDevInfoParser(
    callback: RespDataCallback<PwdLoginAuthedDevInfo>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<PwdLoginAuthedDevInfo>(callback) {
    override fun parse(json: String): PwdLoginAuthedDevInfo? {
        return api.gson().fromJson(json, PwdLoginAuthedDevInfo::class.java)
    }
}
