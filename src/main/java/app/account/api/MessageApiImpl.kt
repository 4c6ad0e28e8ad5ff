/*
 * Sends push-alias, message and notification requests to server paths and reads paged replies into
 * typed results. Each method fills a payload, either a map or a bare list of ids. It passes that
 * payload, a failure message and a callback or parser to postFormWithEncryptedData from
 * BaseApiImpl. The two message families stay apart: msg paths use Msg and msg2 paths use Message2,
 * each with its own parser and TypeToken. Parsers reach Gson through owner.api and unwrap MyPage
 * replies to their records, except for notifications, where the whole page goes to the callback.
 */
package app.account.api

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.Message2
import galbedex.lib.entity.Msg
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.net.MessageApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.net.impl.BaseApiImpl
import galbedex.lib.utils.AppUtils
import net.prinetix.DecryptedDataParser

class MessageApiImpl constructor(api: MkmpApiImpl) : BaseApiImpl(api), MessageApi {

    override fun deleteGeTuiPushAlias(
        alias: String,
        withoutCid: String?,
        callback: SimpleRespCallback?
    ) {
        // The map is mutable because withoutCid is added only when it is non-null and not blank.
        // For example, withoutCid = " " sends only alias.
        val data = HashMap<String, Any>()
        data["alias"] = alias
        if (withoutCid != null && withoutCid.isBlank().not()) {
            data["withoutCid"] = withoutCid
        }
        postFormWithEncryptedData(
            "/api/getui/push/alias/delete",
            data,
            "删除个推别名失败",
            callback
        )
    }

    override fun deleteGeTuiPushAliasByCid(
        cid: String,
        alias: String,
        callback: SimpleRespCallback?
    ) {
        // Uses the same path as deleteGeTuiPushAlias, but the cid goes under onlyCid and is always
        // set.
        val data = HashMap<String, Any>()
        data["alias"] = alias
        data["onlyCid"] = cid
        postFormWithEncryptedData(
            "/api/getui/push/alias/delete",
            data,
            "删除个推别名失败",
            callback
        )
    }

    override fun deleteJPushAlias(
        alias: String,
        withoutRegId: String?,
        callback: SimpleRespCallback?
    ) {
        // Follows the same blank rule as deleteGeTuiPushAlias: withoutRegId is sent only if it
        // holds a non-whitespace character.
        val data = HashMap<String, Any>()
        data["alias"] = alias
        if (withoutRegId != null && withoutRegId.isBlank().not()) {
            data["withoutRegId"] = withoutRegId
        }
        postFormWithEncryptedData(
            "/api/jpush/alias/delete",
            data,
            "删除极光推送别名失败",
            callback
        )
    }

    override fun getUnreadMessages(
        page: Int,
        size: Int,
        callback: RespDataCallback<List<Msg>>
    ) {
        // page and size pass through unchanged, and UnreadMessagesParser reduces the MyPage reply
        // to its records list.
        val data = HashMap<String, Any>()
        data["page"] = page
        data["size"] = size
        postFormWithEncryptedData(
            "/api/msg/unread/page",
            data,
            "获取未读消息失败",
            UnreadMessagesParser(callback, this)
        )
    }

    override fun getUnreadMessages2(
        page: Int,
        size: Int,
        callback: RespDataCallback<List<Message2>>
    ) {
        // Has the same shape as getUnreadMessages but posts to the msg2 path and parses Message2
        // items.
        val data = HashMap<String, Any>()
        data["page"] = page
        data["size"] = size
        postFormWithEncryptedData(
            "/api/msg2/unread/page",
            data,
            "获取未读消息失败",
            UnreadMessages2Parser(callback, this)
        )
    }

    override fun markMessage2Read(
        ids: List<Int>,
        callback: SimpleRespCallback?
    ) {
        // The id list itself is the payload, and Message2 ids come here rather than to
        // markMessageRead.
        postFormWithEncryptedData(
            "/api/msg2/mark/read",
            ids,
            "标记消息已读失败",
            callback
        )
    }

