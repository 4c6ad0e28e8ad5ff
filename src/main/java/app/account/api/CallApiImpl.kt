/*
 * Implements CallApi as stateless request builders. Each method packs its arguments into a payload
 * (a bare id or list, a Contact, a map of named fields, or null) and passes it to the inherited
 * postFormWithEncryptedData. It also passes the endpoint path, a failure message and the caller's
 * callback. Methods that return data wrap their RespDataCallback in an anonymous
 * DecryptedDataParser, whose parse turns the JSON text into the target type with the shared
 * api.gson.
 */
package app.account.api

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.CallRecord
import galbedex.lib.entity.Contact
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.RemainingDuration
import galbedex.lib.net.CallApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.net.impl.BaseApiImpl
import net.prinetix.DecryptedDataParser

internal class CallApiImpl(api: MkmpApiImpl) : BaseApiImpl(api), CallApi {

    /**
     * The id itself is the whole payload rather than a keyed map entry.
     */
    override fun deleteCallContact(id: Int, callback: SimpleRespCallback) {
        postFormWithEncryptedData("/api/call/contact/delete", id, "删除联系人失败", callback)
    }

    /**
     * The whole list is sent as one payload, so several contacts go in a single request.
     */
    override fun batchDeleteCallContact(ids: List<Int>, callback: SimpleRespCallback) {
        postFormWithEncryptedData("/api/call/contact/delete/batch", ids, "", callback)
    }

    override fun getCallContactList(callback: RespDataCallback<List<Contact>>) {
        postFormWithEncryptedData("/api/call/contact/list", null, "",
            object : DecryptedDataParser<List<Contact>>(callback) {
                override fun parse(json: String): List<Contact> {
                    // The anonymous TypeToken subclass keeps the List<Contact> type argument at
                    // runtime, which Gson needs to build Contact elements instead of generic maps.
                    return api.gson.fromJson(json, object : TypeToken<List<Contact>>() {}.type)
                }
            })
    }

    override fun getCallRecords(
        page: Int,
        size: Int,
        callback: RespDataCallback<MyPage<CallRecord>>
    ) {
        // page and size are sent unchanged; nothing here checks that they are positive.
        postFormWithEncryptedData(
            "/api/call/record/list", hashMapOf("page" to page, "size" to size), "",
            object : DecryptedDataParser<MyPage<CallRecord>>(callback) {
                override fun parse(json: String): MyPage<CallRecord> {
                    return api.gson.fromJson(
                        json,
                        object : TypeToken<MyPage<CallRecord>>() {}.type
                    )
                }
            })
    }

    override fun addCallContact(name: String, phone: String, callback: SimpleRespCallback) {
        // Only name and phone are set on the new Contact, and the object itself is the payload.
        val contact = Contact()
        contact.name = name
        contact.phone = phone
        postFormWithEncryptedData("/api/call/contact/add", contact, "添加联系人失败", callback)
    }

    override fun askIfCanCall(
        channelId: String,
        phone: String,
        callback: SimpleRespCallback
    ) {
        val params = HashMap<String, Any>()
        params["channelId"] = channelId
        // The phone number travels under the key "username", the same key dial uses.
        params["username"] = phone
        postFormWithEncryptedData("/api/audio/call/query/avl", params, "询问是否可通话失败", callback)
    }

    override fun notifyIfCanCall(
        channelId: String,
        targetUserId: String,
        canCall: Boolean,
        reason: String?,
        callback: SimpleRespCallback?
    ) {
        // Optional fields are left out rather than sent empty: with channelId "" and reason null
        // the map holds only userId and canCall.
        val params = HashMap<String, Any>()
        params["userId"] = targetUserId
        params["canCall"] = canCall
        if (channelId.isNotBlank()) {
            params["channelId"] = channelId
        }
        if (!reason.isNullOrEmpty()) {
            params["reason"] = reason
        }
        postFormWithEncryptedData("/api/audio/call/notify/avl", params, "通知是否可以通话失败", callback)
    }

    override fun dial(
        phone: String,
        anonymous: Boolean,
        channelId: String,
        callback: SimpleRespCallback
    ) {
        // All three fields are always sent, with anonymous as a Boolean rather than text.
        val params = HashMap<String, Any>()
        params["username"] = phone
        params["anonymous"] = anonymous
        params["channelId"] = channelId
        postFormWithEncryptedData("/api/audio/call/dial", params, "通话发起失败", callback)
    }

    /**
     * 通知有人接通了电话。
     */
    override fun notifyAcceptAnswerCall(
        targetUserId: String,
        channelId: String,
        callback: SimpleRespCallback?
    ) {
        val params = HashMap<String, Any>()
        params["targetUserId"] = targetUserId
        params["channelId"] = channelId
        postFormWithEncryptedData(
            "/api/audio/call/accept/answer",
            params,
            "通知接起电话失败",
            callback
        )
    }

    override fun notifyCallConnectFail(
        targetUserId: String,
        channelId: String,
        callback: SimpleRespCallback?
    ) {
        // This builds the same two-field payload as notifyAcceptAnswerCall and
        // notifyRefuseAnswerCall; only the path differs.
        val params = HashMap<String, Any>()
        params["targetUserId"] = targetUserId
        params["channelId"] = channelId
        postFormWithEncryptedData("/api/audio/call/notify/connectfail", params, "", callback)
    }

    override fun notifyRefuseAnswerCall(
        targetUserId: String,
        channelId: String,
        callback: SimpleRespCallback?
    ) {
        val params = HashMap<String, Any>()
        params["targetUserId"] = targetUserId
        params["channelId"] = channelId
        postFormWithEncryptedData("/api/audio/call/refuse/answer", params, "", callback)
    }

    override fun notifyCallEnd(
        targetUserId: String,
        channelId: String,
        duration: Int,
        callback: SimpleRespCallback?
    ) {
        // duration is always sent, but targetUserId only when it is not blank; targetUserId "  "
        // with duration 30 sends just channelId and 30.
        val params = HashMap<String, Any>()
        params["channelId"] = channelId
        params["duration"] = duration
        if (targetUserId.isNotBlank()) {
            params["targetUserId"] = targetUserId
        }
        postFormWithEncryptedData("/api/audio/call/notify/end", params, "", callback)
    }

    override fun getCallRemainingDuration(callback: RespDataCallback<RemainingDuration>) {
        postFormWithEncryptedData("/api/audio/call/remaining/duration", null, "查询剩余通话时长失败",
            object : DecryptedDataParser<RemainingDuration>(callback) {
                override fun parse(json: String): RemainingDuration {
                    // RemainingDuration is not generic, so its class literal is enough for Gson
                    // and no TypeToken is needed.
                    return api.gson.fromJson(json, RemainingDuration::class.java)
                }
            })
    }
}
