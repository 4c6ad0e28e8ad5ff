package app.account.api

import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.net.callback.RespDataCallback
import parser.SafeResultParser

class PwdLoginAuthedDevInfoParser(
    callback: RespDataCallback<PwdLoginAuthedDevInfo>,
    private val api: MkmpGeneralApi
) : SafeResultParser<PwdLoginAuthedDevInfo>(callback) {
    override fun parse(json: String): PwdLoginAuthedDevInfo? {
        return api.gson().fromJson(json, PwdLoginAuthedDevInfo::class.java)
    }
}
