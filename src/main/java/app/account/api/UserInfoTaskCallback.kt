/*
 * Parses the payload into a UserInfo for an AuditorUserInfoCallback, which does the saving and
 * forwarding.
 */
package app.account.api

import net.prinetix.DecryptedDataParser
import galbedex.lib.entity.UserInfo

class UserInfoTaskCallback(
    t: AuditorUserInfoCallback,
    private val api: MkmpGeneralApi
) : DecryptedDataParser<UserInfo>(t) {
    override fun parseString(json: String): UserInfo {
        return api.gson.fromJson<UserInfo?>(json, UserInfo::class.java)
    }
}
