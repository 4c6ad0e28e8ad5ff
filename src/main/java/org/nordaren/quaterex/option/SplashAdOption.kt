package org.nordaren.quaterex.option

import org.nordaren.quaterex.AdListener

/**
 * 开屏广告展示参数
 */
class SplashAdOption : AdOption<AdListener>(5000L) {

    /**
     * 开屏广告期望高
     */
    var height: Int = 0

    /**
     * 广告结束时回调，默认不做任何处理
     */
    var onFinish: (ignored: Boolean) -> Unit = {}
}
