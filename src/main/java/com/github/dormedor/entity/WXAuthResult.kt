package com.github.dormedor.entity

import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * 微信授权结果
 */
data class WXAuthResult(
    val resp: BaseResp
)
