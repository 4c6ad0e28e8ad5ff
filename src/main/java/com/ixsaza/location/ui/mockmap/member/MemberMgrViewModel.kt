/*
 * Holds the member list and a loading flag for the member screen, and fetches or deletes members
 * through the MKMP API. The map must be set before either call. Both calls raise the loading flag
 * and clear it in the callback before handling the result. A failed load keeps the old list, and a
 * failed delete shows the server message.
 */
package com.ixsaza.location.ui.mockmap.member

import androidx.lifecycle.MutableLiveData
import util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.MockMap
import galbedex.lib.entity.MockMapMember
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class MemberMgrViewModel: BaseViewModel() {

    val members = MutableLiveData<List<MockMapMember>>()
    lateinit var map:MockMap
    val loading = MutableLiveData<Boolean>()

    fun loadMembers() {
        loading.value = true
        MKMP.getInstance().api().getMockMapMemberList(map.id!!, object : RespDataCallback<List<MockMapMember>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, result: List<MockMapMember>?) {
                loading.setValue(false)
                if (success && result != null) {
                    // Current user first, then everyone else
                    val sortList: MutableList<MockMapMember> = ArrayList<MockMapMember>()
                    for (member in result) {
                        if (member.userId == AppUtils.getUserId()) {
                            sortList.add(member)
                            // Only the first entry with the current id is added here, and the
                            // second loop skips every entry with that id, so the current user
                            // appears at most once.
                            break
                        }
                    }
                    for (member in result) {
                        if (member.userId != AppUtils.getUserId()) sortList.add(member)
                    }
                    members.value = sortList
                }
            }
        })
    }

    fun delete(userId:String) {
        loading.value = true
        MKMP.getInstance().api().deleteMockMapMember(map.id!!, userId, object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                loading.setValue(false)
                if(success){
                    // The deleted member is removed locally instead of reloading, e.g. deleting A
                    // from [me, A, B] gives [me, B]; a null list yields an empty one.
                    val newMembers = ArrayList<MockMapMember>()
                    members.value?.forEach {
                        if(it.userId != userId){
                            newMembers.add(it)
                        }
                    }
                    members.value = newMembers
                }else{
                    ToastUtils.show(msg)
                }
            }
        })
    }
}
