/*
 * Wraps a no-argument lambda as a response callback that runs on every response, whether it
 * succeeds or fails.
 */
package com.github.dormedor.pay

import galbedex.lib.entity.RefundConfig
import galbedex.lib.net.callback.RespDataCallback

class RefundConfigCallback(private val callback: () -> Unit) : RespDataCallback<RefundConfig> {

    override fun onResponse(success: Boolean, code: Int, msg: String, data: RefundConfig?) {
        callback()
    }
}
