package app.account.api

import galbedex.lib.entity.RefundConfig
import parser.SafeResultParser

class RefundConfigParser(
    callback: RefundConfigSaveCallback,
    private val api: MkmpGeneralApi
) : SafeResultParser<RefundConfig>(callback) {
    override fun parse(json: String): RefundConfig? {
        return api.gson().fromJson(json, RefundConfig::class.java)
    }
}
