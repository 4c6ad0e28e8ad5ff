/*
 * Sends phone-vibration commands and status notices to the server through methods inherited from
 * BaseApiImpl. startVibrate sends mode and level through postFormWithEncryptedData. Stopping and
 * the running or stopped notices send an empty map through postFormWithSignedParams. Every method
 * accepts a null callback.
 */
package app.account.api

import java.util.HashMap
import galbedex.lib.net.PhoneVibrateApi
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.net.impl.BaseApiImpl

class PhoneVibrateApiImpl(api: MkmpApiImpl) : BaseApiImpl(api), PhoneVibrateApi {

    /**
     * The empty map means the request carries only whatever postFormWithSignedParams adds itself.
     */
    override fun notifyVibrateRunning(callback: SimpleRespCallback?) {
        val data = HashMap<String, Any>()
        postFormWithSignedParams("/api/phonevibrate/notify/running", data, "推送当前正在振动失败", callback)
    }

    /**
     * 通知接收者，震动已停止
     */
    override fun notifyVibrateStopped(callback: SimpleRespCallback?) {
        val data = HashMap<String, Any>()
        postFormWithSignedParams("/api/phonevibrate/notify/stopped", data, "推送振动已停止失败", callback)
    }

    /**
     * 启动震动
     */
    override fun startVibrate(mode: Int, level: Int, callback: SimpleRespCallback?) {
        // mode and level are sent as given, with no range check here.
        val data = mapOf(
            "mode" to mode,
            "level" to level,
        )
        postFormWithEncryptedData("/api/phonevibrate/start", data, "开始振动失败", callback)
    }

    /**
     * 停止震动
     */
    override fun stopVibrate(callback: SimpleRespCallback?) {
        val data = HashMap<String, Any>()
        postFormWithSignedParams("/api/phonevibrate/stop", data, "停止振动失败", callback)
    }
}
