/*
 * Sends location-sharing requests to server paths and turns data replies into typed results. Each
 * public method builds a payload, which is a map, a bare string id or a location object. It passes
 * the path, that payload, a failure message and either the caller's callback or a nested parser to
 * postFormWithEncryptedData, inherited from BaseApiImpl. Data-returning calls use a
 * DecryptedDataParser subclass whose parse reads the reply string with the Gson reached through
 * owner.api, and TypeToken subclasses supply generic types. Calls with no result pass a
 * SimpleRespCallback straight through, and several accept it as null.
 */
package app.account.api

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.LocationAuthorized
import galbedex.lib.entity.LocationPoint
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.RealtimeLocation
import galbedex.lib.net.LocationApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.net.impl.BaseApiImpl
import galbedex.lib.utils.AppUtils
import net.prinetix.DecryptedDataParser

/**
 * The MkmpApiImpl goes to BaseApiImpl, and the nested parsers keep a reference to this instance so
 * they can reach its api.gson.
 */
class LocationApiImpl constructor(api: MkmpApiImpl) : BaseApiImpl(api), LocationApi {

    override fun getLatestLocation(userId: String, callback: RespDataCallback<LatestLocation>) {
        // The user id is sent under the key observedId, and LatestLocationParser reads the reply
        // into one LatestLocation.
        val map = mapOf("observedId" to userId)
        postFormWithEncryptedData(
            "/api/location/latest",
            map,
            "请求上传定位失败",
            LatestLocationParser(callback, this)
        )
    }

    override fun getLocationAuthorizedList(callback: RespDataCallback<List<LocationAuthorized>>) {
        // No form fields are needed, so null is the payload, and the reply must be a JSON array of
        // LocationAuthorized.
        postFormWithEncryptedData(
            "/api/friend/share/authorized/list",
            null,
            "查询已授权定位用户列表失败",
            LocationAuthorizedListParser(callback, this)
        )
    }

    override fun getLocationPath(
        userId: String,
        startTime: Long,
        endTime: Long,
        page: Int,
        size: Int,
        callback: RespDataCallback<List<LocationPoint>>
    ) {
        // A HashMap<String, Any> lets string, long and int values share one map. All five fields
        // are always set and sent unchanged, and only the records of the returned page reach the
        // callback.
        val data = HashMap<String, Any>()
        data["targetUserId"] = userId
        data["startTime"] = startTime
        data["endTime"] = endTime
        data["page"] = page
        data["size"] = size
        postFormWithEncryptedData(
            "/api/location/record/list",
            data,
            "查询历史轨迹失败",
            LocationPathParser(callback, this)
        )
    }

    /**
     * The reply string reaches the callback exactly as received, because the parser used here does
     * no JSON parsing.
     */
    override fun getTencentMapWebApiSecretKey(
        mapKey: String,
        callback: RespDataCallback<String>
    ) {
        val data = HashMap<String, Any>()
        data["mapKey"] = mapKey
        // The app channel from AppUtils is sent next to the requested map key.
        data["channel"] = AppUtils.getChannel()
        postFormWithEncryptedData(
            "/api/map/tencent/webapi/secretkey",
            data,
            "查询腾讯地图API密钥失败",
            // 直接使用返回的字符串
            TencentMapKeyParser(callback)
        )
    }

    override fun notifyLocationToHalf(
        location: RealtimeLocation,
        callback: SimpleRespCallback?
    ) {
        // The RealtimeLocation object itself is the payload; uploadCurrentLocation sends the same
        // type to the path with the extra 2 segment.
        postFormWithEncryptedData(
            "/api/location/notify/current",
            location,
            "上报定位给另一半失败",
            callback
        )
    }

    override fun replyLocationRequest(
        observerId: String,
        agree: Boolean,
        callback: SimpleRespCallback
    ) {
        // Because agree is a Boolean, mapOf infers Map<String, Any> for the two entries.
        val map = mapOf(
            "observerId" to observerId,
            "agree" to agree
        )
        postFormWithEncryptedData(
            "/api/friend/share/locreqcallback",
            map,
            "回复定位授权失败",
            callback
        )
    }

    override fun requestFriendCurrentLocation(
        observedId: String,
        callback: RespDataCallback<LatestLocation>?
    ) {
        // observedId is sent as the bare payload, not wrapped in a map, and a null callback is
        // passed on into FriendLocationParser.
        postFormWithEncryptedData(
            "/api/location/2/req/upload",
            observedId,
            "请求好友上报当前位置失败",
            FriendLocationParser(callback, this)
        )
    }

