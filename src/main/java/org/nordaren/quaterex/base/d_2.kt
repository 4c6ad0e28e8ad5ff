package org.nordaren.quaterex.base

/**
 * 广告：监听器收到的广告句柄，界面用完后销毁
 */
interface d_2 {
    fun load()
    fun show()
    fun destroy()
    fun isReady(): Boolean
}

typealias Ad = d_2
typealias AdInfo = d_2
typealias IAd = d_2
