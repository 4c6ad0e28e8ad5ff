/*
 * Turns the Tencent Geo2Address response into the callback value. Any HTTP success yields a
 * PickLocation built from the activity's current selectedLatLng, with an empty address when the
 * response carries none. A failure is logged and reported as null, which sends the activity to its
 * AMap fallback.
 */
package com.ixsaza.location.ui.pickup

import com.ixsaza.location.entity.PickLocation
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import util.Logger

/**
 * 腾讯地图逆地理编码回调
 */
 class Geo2AddressCallback(
    val callback: (PickLocation?) -> Unit,
    val activity: AMapPreciseLocationActivity
) : HttpResponseListener<Geo2AddressResultObject> {
    override fun onSuccess(statusCode: Int, result: Geo2AddressResultObject?) {
        callback(PickLocation().apply {
            lat = activity.selectedLatLng!!.latitude
            lng = activity.selectedLatLng!!.longitude
            address = result?.result?.address ?: ""
        })
    }

    override fun onFailure(statusCode: Int, message: String?, throwable: Throwable?) {
        Logger.error("PickupPointActivity", "腾讯地图WebApi调用失败：$message")
        callback(null)
    }

}
