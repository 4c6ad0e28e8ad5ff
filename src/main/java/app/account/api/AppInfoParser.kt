/*
 * Deserializes decrypted JSON into a single AppInfo with the API's Gson and delivers it to an
 * AppInfoCallback.
 */
package app.account.api

import galbedex.lib.entity.AppInfo
import net.prinetix.DecryptedDataParser

class AppInfoParser(
    callback: AppInfoCallback,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<AppInfo>(callback) {
    override fun parse(json: String): AppInfo? {
        return api.gson().fromJson(json, AppInfo::class.java)
    }
}