    override fun requestLocateFriend(username: String, callback: SimpleRespCallback) {
        // The username string alone is the payload.
        postFormWithEncryptedData(
            "/api/friend/share/add",
            username,
            "添加定位对象失败",
            callback
        )
    }

    override fun requestUploadLocation(targetId: String, callback: SimpleRespCallback?) {
        // This differs from requestFriendCurrentLocation in the path without the 2 segment and in
        // passing the callback straight through, with no reply parsing.
        postFormWithEncryptedData(
            "/api/location/req/upload",
            targetId,
            "请求上报定位失败",
            callback
        )
    }

    /**
     * 接近实时的定位上报
     */
    override fun uploadCurrentLocation(
        location: RealtimeLocation,
        callback: SimpleRespCallback?
    ) {
        postFormWithEncryptedData(
            "/api/location/2/notify/current",
            location,
            "实时位置上报失败",
            callback
        )
    }

    override fun uploadLocationBatch(
        list: List<LocationPoint>,
        callback: SimpleRespCallback?
    ) {
        // The points go as one list under the key list, with the channel beside it, and an empty
        // list is still posted.
        val map = mapOf(
            "list" to list,
            "channel" to AppUtils.getChannel()
        )
        postFormWithEncryptedData(
            "/api/location/upload/batch",
            map,
            "批量上传定位失败",
            callback
        )
    }

    /**
     * Reads the reply with the non-generic Class overload of fromJson, since LatestLocation has no
     * type arguments.
     */
    class LatestLocationParser(
        callback: RespDataCallback<LatestLocation>,
        private val owner: LocationApiImpl
    ) : DecryptedDataParser<LatestLocation>(callback) {
        override fun parse(dataStr: String): LatestLocation? {
            return owner.api.gson.fromJson(dataStr, LatestLocation::class.java)
        }
    }

    /**
     * Gives FriendLocationParser LatestLocation as a Type; for a non-generic class this matches
     * LatestLocation::class.java.
     */
    class LatestLocationType : TypeToken<LatestLocation>()

    /**
     * Has the same result type as LatestLocationParser but accepts a null callback, matching
     * requestFriendCurrentLocation.
     */
    class FriendLocationParser(
        callback: RespDataCallback<LatestLocation>?,
        private val owner: LocationApiImpl
    ) : DecryptedDataParser<LatestLocation>(callback) {
        override fun parse(dataStr: String): LatestLocation? {
            return owner.api.gson.fromJson(dataStr, LatestLocationType().type)
        }
    }

    /**
     * Takes no owner because it never touches Gson.
     */
    class TencentMapKeyParser(
        callback: RespDataCallback<String>,
    ) : DecryptedDataParser<String>(callback) {
        override fun parse(dataStr: String): String {
            return dataStr
        }
    }

    class LocationPathParser(
        callback: RespDataCallback<List<LocationPoint>>,
        private val owner: LocationApiImpl
    ) : DecryptedDataParser<List<LocationPoint>>(callback) {
        /**
         * Reads a MyPage wrapper and returns only its records. A page whose records field is null
         * yields an empty list, not null.
         */
        override fun parse(dataStr: String): List<LocationPoint> {
            val page = owner.api.gson.fromJson<MyPage<LocationPoint>>(dataStr, LocationPathPageType().type)
            return page.records.orEmpty()
        }
    }

    /**
     * The subclass keeps MyPage<LocationPoint> at runtime, which type erasure would drop from a
     * plain Class.
     */
    class LocationPathPageType : TypeToken<MyPage<LocationPoint>>()

    class LocationAuthorizedListParser(
        callback: RespDataCallback<List<LocationAuthorized>>,
        private val owner: LocationApiImpl
    ) : DecryptedDataParser<List<LocationAuthorized>>(callback) {
        override fun parse(dataStr: String): List<LocationAuthorized>? {
            // With the TypeToken, Gson builds LocationAuthorized elements instead of untyped map
            // entries for each array item.
            return owner.api.gson.fromJson(dataStr, LocationAuthorizedListType().type)
        }
    }

    class LocationAuthorizedListType : TypeToken<List<LocationAuthorized>>()
}
