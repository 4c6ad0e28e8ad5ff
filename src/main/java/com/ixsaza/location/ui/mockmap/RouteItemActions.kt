/*
 * Carries out the route menu actions for one route list item, using the route held by that item's
 * binding. Delete first asks for confirmation, and only the positive button triggers the deletion
 * by route id. View detail opens MockRouteDetailActivity with the route passed as the "mock_route"
 * extra.
 */
package com.ixsaza.location.ui.mockmap

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.ixsaza.location.databinding.MockRouteRecyclerItemBinding
import com.ixsaza.location.ui.mockmap.route.MockRouteDetailActivity
import app.dialog.MessageDialog
import app.dialog.RouteMenuDialog
import app.maps.ActivityNavigator

class RouteItemActions(
    private val activity: AMapMockMapMainActivity,
    private val binding: MockRouteRecyclerItemBinding
) :
    RouteMenuDialog.RouteMenuListener {
    override fun onDelete() {
        val dialog = MessageDialog(activity)
        dialog.contentView.text = "确定删除此路线吗？"
        dialog.setPositiveButton(
            "删除"
        ) { ViewModelProvider(activity)[MockMapMainViewModel::class.java].deleteRoute(binding.holder!!.route.id!!) }
        dialog.setNegativeButton("取消", null)
        dialog.show()
    }

    override fun onViewDetail() {
        ActivityNavigator.startActivity(
            activity,
            Intent(
                activity,
                MockRouteDetailActivity::class.java
            ).putExtra(
                "mock_route",
                binding.holder!!.route
            )
        )
    }
}
