/*
 * Publishes a map-creation reply into MockMapViewModel: the new map becomes the only list entry,
 * or, when no map arrives, the list is emptied and a failure toast is shown.
 */
package com.ixsaza.location.ui.mockmap

import com.ixsaza.location.MyApplication
import util.ToastUtils
import galbedex.lib.entity.MockMap
import galbedex.lib.net.callback.RespDataCallback

class MapCreateCallback(val model: MockMapViewModel) : RespDataCallback<MockMap> {
    override fun onResponse(
        success: Boolean,
        code: Int,
        msg: String,
        data: MockMap?
    ) {
        if (null != data) {
            // Clearing this flag stops loadMaps from creating yet another map the next time the
            // list comes back empty.
            MyApplication.mmkv().encode("auto_create_mock_map", false)
            model.loading.value = false
            model.maps.value = listOf(data)
        } else {
            model.loading.value = false
            model.maps.value = emptyList()
            ToastUtils.show("数据加载失败")
        }
    }
}
