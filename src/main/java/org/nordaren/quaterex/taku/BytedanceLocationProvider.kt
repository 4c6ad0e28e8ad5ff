/*
 * Hands a fixed GeoInfo to the Bytedance SDK as its location source; the timestamp is not passed
 * on.
 */
package org.nordaren.quaterex.taku

import com.bytedance.sdk.openadsdk.LocationProvider
import org.nordaren.quaterex.bean.GeoInfo

/**
 * 封装在Bytedance的地址信息
 */
internal class BytedanceLocationProvider(private val info: GeoInfo) : LocationProvider {

    override fun getLatitude(): Double = info.latitude

    override fun getLongitude(): Double = info.longitude
}
