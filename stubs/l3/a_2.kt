/* Stand-in for the OAID library's entry point (the Android_CN_OAID library under a shortened name, not served). The
 * OAID comes from a phone maker's system service, which this host has not: every request answers with an error, and
 * the caller falls back to the Android ID. */
package l3

import android.content.Context

object a_2 {
    @JvmStatic
    fun q(context: Context, callback: c_2) {
        callback.onOAIDGetError(UnsupportedOperationException("本设备没有OAID服务"))
    }
}
