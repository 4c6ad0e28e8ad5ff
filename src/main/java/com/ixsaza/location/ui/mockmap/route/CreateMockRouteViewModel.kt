/*
 * Holds the route name typed on the create screen and sends a new route to the server. createRoute
 * sets saving, builds a MockRoute from the current user id, that name, the map id and the caller's
 * point list, and calls the createMockRoute API. The callback clears saving and, only on success,
 * fills createdEvent; otherwise it shows the server's message.
 */
package com.ixsaza.location.ui.mockmap.route

import androidx.lifecycle.MutableLiveData
import util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.MockMap
import galbedex.lib.entity.MockRoute
import galbedex.lib.entity.MockRoutePoint
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class CreateMockRouteViewModel: BaseViewModel() {

    val routeName: MutableLiveData<String> = MutableLiveData()

    val saving: MutableLiveData<Boolean> = MutableLiveData()

    val createdEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    fun createRoute(mockMap: MockMap, points: ArrayList<MockRoutePoint>) {
        saving.value = true
        val mockRoute = MockRoute()
        mockRoute.creatorId = AppUtils.getUserId()
        mockRoute.name = routeName.value
        mockRoute.mapId = mockMap.id
        mockRoute.points = points
        MKMP.getInstance().api().createMockRoute(mockRoute, object : SimpleRespCallback {

            override fun onResponse(success: Boolean, code: Int, msg: String) {
                // Cleared before success is checked, so the loading dialog also closes when the
                // request fails.
                saving.value = false

                if (success) {
                    createdEvent.value = Event(Unit)
                    ToastUtils.show("保存成功")
                } else {
                    ToastUtils.show(msg)
                }
            }

        })
    }

}
