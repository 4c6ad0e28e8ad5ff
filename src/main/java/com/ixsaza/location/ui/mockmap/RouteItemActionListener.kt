/*
 * Acts on the route shown in one list item when the user picks it from the item's menu. It either
 * opens a detail screen for that route or, after a confirm dialog, deletes the route through the
 * activity's MockMapMainViewModel.
 */
package com.ixsaza.location.ui.mockmap

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.dialog.MessageDialog
import app.dialog.RouteMenuDialog
import app.maps.ActivityNavigator
import com.ixsaza.location.databinding.MockRouteRecyclerItemBinding
import com.ixsaza.location.ui.mockmap.route.MockRouteDetailActivity

class RouteItemActionListener(val activity: TencentMockMapMainActivity, val binding: MockRouteRecyclerItemBinding)  : RouteMenuDialog.RouteMenuListener {
    override fun onViewDetail() {
        ActivityNavigator.startActivity(activity,Intent(activity,MockRouteDetailActivity::class.java).apply {
            // Throws if the binding has no holder; the whole route is passed as the mock_route
            // extra.
            putExtra("mock_route",binding.holder!!.route)
        })
    }

    override fun onDelete() {
        val dialog = MessageDialog(activity)
        dialog.contentView.setText("确定删除此路线吗？")
        dialog.setPositiveButton("删除") {
            // Resolved only on confirm, from the activity's ViewModelProvider, so the deletion
            // updates the activity-scoped lists.
            val model = ViewModelProvider(activity)[MockMapMainViewModel::class.java]
            val routeId = binding.holder!!.route.id!!
            model.deleteRoute(routeId)
        }
        dialog.setNegativeButton("取消", null)
        dialog.show()
    }
}
