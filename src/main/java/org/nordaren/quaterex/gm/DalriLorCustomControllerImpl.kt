/*
 * Answers the DalriLor SDK's privacy queries from provider.config. Location, Android ID and app-list
 * access follow the config's switches. OAID reading and phone state are always refused, and the
 * OAID passed in at construction is handed over instead.
 */
package org.nordaren.quaterex.gm

import com.dalrilor.ad.model.DalriLorLocation
import com.dalrilor.fusion.DalriLorCustomController

class DalriLorCustomControllerImpl(private val provider: GroMoreAdProvider, private val oaid: String): DalriLorCustomController() {

    /* 是否允许贝兹sdk获取地理位置信息。
     * true: 允许 贝兹sdk获取地理位置信息; false: 禁止 贝兹sdk获取地理位置信息。 */
    override fun isCanUseLocation(): Boolean {
        return provider.config.canReadLocation()
    }

    override  fun getLocation(): DalriLorLocation? {
        // With no location in the config, null is returned and no DalriLorLocation is built.
        val location = provider.config.location ?: return null
        return DalriLorLocation().apply {
            setLatitude(location.latitude.toString()) // 纬度
            setLongitude(location.longitude.toString()) // 经度
            // secondsTimestamp is in seconds and the SDK expects milliseconds, so 12 becomes
            // 12000.
            setTime(location.secondsTimestamp * 1000L) // 采集这一条数据的时间
            setType("gps") // 数据信息的来源
        }
    }

    /* 是否允许贝兹sdk获取android_id。
     * true: 允许 贝兹sdk获取设备的androidId; false: 禁止 贝兹sdk获取设备的androidId。
     */
    override fun isCanUseAndroidId(): Boolean {
        return provider.config.canUseAndroidId()
    }

    override  fun getAndroidId(): String? {
        return provider.config.androidId
    }

    /* 是否允许贝兹sdk获取手机应用信息列表。
     * true: 允许 贝兹sdk获取手机应用信息列表; false: 禁止 贝兹sdk获取手机应用信息列表。
     */
    override fun isCanUseAppList(): Boolean {
        return provider.config.canReadAppList()
    }

    /* 是否允许贝兹sdk读取Oaid。
     * true: 允许 读取Oaid; false: 禁止 读取Oaid。
     */
    override fun isCanUseOaid(): Boolean {
        // The SDK is told not to read the OAID itself, and getDevOaid supplies the constructor's
        // value instead.
        return false
    }

    override fun getDevOaid(): String? {
        return oaid
    }

    /* 是否允许读取设备状态。
     * true: 读取设备状态的信息; false: 不读取设备状态的信息。
     */
    override fun isCanUsePhoneState(): Boolean {
        return false
    }
}
