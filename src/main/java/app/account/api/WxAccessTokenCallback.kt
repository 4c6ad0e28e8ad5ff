package app.account.api

import net.prinetix.BaseRespCallback3
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.net.callback.RespDataCallback

class WxAccessTokenCallback(
    callback: RespDataCallback<WXAccessToken>,
    private val api: MkmpGeneralApi
) : BaseRespCallback3<WXAccessToken>(callback) {
    override fun parseString(json: String): WXAccessToken {
        return api.gson.fromJson<WXAccessToken?>(json, WXAccessToken::class.java)
    }
}
