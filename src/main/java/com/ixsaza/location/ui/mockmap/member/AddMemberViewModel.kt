/*
 * Checks the invitee's phone number and sends a membership request for the current mock map. The
 * checks run in order, first the number format and then that it is not the user's own username.
 * Only when both pass does the request go out, and sending stays true until the server answers.
 * The response becomes either invitedEvent, notRegisteredEvent or a toast.
 */
package com.ixsaza.location.ui.mockmap.member

import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.MockMap
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import util.ToastUtils

class AddMemberViewModel : BaseViewModel() {
    /**
     * Set by AddMemberActivity right after creation; calling sendInvite before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var map: MockMap
    val sending: MutableLiveData<Boolean> = MutableLiveData()
    val phone: MutableLiveData<String> = MutableLiveData()
    val notRegisteredEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val invitedEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    fun sendInvite() {
        if (!AppUtils.isPhoneNumRight(phone.value, false)) {
            ToastUtils.show("手机号错误")
            return
        }
        // Rejects a number equal to the current username before any request is sent.
        if (AppUtils.getUsername() == phone.value) {
            ToastUtils.show("请输入朋友的手机号")
            return
        }

        sending.value = true
        val api = MKMP.getInstance().api()
        api.addMockMapMemberRequest(map.id!!, phone.value!!, object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                sending.value = false
                if (success) {
                    invitedEvent.value = Event(Unit)
                    ToastUtils.show("邀请已发送，请耐心等待对方同意")
                } else {
                    // 307: the invitee has no account; 315: the invitee is already a member
                    if (code == 307) {
                        notRegisteredEvent.value = Event(Unit)
                    } else if (code == 315) {
                        ToastUtils.show("对方已是团队成员")
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            }
        })
    }
}
