/*
 * Handles a user-info response by completing a one-shot pending callback and, for a logged-in
 * auditor, reporting the auditor's username. A companion parser deserializes the JSON with the
 * API's Gson.
 */
package app.account.api

import java.util.concurrent.atomic.AtomicReference
import galbedex.lib.entity.UserInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import net.prinetix.DecryptedDataParser

class UserInfoCallback(
    private val pendingCallback: AtomicReference<SimpleRespCallback?>,
    private val api: MkmpGeneralApi
) : RespDataCallback<UserInfo> {
    override fun onResponse(success: Boolean, code: Int, msg: String, data: UserInfo?) {
        // The callback is forwarded and then cleared, so the pending callback hears only the first
        // response and later responses find null.
        pendingCallback.get()?.onResponse(success, code, msg)
        pendingCallback.set(null)
        if (api.isAuditorLoggedIn() && data != null) {
            // A null or blank username is skipped, so notifyAuditorInfo is never passed an empty
            // name from here.
            if (!data.username.isNullOrBlank()) {
                api.notifyAuditorInfo(data.username!!, null)
            }
        }
    }
}

class UserInfoParser(t: LoginUserInfoCallback, private val api: MkmpGeneralApi) :
    DecryptedDataParser<UserInfo>(t) {
    override fun parseString(json: String): UserInfo {
        return api.gson.fromJson<UserInfo?>(json, UserInfo::class.java)
    }
}
