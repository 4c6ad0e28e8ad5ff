/*
 * Adapts a SimpleRespCallback response into a ResultCallback that receives only the success flag,
 * so code and msg are dropped. A failure can also announce that the device went offline.
 */
package app.account.api

import org.greenrobot.eventbus.EventBus
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.net.callback.SimpleRespCallback
import okhttp3.ResponseBody
import retrofit2.Response

class OfflineAwareCallback(
    private val silent: Boolean,
    private val callback: ResultCallback?
) : SimpleRespCallback {
    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback?.onOriginResponse(response)
    }

    override fun onResponse(success: Boolean, code: Int, msg: String) {
        // A failed check means this device was forced offline
        if (!success && !silent) {
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_FORCED_TO_GO_OFFLINE")
        }
        callback?.onResult(success)
    }
}
