/*
 * Extends BaseRespCallback with one result callback carrying a success flag, a code and a message.
 */
package galbedex.lib.net.callback

interface RespCallback : BaseRespCallback {
    fun onResponse(success: Boolean, code: Int, msg: String)
}
