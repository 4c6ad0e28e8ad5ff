package com.github.dormedor.entity

/**
 * 微信支付结果
 */
data class WXPayResult(
    val code: Int
)
