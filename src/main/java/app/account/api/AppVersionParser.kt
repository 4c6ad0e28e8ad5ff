package app.account.api

import galbedex.lib.entity.AppVersion
import galbedex.lib.net.callback.RespDataCallback
import parser.SafeResultParser

class AppVersionParser(
    callback: RespDataCallback<AppVersion>,
    private val api: MkmpGeneralApi
) : SafeResultParser<AppVersion>(callback) {
    override fun parse(json: String): AppVersion? {
        return api.gson().fromJson(json, AppVersion::class.java)
    }
}
