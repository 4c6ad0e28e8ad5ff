package com.ixsaza.location.ui.mockmap.msg

import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Msg
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import org.json.JSONObject
import util.ToastUtils

class MessageViewModel : BaseViewModel() {

    @JvmField
    val messages = MutableLiveData<List<Msg>>()
    val loading = MutableLiveData<Boolean>()

    fun loadMessages() {
        loading.value = true
        MKMP.getInstance().api().getUnreadMessages(1, 100, object : RespDataCallback<List<Msg>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<Msg>?) {
                loading.value = false
                if (success) {
                    messages.value = data.orEmpty()
                } else {
                    ToastUtils.show(msg)
                }
            }
        })
    }

    fun markRead(message: Msg) {
        MKMP.getInstance().api().markMessageRead(message.id, object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                if (success) {
                    messages.value = messages.value?.filter { it.id != message.id }
                } else {
                    ToastUtils.show(msg)
                }
            }
        })
    }

    // 同意或拒绝：团队邀请（extras 带 mapId）或绑定请求（type 1）
    fun reply(message: Msg, refused: Boolean) {
        val extras = JSONObject(message.extras ?: "{}")
        val callback = object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                if (success) {
                    markRead(message)
                } else {
                    ToastUtils.show(msg)
                }
            }
        }
        if (extras.has("mapId")) {
            MKMP.getInstance().api().replyMockMapMemberRequest(extras.optString("inviterId"), refused, extras.optInt("mapId"), callback)
        } else {
            MKMP.getInstance().api().replyBindCoupleRequest(extras.optString("requesterId"), refused, callback)
        }
    }
}
