/*
 * Deserializes decrypted response JSON into one AppConfig with the API's Gson, and delivers it to
 * an AppConfigSaveCallback, which caches it.
 */
package app.account.api

import galbedex.lib.entity.AppConfig
import net.prinetix.DecryptedDataParser

class AppConfigParser(
    callback: AppConfigSaveCallback,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<AppConfig>(callback) {
    override fun parse(json: String): AppConfig? {
        return api.gson().fromJson(json, AppConfig::class.java)
    }
}
