package com.ixsaza.location.ui.main

import galbedex.lib.entity.Msg

/**
 * 回复情侣绑定请求的回调
 */
internal class CoupleRequestReplyListener(
    private val fragment: MockLocationFragment,
    private val requesterId: String,
    private val msg: Msg
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        MockLocationFragment.getViewModel(fragment).replyCoupleRequest(requesterId, result, msg.id)
    }
}
