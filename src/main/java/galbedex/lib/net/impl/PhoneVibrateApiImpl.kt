/*
 * Sends phone vibration commands and status notices as POST form requests, each with its own
 * failure message.
 */
package galbedex.lib.net.impl

import galbedex.lib.net.PhoneVibrateApi
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 手机振动控制接口实现
 */
class PhoneVibrateApiImpl(api: ApiImpl) : BaseApiImpl(api), PhoneVibrateApi {

    override fun startVibrate(mode: Int, level: Int, callback: SimpleRespCallback?) {
        // Only the start call carries data, namely mode and level, and encrypts it. The other
        // three calls send an empty map as signed parameters.
        postFormWithEncryptedData("/api/phonevibrate/start", mapOf("mode" to mode, "level" to level), "开始振动失败", callback)
    }

    override fun stopVibrate(callback: SimpleRespCallback?) {
        postFormWithSignedParams("/api/phonevibrate/stop", HashMap(), "停止振动失败", callback)
    }

    override fun notifyVibrateRunning(callback: SimpleRespCallback?) {
        postFormWithSignedParams("/api/phonevibrate/notify/running", HashMap(), "推送当前正在振动失败", callback)
    }

    override fun notifyVibrateStopped(callback: SimpleRespCallback?) {
        postFormWithSignedParams("/api/phonevibrate/notify/stopped", HashMap(), "推送振动已停止失败", callback)
    }
}
