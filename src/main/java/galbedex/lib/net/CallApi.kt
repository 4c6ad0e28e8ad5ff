/*
 * Declares the calling operations against the server: placing a call; telling the peer whether a
 * call can proceed, was accepted, refused, ended or failed; and queries for remaining duration,
 * call records and contacts. All results come back asynchronously through callbacks. The notify
 * methods default to a null callback for callers that do not need the outcome.
 */
package galbedex.lib.net

import galbedex.lib.entity.CallRecord
import galbedex.lib.entity.Contact
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.RemainingDuration
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

interface CallApi {
    // 发起呼叫
    fun dial(agentNum: String, isAudioOnly: Boolean, hiddenPrivacy: String, callback: SimpleRespCallback)

    // 询问是否可以通话
    fun askIfCanCall(callId: String, peerId: String, callback: SimpleRespCallback)

    // 通知是否可以通话
    fun notifyIfCanCall(myId: String, peerId: String, isCall: Boolean, errorMsg: String?=null, callback: SimpleRespCallback?=null)

    // 通知接听呼叫
    fun notifyAcceptAnswerCall(callId: String, peerId: String, callback: SimpleRespCallback?=null)
    // 通知拒绝接听呼叫
    fun notifyRefuseAnswerCall(callId: String, peerId: String, callback: SimpleRespCallback?=null)
    // 通知通话结束，并传入通话时长
    fun notifyCallEnd(callId: String, peerId: String, timeSeconds: Int, callback: SimpleRespCallback?=null)
    // 通知呼叫接通失败
    fun notifyCallConnectFail(callId: String, peerId: String, callback: SimpleRespCallback?=null)

    // 查询剩余通话时长
    fun getCallRemainingDuration(callback: RespDataCallback<RemainingDuration>)
    // 通话记录列表
    fun getCallRecords(p: Int, pageSize: Int, callback: RespDataCallback<MyPage<CallRecord>>)

    // 通话通讯录
    fun getCallContactList(c: RespDataCallback<List<Contact>>)
    /**
     * Contact edits report only success or failure, unlike the list query, which returns data.
     */
    fun addCallContact(name: String, phone: String, c: SimpleRespCallback)
    fun deleteCallContact(id: Int, c: SimpleRespCallback)
    fun batchDeleteCallContact(ids: List<Int>, c: SimpleRespCallback)
}
