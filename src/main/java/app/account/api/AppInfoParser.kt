package app.account.api

import galbedex.lib.entity.AppInfo
import parser.SafeResultParser

class AppInfoParser(
    callback: AppInfoCallback,
    private val api: MkmpGeneralApi
) : SafeResultParser<AppInfo>(callback) {
    override fun parse(json: String): AppInfo? {
        return api.gson().fromJson(json, AppInfo::class.java)
    }
}
