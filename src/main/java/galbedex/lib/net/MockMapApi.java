/*
 * Requests for user-built maps and their contents: members, markers, polygons and routes. Maps and
 * members are addressed by an int mapId, and members also by a String userId. Each content kind
 * has a list-by-mapId call, plus create or add, update, and delete by its own int ID. Only
 * createMockMap and the get calls return data, through RespDataCallback; every other call reports
 * through SimpleRespCallback.
 */
package galbedex.lib.net;

import java.util.List;

import galbedex.lib.entity.MockMap;
import galbedex.lib.entity.MockMapMember;
import galbedex.lib.entity.MockMarker;
import galbedex.lib.entity.MockPolygon;
import galbedex.lib.entity.MockRoute;
import galbedex.lib.net.callback.RespDataCallback;
import galbedex.lib.net.callback.SimpleRespCallback;

import org.jetbrains.annotations.NotNull;

public interface MockMapApi {

    void addMockMapMember(int mapId, @NotNull String userId, @NotNull SimpleRespCallback callback);

    /**
     * Takes exactly the same arguments as addMockMapMember, so the two are easy to confuse when
     * calling by position.
     */
    void addMockMapMemberRequest(int mapId, @NotNull String userId, @NotNull SimpleRespCallback callback);

    /**
     * Argument order differs from the other member calls: userId comes first, then agree, then
     * mapId.
     */
    void replyMockMapMemberRequest(@NotNull String userId, boolean agree, int mapId, @NotNull SimpleRespCallback callback);

    void getMockMapMemberList(int mapId, @NotNull RespDataCallback<List<MockMapMember>> callback);

    void deleteMockMapMember(int mapId, @NotNull String userId, @NotNull SimpleRespCallback callback);

    void getMockMapList(@NotNull RespDataCallback<List<MockMap>> callback);

    void getMockMap(int mapId, @NotNull RespDataCallback<MockMap> callback);

    void deleteMockMap(int mapId, @NotNull SimpleRespCallback callback);

    void updateMockMap(int mapId, @NotNull String newName, @NotNull SimpleRespCallback callback);

    /**
     * Hands the created MockMap back through the callback, unlike the marker, polygon and route
     * create calls, which report only success.
     */
    void createMockMap(@NotNull String name, @NotNull RespDataCallback<MockMap> callback);

    void getMockMarkerList(int mapId, @NotNull RespDataCallback<List<MockMarker>> callback);

    void addMockMarker(@NotNull MockMarker mockMarker, @NotNull SimpleRespCallback callback);

    void updateMockMarker(@NotNull MockMarker mockMarker, @NotNull SimpleRespCallback callback);

    void deleteMockMarker(int markerId, @NotNull SimpleRespCallback callback);

    void getMockPolygonList(int mapId, @NotNull RespDataCallback<List<MockPolygon>> callback);

    void createMockPolygon(@NotNull MockPolygon mockPolygon, @NotNull SimpleRespCallback callback);

    void updateMockPolygon(@NotNull MockPolygon mockPolygon, @NotNull SimpleRespCallback callback);

    void deleteMockPolygon(int polygonId, @NotNull SimpleRespCallback callback);

    void getMockRouteList(int mapId, @NotNull RespDataCallback<List<MockRoute>> callback);

    void createMockRoute(@NotNull MockRoute mockRoute, @NotNull SimpleRespCallback callback);

    void updateMockRoute(@NotNull MockRoute mockRoute, @NotNull SimpleRespCallback callback);

    void deleteMockRoute(int routeId, @NotNull SimpleRespCallback callback);

}
