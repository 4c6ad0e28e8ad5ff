/*
 * Keeps main-screen state as LiveData: the selected tab (starting at 1), unread notifications, a
 * loading flag and one-shot message events. fetchCouple asks the server for the couple record. On
 * success it stores the record, plus the partner's side of it, in the MyApplication singleton. On
 * failure it clears both and calls refreshUnreadMessages, which marks ordinary messages read and
 * may post a type-1 message as an event. replyBindRequest answers such a message and calls
 * fetchCouple again after an accepted success. Lifecycle hooks load notifications on create, and
 * on stop they send the ids collected through addPendingId.
 */
package com.ixsaza.location.ui.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ixsaza.location.MyApplication
import util.Logger
import util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.Couple
import galbedex.lib.entity.Event
import galbedex.lib.entity.Msg
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.OtherHalfInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class MainViewModel : BaseViewModel() {
    /**
     * Starts at 1, so observers get a tab as soon as they attach.
     */
    val tabIndex = MutableLiveData<Int>().apply { value = 1 }
    val enabled = MutableLiveData<Boolean>().apply { value = false }
    val notifications = MutableLiveData<List<MyNotification>>()
    /**
     * Collects ids until onStop sends them. The list keeps them if that send fails, so the next
     * onStop retries them. Duplicates are not filtered.
     */
    val pendingIds = arrayListOf<Int>()

    /**
     * Set true by replyBindRequest and fetchCouple. Whichever response ends the flow clears it.
     */
    val loading = MutableLiveData<Boolean>()
    val messageEvent = MutableLiveData<Event<Msg>>()

    fun setTabIndex(tabIndex: Int) {
        val currentTabIndex = this.tabIndex.value
        // Writes only on a real change so observers are not re-notified. For example, if the
        // current value is 1, calling setTabIndex(1) does nothing.
        if (currentTabIndex == null || currentTabIndex != tabIndex) {
            this.tabIndex.value = tabIndex
        }
    }

    /**
     * 拉取未读消息，处理情侣绑定
     */
    private fun refreshUnreadMessages() {
        MKMP.getInstance().api().getUnreadMessages(1, 100,
            object : RespDataCallback<List<Msg>> {
                override fun onResponse(
                    success: Boolean, code: Int, msg: String, data: List<Msg>?
                ) {
                    // This runs after fetchCouple's failure branch, which leaves loading true. So
                    // it is cleared here even when no messages come back.
                    loading.value = false
                    val data1 = data
                    if (data1 == null || data1.isEmpty()) {
                        return
                    }
                    val readIds = arrayListOf<Int>()
                    var coupleRequest: Msg? = null
                    // Type-1 messages are not marked read, so they return on later refreshes. If
                    // several arrive, only the last one is kept.
                    for (item in data1) {
                        if (item.type == 1) {
                            coupleRequest = item
                        } else {
                            readIds.add(item.id)
                        }
                    }
                    if (readIds.isNotEmpty()) {
                        markMessagesRead(readIds)
                    }
                    // Couple state is re-read when the response arrives, so a couple stored in the
                    // meantime suppresses the event.
                    if (coupleRequest != null && MyApplication.getInstance().couple == null) {
                        messageEvent.value = Event(coupleRequest)
                    }
                }
            })
    }

    /**
     * After an accepted, successful reply, fetchCouple takes over the loading flag and clears it
     * on its own response. Every other outcome clears the flag here. A decline shows no toast.
     */
    fun replyBindRequest(reqUserId: String, accept: Boolean, markReadMsgId: Int) {
        loading.value = true
        MKMP.getInstance().api().replyBindCoupleRequest(reqUserId, accept,
            object : SimpleRespCallback {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    if (success && accept) {
                        fetchCouple()
                        ToastUtils.show("绑定成功")
                    } else {
                        loading.value = false
                        if (accept) {
                            ToastUtils.show("绑定失败")
                        }
                    }
                    // The message is marked read only after the server accepts the reply, whether
                    // or not it was accepted. A failed reply leaves it unread, so
                    // refreshUnreadMessages can offer it again.
                    if (success) {
                        markMessagesRead(listOf(markReadMsgId))
                    }
                }
            })
    }

    fun addPendingId(id: Int) {
        pendingIds.add(id)
    }

    /**
     * The result is only logged, and a failed call is not retried.
     */
    fun markMessagesRead(ids: List<Int>) {
        MKMP.getInstance().api().markMessageRead(ids, object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                Logger.d("MsgViewModel", "标记消息已读：$success，msg：$msg")
            }
        })
    }

    fun fetchCouple() {
        // Avoids a redundant true emission when replyBindRequest has already raised the flag.
        if (loading.value != true) {
            loading.value = true
        }
        MKMP.getInstance().api().getCouple(object : RespDataCallback<Couple> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: Couple?) {
                // The loading flag is cleared only on this branch. The failure branch leaves it
                // for refreshUnreadMessages to clear.
                if (success && data != null) {
                    loading.value = false
                    val otherHalfInfo = OtherHalfInfo()
                    otherHalfInfo.coupleId = data.id
                    // Picks the partner's side. If uid1 equals the signed-in user, the u2 fields
                    // are copied; otherwise the u1 fields are.
                    if (data.uid1 == AppUtils.getUserId()) {
                        otherHalfInfo.id = data.uid2
                        otherHalfInfo.location = data.u2Location
                        otherHalfInfo.username = data.u2Username
                        otherHalfInfo.nickname = data.u2Nickname
                        otherHalfInfo.vipExpires = data.u2VipExpires
                    } else {
                        otherHalfInfo.id = data.uid1
                        otherHalfInfo.location = data.u1Location
                        otherHalfInfo.username = data.u1Username
                        otherHalfInfo.nickname = data.u1Nickname
                        otherHalfInfo.vipExpires = data.u1VipExpires
                    }
                    MyApplication.getInstance().couple = data
                    MyApplication.getInstance().otherHalfInfo = otherHalfInfo
                } else {
                    MyApplication.getInstance().couple = null
                    MyApplication.getInstance().otherHalfInfo = null
                    refreshUnreadMessages()
                }
            }
        })
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        MKMP.getInstance().api().queryUnreadNotifications(1, 5,
            object : RespDataCallback<MyPage<MyNotification>> {
                override fun onResponse(
                    success: Boolean, code: Int, msg: String, data: MyPage<MyNotification>?
                ) {
                    // A null or empty page leaves the previous list untouched, so observers are
                    // not notified.
                    if (data?.records != null && data.records!!.isNotEmpty()) {
                        notifications.value = data.records
                    }
                }
            })
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Sends the whole list. It is emptied only on success. On failure the list is kept, and
        // the server message is shown as a toast only in development mode.
        if (pendingIds.isNotEmpty()) {
            MKMP.getInstance().api().markNotificationAsRead(pendingIds,
                object : SimpleRespCallback {
                    override fun onResponse(success: Boolean, code: Int, msg: String) {
                        if (success) {
                            pendingIds.clear()
                        } else {
                            if (MyApplication.getInstance().isDevelopmentMode) {
                                ToastUtils.show(msg)
                            }
                        }
                    }
                })
        }
    }
}
