/*
 * Couple and friend-sharing requests are sent by posting forms to fixed server paths through
 * helpers inherited from BaseApiImpl, each call passing a failure-message string with its path.
 * Every call except poking goes through postFormWithEncryptedData; poking goes through
 * postFormWithSignedParams with an empty map. The two query calls wrap the caller's callback in a
 * nested DecryptedDataParser subclass that turns the returned data JSON into entities using the
 * host's Gson instance.
 */
package app.account.api

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.Couple
import galbedex.lib.entity.Friend
import galbedex.lib.entity.LatestLocation
import galbedex.lib.net.FriendPairApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.net.impl.BaseApiImpl
import net.prinetix.DecryptedDataParser

class CoupleFriendApiImpl(
    api: ApiHost,
) : BaseApiImpl(api), FriendPairApi {

    override fun bindCouple(username: String, callback: SimpleRespCallback) =
        postFormWithEncryptedData(
            "/api/couple/bind",
            username,
            "对象绑定失败",
            callback
        )

    override fun unbindCouple(coupleId: Int, callback: SimpleRespCallback) =
        postFormWithEncryptedData(
            "/api/couple/unbind",
            coupleId,
            "对象解绑失败",
            callback
        )

    /**
     * The query sends a null payload; the response is handled by CoupleQueryCallback rather than
     * the raw callback.
     */
    override fun getCouple(callback: RespDataCallback<Couple>) =
        postFormWithEncryptedData(
            "/api/couple/query",
            null,
            "查询对象信息失败",
            CoupleQueryCallback(callback, this)
        )

    /**
     * Keeps a reference to the owning API only to reach its Gson instance when parsing a single
     * Couple object.
     */
    class CoupleQueryCallback(callback: RespDataCallback<Couple>?, private val owner: CoupleFriendApiImpl) :
        DecryptedDataParser<Couple>(callback) {

        override fun parseResponse(dataJson: String) =
            owner.api.gson.fromJson(dataJson, Couple::class.java)
    }

    override fun pokeCouple(callback: SimpleRespCallback) =
        postFormWithSignedParams(
            "/api/couple/poke",
            HashMap<String, Any>(),
            "戳一戳对象失败",
            callback
        )

    /**
     * The request id and the accept or decline flag are sent as two named entries of one map.
     */
    override fun replyBindCoupleRequest(reqUserId: String, agree: Boolean, callback: SimpleRespCallback) =
        postFormWithEncryptedData(
            "/api/couple/bind/callback",
            HashMap<String, Any>().apply {
                put("reqUserId", reqUserId)
                put("agree", agree)
            },
            "回复对象绑定申请失败",
            callback
        )

    override fun getFriendList(callback: RespDataCallback<MutableList<Friend>>) =
        postFormWithEncryptedData(
            "/api/friend/share/list",
            null,
            "查询好友列表失败",
            FriendListQueryCallback(callback, this)
        )

    /**
     * The parser is typed over List while callers supply a MutableList callback, so the callback
     * is cast unchecked to match the superclass.
     */
    @Suppress("UNCHECKED_CAST")
    class FriendListQueryCallback(callback: RespDataCallback<MutableList<Friend>>?, private val owner: CoupleFriendApiImpl) :
        DecryptedDataParser<List<Friend>>(callback as RespDataCallback<List<Friend>>?) {

        override fun parseResponse(dataJson: String): List<Friend> {
            // The anonymous TypeToken subclass preserves the generic List<Friend> type at runtime
            // so Gson can build Friend elements.
            val listType = object : TypeToken<List<Friend>>() {}.type
            return owner.api.gson.fromJson(dataJson, listType)
        }
    }

    override fun deleteFriend(friendId: Int, callback: SimpleRespCallback) =
        postFormWithEncryptedData(
            "/api/friend/share/delete",
            friendId,
            "删除好友失败",
            callback
        )


    /**
     * Always sends observerIds. It adds lat and lng only when they are non-null, and addr only
     * when the address is non-blank. For example, a location with lat set, lng null and a blank
     * address yields just observerIds and lat, and a null location sends only the ids.
     */
    override fun seekHelp(ids: MutableList<String>, loc: LatestLocation?, callback: SimpleRespCallback?) {
        val params = HashMap<String, Any?>()
        params["observerIds"] = ids
        if (loc != null) {
            loc.lat?.let { params["lat"] = it }
            loc.lng?.let { params["lng"] = it }
            if (!loc.address.isNullOrBlank()) {
                params["addr"] = loc.address
            }
        }
        postFormWithEncryptedData(
            "/api/friend/help",
            params,
            "好友求助失败",
            callback
        )
    }
}
