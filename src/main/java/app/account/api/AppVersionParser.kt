/*
 * Maps decrypted response JSON to an AppVersion with MkmpGeneralApi's Gson instance and passes the
 * result to the given RespDataCallback.
 */
package app.account.api

import galbedex.lib.entity.AppVersion
import galbedex.lib.net.callback.RespDataCallback
import net.prinetix.DecryptedDataParser

class AppVersionParser(
    callback: RespDataCallback<AppVersion>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<AppVersion>(callback) {
    override fun parse(json: String): AppVersion? {
        return api.gson().fromJson(json, AppVersion::class.java)
    }
}
