package org.nordaren.quaterex.base

/** 对话框结果回调 */
fun interface DialogCallback {
    fun onResult(confirmed: Boolean)
}
