package app.account.api

import galbedex.lib.entity.PreLoginCheckResult
import galbedex.lib.net.callback.RespDataCallback
import parser.SafeResultParser

class PreLoginCheckResultParser(
    callback: RespDataCallback<PreLoginCheckResult>,
    private val api: MkmpGeneralApi
) : SafeResultParser<PreLoginCheckResult>(callback) {
    override fun parse(json: String): PreLoginCheckResult? {
        return api.gson().fromJson(json, PreLoginCheckResult::class.java)
    }
}
