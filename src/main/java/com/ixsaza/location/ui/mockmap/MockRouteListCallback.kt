/*
 * Turns a fetched route list into MockRouteHolder entries on MockMapMainViewModel, and keeps a
 * route checked if a route with the same id was checked before the reload.
 */
package com.ixsaza.location.ui.mockmap

import com.ixsaza.location.entity.MockRouteHolder
import galbedex.lib.entity.MockRoute
import galbedex.lib.net.callback.RespDataCallback

class MockRouteListCallback(val model: MockMapMainViewModel) : RespDataCallback<List<MockRoute>> {
    override fun onResponse(
        success: Boolean,
        code: Int,
        msg: String,
        data: List<MockRoute>?
    ) {
        // Loading ends on any reply, while a failed reply or one with null data leaves the
        // previous routes as they are.
        model.loading.value = false
        if (success && data != null) {
            val holders = mutableListOf<MockRouteHolder>()
            // A route whose id was not checked before starts unchecked.
            data.forEach { route ->
                val holder = MockRouteHolder(route, false)
                // keep the checked state of routes that were checked before reloading
                model.routes.value?.forEach { old ->
                    if (old.checked && route.id == old.route.id) {
                        holder.checked = true
                    }
                }
                holders.add(holder)
            }
            model.routes.value = holders
        }
    }
}
