package com.ixsaza.location.ui.mockmap.msg

import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Message2
import galbedex.lib.entity.Msg
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import org.json.JSONObject
import util.ToastUtils

/**
 * 模拟定位地图的消息：团队邀请等未读消息，可同意、拒绝或标为已读
 */
class MessageViewModel : BaseViewModel() {

    @JvmField
    val messages = MutableLiveData<List<Msg>>()
    val loading = MutableLiveData<Boolean>()

    fun loadMessages() {
        loading.value = true
        MKMP.getInstance().api().getUnreadMessages2(1, 100, object : RespDataCallback<List<Message2>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<Message2>?) {
                loading.value = false
                if (success) {
                    messages.value = data.orEmpty().map { m ->
                        Msg().apply {
                            id = m.id ?: 0
                            title = m.title
                            content = m.content
                            extras = m.extras
                            time = m.time ?: 0L
                            hasRead = m.hasRead == true
                        }
                    }
                } else {
                    ToastUtils.show(msg)
                }
            }
        })
    }

    fun markRead(message: Msg) {
        MKMP.getInstance().api().markMessage2Read(listOf(message.id), object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                if (success) {
                    messages.value = messages.value?.filter { it.id != message.id }
                } else {
                    ToastUtils.show(msg)
                }
            }
        })
    }

    /** 是否为可同意或拒绝的团队邀请 */
    fun isInvitation(message: Msg): Boolean = JSONObject(message.extras ?: "{}").has("mapId")

    fun reply(message: Msg, agree: Boolean) {
        val extras = JSONObject(message.extras ?: "{}")
        MKMP.getInstance().api().replyMockMapMemberRequest(extras.optString("inviterId"), agree, extras.optInt("mapId"),
            object : SimpleRespCallback {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    if (success) {
                        markRead(message)
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            })
    }
}
