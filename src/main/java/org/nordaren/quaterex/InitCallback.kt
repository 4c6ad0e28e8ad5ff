package org.nordaren.quaterex

/** 初始化完成回调 */
fun interface InitCallback {
    fun onInitComplete(success: Boolean)
}
