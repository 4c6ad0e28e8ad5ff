/*
 * Wraps the server's mock-map endpoints, covering maps, members, invitations, markers, polygons
 * and routes. Every method builds a payload and hands it to the inherited
 * postFormWithEncryptedData, together with an endpoint path, a Chinese failure message and a
 * callback. Calls that only report success pass the SimpleRespCallback straight through. Calls
 * that return data wrap their RespDataCallback in a DecryptedDataParser subclass, whose parse
 * turns the response JSON into entities with the inherited api's Gson instance. The class keeps no
 * state of its own, so its calls can be made in any order.
 */
package app.account.api

import com.google.gson.reflect.TypeToken
import java.util.HashMap
import galbedex.lib.entity.MockMap
import galbedex.lib.entity.MockMapMember
import galbedex.lib.entity.MockMarker
import galbedex.lib.entity.MockPolygon
import galbedex.lib.entity.MockRoute
import galbedex.lib.net.MockMapApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.net.impl.BaseApiImpl
import net.prinetix.DecryptedDataParser

class MockMapApiImpl(api: MkmpApiImpl) : BaseApiImpl(api), MockMapApi {
    /**
     * Sends mapId and username as a two-entry map, and the keys must match the server's field
     * names.
     */
    override fun addMockMapMember(mapId: Int, username: String, callback: SimpleRespCallback) {
        val data = HashMap<String, Any>().apply {
            put("mapId", mapId)
            put("username", username)
        }
        postFormWithEncryptedData("/api/mockmap/member/add", data, "团体成员添加失败", callback)
    }

    /**
     * Builds the same payload as addMockMapMember and differs only in endpoint path and failure
     * message.
     */
    override fun addMockMapMemberRequest(mapId: Int, username: String, callback: SimpleRespCallback) {
        val data = HashMap<String, Any>().apply {
            put("mapId", mapId)
            put("username", username)
        }
        postFormWithEncryptedData("/api/mockmap/member/addrequest", data, "团体成员邀请失败", callback)
    }

    /**
     * Passes the marker object itself as the payload, so its conversion to form data is left to
     * postFormWithEncryptedData.
     */
    override fun addMockMarker(marker: MockMarker, callback: SimpleRespCallback) {
        postFormWithEncryptedData("/api/mockmap/marker/add", marker, "标记点保存失败", callback)
    }

    /**
     * The name goes as a bare String rather than a keyed map, and the parsed response is the newly
     * created MockMap.
     */
    override fun createMockMap(name: String, callback: RespDataCallback<MockMap>) {
        postFormWithEncryptedData(
            "/api/mockmap/create",
            name,
            "模拟定位地图创建失败",
            object : DecryptedDataParser<MockMap>(callback) {
                // Gson maps the response JSON object onto MockMap by class, which works because
                // MockMap is not generic.
                override fun parse(json: String): MockMap {
                    return api.gson.fromJson(json, MockMap::class.java)
                }
            }
        )
    }

    override fun createMockPolygon(polygon: MockPolygon, callback: SimpleRespCallback) {
        postFormWithEncryptedData("/api/mockmap/polygon/add", polygon, "标记区域保存失败", callback)
    }

    override fun createMockRoute(route: MockRoute, callback: SimpleRespCallback) {
        postFormWithEncryptedData("/api/mockmap/route/add", route, "轨迹保存失败", callback)
    }

    override fun deleteMockMap(mapId: Int, callback: SimpleRespCallback) {
        // The Int id is the whole payload, with no key around it.
        postFormWithEncryptedData("/api/mockmap/delete",mapId, "模拟定位地图删除失败", callback)
    }

    /**
     * Unlike addMockMapMember, which identifies the member by username, removal identifies the
     * member by userId.
     */
    override fun deleteMockMapMember(mapId: Int, userId: String, callback: SimpleRespCallback) {
        val data = HashMap<String, Any>().apply {
            put("mapId", mapId)
            put("userId", userId)
        }
        postFormWithEncryptedData("/api/mockmap/member/delete", data, "删除成员失败", callback)
    }

    /**
     * The single Int argument, named mapId here, is sent bare as the whole payload.
     * deleteMockPolygon and deleteMockRoute below follow the same pattern.
     */
    override fun deleteMockMarker(mapId: Int, callback: SimpleRespCallback) {
        postFormWithEncryptedData("/api/mockmap/marker/delete", mapId, "标记点删除失败", callback)
    }

    override fun deleteMockPolygon(mapId: Int, callback: SimpleRespCallback) {
        postFormWithEncryptedData("/api/mockmap/polygon/delete", mapId, "标记区域删除失败", callback)
    }

    override fun deleteMockRoute(mapId: Int, callback: SimpleRespCallback) {
        postFormWithEncryptedData("/api/mockmap/route/delete", mapId, "轨迹删除失败", callback)
    }

    override fun getMockMap(mapId: Int, callback: RespDataCallback<MockMap>) {
        postFormWithEncryptedData(
            "/api/mockmap/one/all",
            mapId,
            "获取模拟地图失败",
            object : DecryptedDataParser<MockMap>(callback) {
                override fun parse(json: String): MockMap {
                    return api.gson.fromJson(json, MockMap::class.java)
                }
            }
        )
    }

