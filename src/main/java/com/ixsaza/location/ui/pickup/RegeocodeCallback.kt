/*
 * Turns an AMap reverse-geocoding answer into the PickLocation callback value that the activity
 * uses, whether that answer comes from the primary path or the fallback.
 */
package com.ixsaza.location.ui.pickup

import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.ixsaza.location.entity.PickLocation

/**
 * 高德逆地理编码回调
 */
 class RegeocodeCallback(
    val callback: (PickLocation?) -> Unit,
    val activity: AMapPreciseLocationActivity
) : GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Forward geocoding is never requested, so this listener method has nothing to do.
     */
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // Only code 1000 with a non-null result counts as success; anything else reports null.
        if (rCode != 1000 || result == null) {
            callback(null)
            return
        }
        // The coordinates come from selectedLatLng at callback time, and a missing formatted
        // address becomes an empty string.
        callback(PickLocation().apply {
            lat = activity.selectedLatLng!!.latitude
            lng = activity.selectedLatLng!!.longitude
            address = result?.regeocodeAddress?.formatAddress ?: ""
        })
    }

}
