/*
 * Shows a saved route read-only. The MockRoute comes in the intent under mock_route; its name goes
 * into the title bar and its points go into a RecyclerView. The adapter only binds rows and
 * attaches no listeners, so the only change made to the route's data is the numbering set during
 * binding.
 */
package com.ixsaza.location.ui.mockmap.route

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaza.location.R
import com.ixsaza.location.databinding.MockRouteDetailActivityBinding
import com.ixsaza.location.databinding.RoutePoint1Binding
import galbedex.lib.entity.MockRoute
import galbedex.lib.entity.MockRoutePoint
import galbedex.lib.ui.BaseSimpleBindingActivity

class MockRouteDetailActivity : BaseSimpleBindingActivity<MockRouteDetailActivityBinding>() {

    inner class RouteDetailViewHolder(
        val binding: RoutePoint1Binding
    ): RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the list it is given, so setting orderNum on bind writes into those same point
     * objects.
     */
    inner class RouteDetailPointAdapter(val points: List<MockRoutePoint>): RecyclerView.Adapter<RouteDetailViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteDetailViewHolder {
            val binding = RoutePoint1Binding.inflate(layoutInflater, parent, false)
            val holder = RouteDetailViewHolder(binding)

            return holder
        }

        override fun onBindViewHolder(holder: RouteDetailViewHolder, position: Int) {
            // Numbers rows from 1 by position, so the shown order is the list order.
            points[position].orderNum = position+1
            holder.binding.point = points[position]
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int {
            return points.size
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.mock_route_detail_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both the route extra and its points list must be present; either one missing throws as
        // the screen opens.
        val route = intent.getParcelableExtra<MockRoute>("mock_route")!!

        binding.titleView.ivBack.setOnClickListener { finish() }
        binding.titleView.tvTitle.text = route.name
        binding.recyclerView.adapter = RouteDetailPointAdapter(route.points!!)
    }

}
