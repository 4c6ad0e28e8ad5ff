package app.account.api

import net.prinetix.BaseRespCallback3
import galbedex.lib.entity.UserConsumables
import galbedex.lib.net.callback.RespDataCallback

class UserConsumablesCallback(
    callback: RespDataCallback<UserConsumables>,
    private val api: MkmpGeneralApi
) : BaseRespCallback3<UserConsumables>(callback) {
    override fun parseString(json: String): UserConsumables {
        return api.gson.fromJson(json, UserConsumables::class.java)
    }
}