    /**
     * Takes no parameters and passes null as the payload.
     */
    override fun getMockMapList(callback: RespDataCallback<List<MockMap>>) {
        postFormWithEncryptedData(
            "/api/mockmap/list",
            null,
            "获取模拟地图列表失败",
            object : DecryptedDataParser<List<MockMap>>(callback) {
                override fun parse(json: String): List<MockMap> {
                    // An anonymous TypeToken subclass keeps the generic List type at runtime, so
                    // Gson builds MockMap elements instead of untyped maps.
                    return api.gson.fromJson(json, object : TypeToken<List<MockMap?>?>() {

                    }.getType())
                }
            }
        )
    }

    /**
     * Uses the same TypeToken approach as getMockMapList, with MockMapMember as the element type.
     */
    override fun getMockMapMemberList(mapId: Int, callback: RespDataCallback<List<MockMapMember>>) {
        postFormWithEncryptedData(
            "/api/mockmap/member/list",mapId, "获取团体成员失败",
            object : DecryptedDataParser<List<MockMapMember>>(callback) {
                override fun parse(json: String): List<MockMapMember> {
                    return api.gson.fromJson(json, object : TypeToken<List<MockMapMember?>?>() {

                    }.getType())
                }
            }
        )
    }

    override fun getMockMarkerList(mapId: Int, callback: RespDataCallback<List<MockMarker>>) {
        postFormWithEncryptedData(
            "/api/mockmap/marker/list",
            mapId,
            "获取标记点失败",
            object : DecryptedDataParser<List<MockMarker>>(callback) {
                override fun parse(json: String): List<MockMarker> {
                    return api.gson.fromJson(json, object : TypeToken<List<MockMarker?>?>() {

                    }.getType())
                }
            }
        )
    }

    override fun getMockPolygonList(mapId: Int, callback: RespDataCallback<List<MockPolygon>>) {
        postFormWithEncryptedData(
            "/api/mockmap/polygon/list",
            mapId,
            "获取标记区域失败",
            object : DecryptedDataParser<List<MockPolygon>>(callback) {
                override fun parse(json: String): List<MockPolygon> {
                    return api.gson.fromJson(json, object : TypeToken<List<MockPolygon?>?>() {

                    }.getType())
                }
            }
        )
    }

    override fun getMockRouteList(mapId: Int, callback: RespDataCallback<List<MockRoute>>) {
        postFormWithEncryptedData(
            "/api/mockmap/route/list",
            mapId,
            "获取轨迹列表失败",
            object : DecryptedDataParser<List<MockRoute>>(callback) {
                override fun parse(json: String): List<MockRoute> {
                    return api.gson.fromJson(json, object : TypeToken<List<MockRoute?>?>() {

                    }.getType())
                }
            }
        )
    }

    /**
     * Sends three keys: the invitation's inviterId, the mapId, and agree as a Boolean for
     * accepting or refusing.
     */
    override fun replyMockMapMemberRequest(inviterId: String, agree: Boolean, mapId: Int, callback: SimpleRespCallback) {
        val data = HashMap<String, Any>().apply {
            put("inviterId", inviterId)
            put("mapId", mapId)
            put("agree", agree)
        }
        postFormWithEncryptedData("/api/mockmap/member/addreply", data, "团体成员邀请回复失败", callback)
    }

    /**
     * Puts name and mapId in a keyed map and returns no parsed data.
     */
    override fun updateMockMap(mapId: Int, name: String, callback: SimpleRespCallback) {
        val data = HashMap<String, Any>().apply {
            put("name", name)
            put("mapId", mapId)
        }
        postFormWithEncryptedData("/api/mockmap/update", data, "模拟定位地图保存失败", callback)
    }

    override fun updateMockMarker(marker: MockMarker, callback: SimpleRespCallback) {
        postFormWithEncryptedData("/api/mockmap/marker/update", marker, "标记点保存失败", callback)
    }

    /**
     * Builds the payload only from the polygon fields that are not null, so null fields are left
     * out of the request. For example, id 7 with a null title gives polygonId=7 and no title key.
     */
    override fun updateMockPolygon(polygon: MockPolygon, callback: SimpleRespCallback) {
        val data = HashMap<String, Any>().apply {
            // mapId and id are converted with toInt() so they are sent as Int values.
            polygon.mapId?.let { put("mapId", it.toInt()) }
            polygon.points?.let { put("points", it) }
            polygon.description?.let { put("description", it) }
            polygon.title?.let { put("title", it) }
            // The entity's id is sent under the key polygonId, not id.
            polygon.id?.let { put("polygonId", it.toInt()) }
        }
        postFormWithEncryptedData("/api/mockmap/polygon/update", data, "标记区域保存失败", callback)
    }

    /**
     * Follows the same null-skipping pattern as updateMockPolygon, but uses name instead of title
     * and sends the id as routeId.
     */
    override fun updateMockRoute(route: MockRoute, callback: SimpleRespCallback) {
        val data = HashMap<String, Any>().apply {
            route.mapId?.let { put("mapId", it.toInt()) }
            route.points?.let { put("points", it) }
            route.name?.let { put("name", it) }
            route.id?.let { put("routeId", it.toInt()) }
            route.description?.let { put("description", it) }
        }
        postFormWithEncryptedData("/api/mockmap/route/update", data, "轨迹保存失败", callback)
    }

}
