package org.nordaren.quaterex.base

/**
 * 广告：监听器收到的广告句柄，界面用完后销毁
 */
interface Ad {
    fun load()
    fun show()
    fun destroy()
    fun isReady(): Boolean
}

typealias AdInfo = Ad
typealias IAd = Ad
