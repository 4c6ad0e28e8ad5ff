/*
 * Handles the server reply to a map-creation request: on success it posts a creation event string
 * on the default EventBus and then runs the caller's callback; on failure it toasts the server
 * message.
 */
package com.ixsaza.location.ui.mockmap

import org.greenrobot.eventbus.EventBus
import galbedex.lib.entity.MockMap
import galbedex.lib.net.callback.RespDataCallback
import util.ToastUtils

class CreateMapCallback(private val callback: () -> Unit) : RespDataCallback<MockMap?> {
    override fun onResponse(success: Boolean, code: Int, msg: String, data: MockMap?) {
        if (success) {
            EventBus.getDefault().post("com.ixsaza.location.ACTION_ON_MOCK_MAP_CREATE")
            callback.invoke()
        } else {
            ToastUtils.show(msg)
        }
    }
}