    override fun markMessageRead(id: Int, callback: SimpleRespCallback?) {
        // Wraps one id in a list and delegates to the list overload, which posts to the msg path;
        // for example, id 7 becomes [7].
        markMessageRead(listOf(id), callback)
    }

    override fun markNotificationAsRead(ids: List<Int>, callback: SimpleRespCallback?) {
        // The ids list is sent bare, as in the message mark calls.
        postFormWithEncryptedData(
            "/api/notifi/mark/read",
            ids,
            "标记通知已读失败",
            callback
        )
    }

    override fun queryUnreadNotifications(
        page: Int,
        size: Int,
        callback: RespDataCallback<MyPage<MyNotification>>?
    ) {
        // Besides the paging values, the channel and the build version from AppUtils are always
        // included.
        val data = HashMap<String, Any>()
        data["page"] = page
        data["size"] = size
        data["channel"] = AppUtils.getChannel()
        data["buildVersion"] = AppUtils.getBuildVersion()
        postFormWithEncryptedData(
            "/api/notifi/unread",
            data,
            "获取未读通知失败",
            NotificationsParser(callback, this)
        )
    }

    override fun setGeTuiPushAlias(cid: String, alias: String, callback: SimpleRespCallback?) {
        // Both cid and alias are always sent here, while the delete calls make the cid part
        // optional or key it differently.
        val data = HashMap<String, Any>()
        data["alias"] = alias
        data["cid"] = cid
        postFormWithEncryptedData(
            "/api/getui/push/alias/set",
            data,
            "设置个推别名失败",
            callback
        )
    }

    override fun markMessageRead(ids: List<Int>, callback: SimpleRespCallback?) {
        // Both the single-id overload and direct list callers end up here.
        postFormWithEncryptedData(
            "/api/msg/mark/read",
            ids,
            "标记消息已读失败",
            callback
        )
    }

    class UnreadMessages2Parser(callback: RespDataCallback<List<Message2>>, private val owner: MessageApiImpl)
        : DecryptedDataParser<List<Message2>>(callback) {
        /**
         * Returns page.records as it is, so a reply without records hands null back from parse.
         */
        override fun parse(dataStr: String): List<Message2>? {
            val page = owner.api.gson.fromJson<MyPage<Message2>>(dataStr, Message2PageType().type)
            return page.records
        }
    }

    /**
     * Keeps MyPage<Message2> at runtime so that Gson builds Message2 records.
     */
    class Message2PageType : TypeToken<MyPage<Message2>>()

    class UnreadMessagesParser(callback: RespDataCallback<List<Msg>>, private val owner: MessageApiImpl)
        : DecryptedDataParser<List<Msg>>(callback) {
        override fun parse(dataStr: String): List<Msg>? {
            // Mirrors UnreadMessages2Parser for Msg items and returns the page's records list
            // unchanged.
            val page = owner.api.gson.fromJson<MyPage<Msg>>(dataStr, UnreadMessagesPageType().type)
            return page.records
        }
    }

    class UnreadMessagesPageType : TypeToken<MyPage<Msg>>()

    /**
     * Returns the whole MyPage, not just its records, and accepts the null callback that
     * queryUnreadNotifications allows.
     */
    class NotificationsParser(callback: RespDataCallback<MyPage<MyNotification>>?,
                              private val owner: MessageApiImpl)
        : DecryptedDataParser<MyPage<MyNotification>>(callback) {
        override fun parse(dataStr: String): MyPage<MyNotification>? {
            return owner.api.gson.fromJson(dataStr, NotificationsPageType().type)
        }
    }

    /**
     * Supplies the full generic page type that NotificationsParser hands to fromJson.
     */
    class NotificationsPageType : TypeToken<MyPage<MyNotification>>()
}
