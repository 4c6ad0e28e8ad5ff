/*
 * Backs a create-or-edit form for a mock map, where the editable name lives in nameLiveData and
 * assigning mockMap copies its name into it. saveMockMap rejects a null or empty name with a
 * toast, then creates a new map when mockMap is null or renames the existing one by its id. The
 * event post and the callback run only after a successful reply; a failed reply shows the server
 * message.
 */
package com.ixsaza.location.ui.mockmap

import androidx.lifecycle.MutableLiveData
import com.ixsaza.location.entity.MockMapEvent
import org.greenrobot.eventbus.EventBus
import galbedex.lib.MKMP
import galbedex.lib.entity.MockMap
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import util.ToastUtils

class CreateUpdateMapViewModel : BaseViewModel() {
    var mockMap: MockMap? = null
        set(value) {
            field = value
            nameLiveData.value = value?.name
        }

    val nameLiveData = MutableLiveData<String>()

    fun saveMockMap(callback: () -> Unit) {
        val name = nameLiveData.value
        if (name.isNullOrEmpty()) {
            ToastUtils.show("名称不能为空")
            return
        }
        if (mockMap == null) {
            MKMP.getInstance().api()
                .createMockMap(name, CreateMapCallback(callback))
        } else {
            MKMP.getInstance().api()
                .updateMockMap(mockMap!!.id!!, name, object : SimpleRespCallback {
                    override fun onResponse(success: Boolean, code: Int, msg: String) {
                        if (success) {
                            // The local object is renamed before the event is posted, so listeners
                            // receive the map with its new name.
                            mockMap!!.name = nameLiveData.value!!
                            EventBus.getDefault().post(
                                MockMapEvent(
                                    "com.ixsaza.location.ACTION_ON_MOCK_MAP_UPDATE",
                                    mockMap!!
                                )
                            )
                            callback.invoke()
                        } else {
                            ToastUtils.show(msg)
                        }
                    }
                })
        }
    }
}
