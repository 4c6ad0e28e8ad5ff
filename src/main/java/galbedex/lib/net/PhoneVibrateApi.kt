package galbedex.lib.net

import galbedex.lib.net.callback.SimpleRespCallback

interface PhoneVibrateApi {
    // 开始振动
    fun startVibrate(mode: Int, level: Int, callback: SimpleRespCallback?)

    // 停止振动
    fun stopVibrate(callback: SimpleRespCallback?)

    // 通知当前正在振动
    fun notifyVibrateRunning(callback: SimpleRespCallback?)

    // 通知振动已停止
    fun notifyVibrateStopped(callback: SimpleRespCallback?)
}
