/*
 * Builds a MockMarker from the entered title and description, the map id, the current user id and
 * the picked coordinates, and sends it through the shared API client. The activity learns the
 * progress and the result through the saving flag, a toast and saveEvent.
 */
package com.ixsaza.location.ui.mockmap.marker

import androidx.lifecycle.MutableLiveData
import com.ixsaza.location.entity.PickLocation
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.MockMarker
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import util.ToastUtils

class AddMarkerViewModel : BaseViewModel() {

    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val saving = MutableLiveData<Boolean>()
    val saveEvent = MutableLiveData<Event<Unit>>()

    fun addMarker(mapId: Int, location: PickLocation) {
        saving.value = true
        val marker = MockMarker()
        marker.creatorId = AppUtils.userId
        marker.name = title.value
        marker.description = description.value
        marker.mapId = mapId
        marker.lat = location.lat
        marker.lng = location.lng
        MKMP.getInstance().api().addMockMarker(marker, object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                // Cleared on both success and failure so that the loading dialog always closes;
                // setValue requires this callback to run on the main thread.
                saving.value = false
                if (success) {
                    saveEvent.value = Event(Unit)
                    ToastUtils.show("保存成功")
                } else {
                    ToastUtils.show(msg)
                }
            }
        })
    }
}
