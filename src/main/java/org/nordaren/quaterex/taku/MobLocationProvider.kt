/*
 * Hands a fixed GeoInfo to the Mob SDK as its location provider.
 */
package org.nordaren.quaterex.taku

import com.heytap.msp.mobad.api.MobCustomController
import org.nordaren.quaterex.bean.GeoInfo

/**
 * 封装在Mob里的地址信息
 */
internal class MobLocationProvider(private val info: GeoInfo) :
    MobCustomController.LocationProvider {

    /**
     * a() supplies latitude and b() supplies longitude.
     */
    override fun a(): Double {
        return info.latitude
    }

    override fun b(): Double {
        return info.longitude
    }
}
