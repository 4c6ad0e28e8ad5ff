package app.account.api

import galbedex.lib.entity.AppConfig
import parser.SafeResultParser

class AppConfigParser(
    callback: AppConfigSaveCallback,
    private val api: MkmpGeneralApi
) : SafeResultParser<AppConfig>(callback) {
    override fun parse(json: String): AppConfig? {
        return api.gson().fromJson(json, AppConfig::class.java)
    }
}
