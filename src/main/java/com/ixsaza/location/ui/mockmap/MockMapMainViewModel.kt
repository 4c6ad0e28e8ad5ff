/*
 * Holds the state of one opened mock map as LiveData: its markers, its routes wrapped with a
 * checked flag, a selected index and a loading flag. loadMockData fetches markers and then routes,
 * and MockRouteListCallback ends the loading. Deletes change the local list only after the server
 * confirms them. Lookups search the current lists by exact coordinate.
 */
package com.ixsaza.location.ui.mockmap

import androidx.lifecycle.MutableLiveData
import com.ixsaza.location.entity.MockRouteHolder
import util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.MockMap
import galbedex.lib.entity.MockMarker
import galbedex.lib.entity.MockRoute
import galbedex.lib.entity.MockRoutePoint
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel

class MockMapMainViewModel : BaseViewModel() {
    /**
     * Must be assigned before loadMockData runs, since that reads its id, and an unset value
     * throws on access.
     */
    lateinit var mockMap: MockMap
    val loading = MutableLiveData<Boolean>()
    val routes: MutableLiveData<List<MockRouteHolder>> = MutableLiveData()
    val markers = MutableLiveData<List<MockMarker>>()
    val selectedIndex = MutableLiveData<Int>()

    init {
        loading.value = false
        selectedIndex.value = 0
    }

    fun selectIndex(index: Int) {
        val current = selectedIndex.value
        // Skipping equal values stops observers from firing again when the same index is chosen
        // twice.
        if (index != current) {
            selectedIndex.value = index
        }
    }

    fun deleteMarker(markerId: Int) {
        loading.value = true
        MKMP.getInstance().api().deleteMockMarker(markerId, object : SimpleRespCallback {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String
            ) {
                loading.value = false
                if (success) {
                    // A fresh list is built, so observers always receive a new instance; a null
                    // current list gives an empty one.
                    val list = mutableListOf<MockMarker>()
                    markers.value?.forEach { marker ->
                        if (marker.id != markerId) {
                            list.add(marker)
                        }
                    }
                    markers.value = list
                } else {
                    ToastUtils.show(msg)
                }
            }
        })
    }

    fun deleteRoute(routeId: Int) {
        loading.value = true
        MKMP.getInstance().api().deleteMockRoute(routeId, object : SimpleRespCallback {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String
            ) {
                loading.value = false
                if (success) {
                    val list = mutableListOf<MockRouteHolder>()
                    routes.value?.forEach { r ->
                        if (r.route.id != routeId) {
                            list.add(r)
                        }
                    }
                    routes.value = list
                } else {
                    ToastUtils.show(msg)
                }
            }
        })
    }

    /**
     * Exact comparison with no tolerance: 31.2 and 31.2000001 do not match.
     */
    fun isSameCoordinate(aLat: Double, aLng: Double, bLat: Double, bLng: Double): Boolean {
        return aLat.compareTo(bLat) == 0 && aLng.compareTo(bLng) == 0
    }

    fun findCheckedRoute(): MockRoute? {
        return routes.value?.find { it.checked }?.route
    }

    fun findMarkerAt(lat: Double, lng: Double): MockMarker? {
        // A marker with a null lat or lng makes this throw instead of being skipped.
        return markers.value?.find { isSameCoordinate(it.lat!!, it.lng!!, lat, lng) }
    }

    fun findRoutePointAt(lat: Double, lng: Double): MockRoutePoint? {
        // Only points of checked routes are searched, in route order, and the first point at the
        // exact coordinate wins.
        return routes.value?.filter { it.checked }
            ?.flatMap { it.route.points.orEmpty() }
            ?.find { isSameCoordinate(it.lat!!, it.lng!!, lat, lng) }
    }

    fun loadMockData() {
        loading.value = true
        // Loading stays true through both requests because this callback never clears it;
        // MockRouteListCallback does.
        MKMP.getInstance().api().getMockMarkerList(mockMap.id!!, object :
            RespDataCallback<List<MockMarker>> {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                data: List<MockMarker>?
            ) {
                // A failed marker request keeps the old markers and still goes on to request the
                // routes.
                if (success && data != null) {
                    markers.value = data
                }
                MKMP.getInstance().api().getMockRouteList(mockMap.id!!, MockRouteListCallback(this@MockMapMainViewModel))
            }
        })
    }
}
