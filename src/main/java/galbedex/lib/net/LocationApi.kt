package galbedex.lib.net

import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.LocationAuthorized
import galbedex.lib.entity.LocationPoint
import galbedex.lib.entity.RealtimeLocation
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 负责对接后台提供与定位相关的功能
 */
interface LocationApi {

    /**
     * 执行定位数据的批量上传操作
     * @param locations 要上传的定位数据
     * @param callback 保存操作的后台回复响应
     */
    fun uploadLocationBatch(locations: List<LocationPoint>, callback: SimpleRespCallback? = null)

    /**
     * 执行实时定位数据的上传操作
     * @param location 要上传的定位数据
     * @param callback 保存操作的后台回复响应
     */
    fun uploadCurrentLocation(location: RealtimeLocation, callback: SimpleRespCallback? = null)

    /**
     * 通知后台定位数据
     * @param location 最后更新的定位数据
     */
    fun notifyLocationToHalf(location: RealtimeLocation, callback: SimpleRespCallback? = null)

    /**
     * 请求获取指定用户当前的定位
     * @param userId 目标用户 Id
     */
    fun requestFriendCurrentLocation(userId: String, callback: RespDataCallback<LatestLocation>?)

    /**
     * 获取指定用户最后一次的定位
     * @param userId 目标用户 Id
     */
    fun getLatestLocation(userId: String, callback: RespDataCallback<LatestLocation>)

    /**
     * 请求对指定用户发起定位申请
     * @param userId 目标用户 Id
     * @param callback 执行是否成功的回调信息
     */
    fun requestLocateFriend(userId: String, callback: SimpleRespCallback)

    /**
     * 对收到的定位申请进行同意或驳回处理
     * @param requestId 定位申请 id
     * @param reply 同意/驳回标识
     * @param callback 回调处理
     */
    fun replyLocationRequest(requestId: String, reply: Boolean, callback: SimpleRespCallback)

    /**
     * 查询当前用户已授权的定位用户信息
     * @param callback 回调
     */
    fun getLocationAuthorizedList(callback: RespDataCallback<List<LocationAuthorized>>)

    /**
     * 查询指定时间内的用户定位数据
     * @param userId 目标查询用户 id
     * @param startTime  开始时间戳
     * @param endTime 结束时间戳
     * @param callback 回调处理，返回匹配的定位数据
     */
    fun getLocationPath(
        userId: String,
        startTime: Long,
        endTime: Long,
        page: Int,
        pageSize: Int,
        callback: RespDataCallback<List<LocationPoint>>
    )

    /**
     * 获取腾讯地图 Web 服务 API 的 SecretKey
     */
    fun getTencentMapWebApiSecretKey(tencentKey: String, callback: RespDataCallback<String>)

    /**
     * 发送上报定位记录请求通知
     * @param userId 上报者用户唯一标识
     */
    fun requestUploadLocation(userId: String, callback: SimpleRespCallback? = null)
}
