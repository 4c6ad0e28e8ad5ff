package org.nordaren.quaterex

/** 开屏加载回调：加载结果之外，开屏结束时回调onFinish */
interface SplashListener : AdLoadListener {
    fun onFinish()
}
