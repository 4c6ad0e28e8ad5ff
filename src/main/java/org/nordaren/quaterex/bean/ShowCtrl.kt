package org.nordaren.quaterex.bean

/**
 * 展示控制
 * @param interval 间隔时长
 * @param dailyMax 最大次数
 */
data class ShowCtrl(val interval: Int, val dailyMax: Int)
