/*
 * Completes a pending login once the app-config request answers: whatever the config result, it
 * calls initQuateRex and then reports the stored LoginResp as a success.
 */
package app.account.api

import java.util.concurrent.atomic.AtomicReference
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback

class AppConfigInitCallback(
    private val callbackRef: AtomicReference<RespDataCallback<LoginResp>?>,
    private val resp: LoginResp
) : RespDataCallback<AppConfig> {
    override fun onResponse(success: Boolean, code: Int, msg: String, config: AppConfig?) {
        MKMP.getInstance().initQuateRex()
        callbackRef.get()?.onResponse(true, code, msg, resp)
        // Clearing the shared reference means a second answer cannot report the same login again.
        callbackRef.set(null)
    }
}
