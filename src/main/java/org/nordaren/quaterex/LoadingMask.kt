package org.nordaren.quaterex

/** 加载广告时显示的遮罩 */
interface LoadingMask {
    fun show()
    fun dismiss()
}
