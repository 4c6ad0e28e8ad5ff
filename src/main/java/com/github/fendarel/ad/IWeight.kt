package com.github.fendarel.ad

/**
 * 带权重的对象，按权重随机或取最大分配广告平台
 */
interface IWeight {
    fun weightValue(): Int
}
