package com.github.fendarel.ad

/**
 * 激励视频加载时显示的等待框，广告加载结束时关闭
 */
interface ILoadingDialog {
    fun dismiss()
}
