/*
 * Keeps the user's mock map list as LiveData, with separate flags for loading and deleting.
 * loadMaps runs one request at a time. When the server returns no maps and the stored auto-create
 * flag allows it, loadMaps asks the server to create a first map, and MapCreateCallback finishes
 * the load. removeMember and delete drop a map locally only after the server confirms, and update
 * renames a listed map in place.
 */
package com.ixsaza.location.ui.mockmap

import androidx.lifecycle.MutableLiveData
import com.ixsaza.location.MyApplication
import util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.MockMap
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class MockMapViewModel : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
    val deleting: MutableLiveData<Boolean> = MutableLiveData()
    val maps: MutableLiveData<List<MockMap>> = MutableLiveData()
    /**
     * Set to the current time on every map list reply and after each update; internal so code in
     * the same module can read it.
     */
    internal var lastUpdateTime = 0L

    init {
        loading.value = false
        maps.value = emptyList()
    }

    /**
     * Removes the user id from AppUtils from the map's members; on success the map leaves the
     * local list, just as after delete.
     */
    fun removeMember(mapId: Int) {
        deleting.value = true
        MKMP.getInstance().api()
            .deleteMockMapMember(mapId, AppUtils.getUserId()!!, object : SimpleRespCallback {
                override fun onResponse(
                    success: Boolean,
                    code: Int,
                    msg: String
                ) {
                    deleting.value = false
                    if (success) {
                        val list = mutableListOf<MockMap>()
                        val values = maps.value
                        values?.forEach { m ->
                            if (m.id != mapId) {
                                list.add(m)
                            }
                        }
                        maps.value = list
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            })
    }

    fun delete(mapId: Int) {
        deleting.value = true
        MKMP.getInstance().api().deleteMockMap(mapId, object : SimpleRespCallback {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String
            ) {
                deleting.value = false
                if (success) {
                    val list = mutableListOf<MockMap>()
                    val values = maps.value
                    values?.forEach { m ->
                        if (m.id != mapId) {
                            list.add(m)
                        }
                    }
                    maps.value = list
                } else {
                    ToastUtils.show(msg)
                }
            }
        })
    }

    fun loadMaps() {
        // A request already in flight makes this a no-op; comparing with true also treats a null
        // flag as not loading.
        if (true == loading.value) {
            return
        }
        loading.value = true
        MKMP.getInstance().api().getMockMapList(object : RespDataCallback<List<MockMap>> {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                list: List<MockMap>?
            ) {
                lastUpdateTime = System.currentTimeMillis()
                if (success) {
                    // An empty list, with the flag unset or true, triggers one automatic create,
                    // and loading stays true until MapCreateCallback answers and clears the flag.
                    if (list.isNullOrEmpty()) {
                        val mmkv = MyApplication.mmkv()
                        val isAutoCreate = mmkv.decodeBool("auto_create_mock_map", true)
                        if (isAutoCreate) {
                            MKMP.getInstance().api()
                                .createMockMap(
                                    "新建模拟地图1",
                                    MapCreateCallback(this@MockMapViewModel)
                                )
                        } else {
                            loading.value = false
                            maps.value = emptyList()
                        }
                    } else {
                        loading.value = false
                        maps.value = list
                    }
                } else {
                    loading.value = false
                    maps.value = emptyList()
                    ToastUtils.show(msg)
                }
            }
        })
    }

    fun update(map: MockMap) {
        // Names are changed on the existing objects, so setting the same list again is what makes
        // LiveData notify observers.
        maps.value?.forEach { m ->
            if (m.id == map.id) {
                m.name = map.name
            }
        }
        maps.value = maps.value
        lastUpdateTime = System.currentTimeMillis()
    }
}
