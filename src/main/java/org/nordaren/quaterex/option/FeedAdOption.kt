package org.nordaren.quaterex.option

import org.nordaren.quaterex.AdListener

/**
 * 信息流广告拉取参数
 */
class FeedAdOption : AdOption<AdListener>(5000L) {

    /**
     * 信息流广告期望宽
     */
    var width: Int = 0

    /**
     * 广告内容与当前APP是否相关的提示文字
     */
    @Suppress("SpellCheckingInspection")
    var adIndicatorContent: String = "广告内容与本APP无关"
}
