/*
 * Parses the payload string into a UserConsumables with the Gson held by the api, for the wrapped
 * callback.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.entity.UserConsumables
import galbedex.lib.net.callback.RespDataCallback

class UserConsumablesCallback(
    callback: RespDataCallback<UserConsumables>,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<UserConsumables>(callback) {
    override fun parseString(json: String): UserConsumables {
        return api.gson.fromJson(json, UserConsumables::class.java)
    }
}
