package app.account.api

import net.prinetix.BaseRespCallback3
import galbedex.lib.entity.PublicUserInfo
import galbedex.lib.net.callback.RespDataCallback

class PublicUserInfoCallback(
    callback: RespDataCallback<PublicUserInfo>,
    private val api: MkmpGeneralApi
) : BaseRespCallback3<PublicUserInfo>(callback) {
    override fun parseString(json: String): PublicUserInfo {
        return api.gson.fromJson(json, PublicUserInfo::class.java)
    }
}
