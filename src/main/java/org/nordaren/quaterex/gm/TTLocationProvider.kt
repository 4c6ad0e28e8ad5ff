/*
 * Exposes a GeoInfo's longitude and latitude through Pangle's LocationProvider, reading the
 * wrapped object on each call.
 */
package org.nordaren.quaterex.gm

import com.bytedance.sdk.openadsdk.LocationProvider
import org.nordaren.quaterex.bean.GeoInfo

class TTLocationProvider(private val location: GeoInfo): LocationProvider {

    override fun getLongitude(): Double {
        // 经度
        return location.longitude
    }

    override fun getLatitude(): Double {
        // 纬度
        return location.latitude
    }
}
