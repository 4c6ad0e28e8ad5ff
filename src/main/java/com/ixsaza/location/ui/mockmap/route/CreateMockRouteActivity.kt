/*
 * Lets the user build a route for a given MockMap. A RecyclerView shows editable points held in
 * the activity's points list, which starts with one blank point. Tapping a row's title or the add
 * button opens the location picker with request code 110 or 111, and onActivityResult writes the
 * picked address and coordinates into the chosen row or appends a new point. Save checks the name,
 * the point count and the addresses, then hands the list to CreateMockRouteViewModel.createRoute.
 * The saving LiveData drives the loading dialog, and createdEvent posts an action string on
 * EventBus and closes the screen.
 */
package com.ixsaza.location.ui.mockmap.route

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import app.dialog.LoadingDialog
import app.maps.ActivityNavigator
import com.ixsaza.location.R
import com.ixsaza.location.databinding.CreateMockRouteActivityBinding
import com.ixsaza.location.databinding.RoutePointBinding
import com.ixsaza.location.entity.PickLocation
import util.ToastUtils
import org.greenrobot.eventbus.EventBus
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.MockMap
import galbedex.lib.entity.MockRoutePoint
import galbedex.lib.ui.BaseBindingActivity

class CreateMockRouteActivity : BaseBindingActivity<CreateMockRouteViewModel, CreateMockRouteActivityBinding>() {

    inner class RoutePointViewHolder(
        val binding: RoutePointBinding
    ): RecyclerView.ViewHolder(binding.root)

    /**
     * Reads and writes the activity's points list directly and keeps no copy, so every change to
     * points must be followed by a matching notify call.
     */
    inner class RoutePointAdapter: RecyclerView.Adapter<RoutePointViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutePointViewHolder {
            val binding = RoutePointBinding.inflate(layoutInflater, parent, false)
            val holder = RoutePointViewHolder(binding)

            // Listeners are attached once per holder, not on each bind, so they look up the row
            // through layoutPosition each time they fire instead of capturing a fixed position.
            binding.etDesc.addTextChangedListener(object: TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    // Typing writes straight into the model object, so the list later passed to
                    // save already holds each description.
                    points[holder.layoutPosition].description = s?.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })

            binding.ivDel.setOnClickListener {
                val dialog = MessageDialog(this@CreateMockRouteActivity)
                dialog.contentView.text = "确定删除此地点吗？"
                dialog.setPositiveButton("确定") {
                    // The position is read when the user confirms, not when the dialog opens, so
                    // it reflects where the row is at that moment.
                    val pos = holder.layoutPosition
                    points.removeAt(pos)
                    notifyItemRemoved(pos)
                    // Rows after the removed one are rebound so onBindViewHolder renumbers them;
                    // for example, removing position 1 of 4 leaves 3 points and rebinds positions
                    // 1 and 2 as points 2 and 3.
                    notifyItemRangeChanged(pos, points.size - pos)
                }
                dialog.setNegativeButton("取消", null)
                dialog.show()
            }
            binding.tvTitle.setOnClickListener {
                // Remembered here because the result for request 110 carries only the picked
                // location, not which row it belongs to.
                selectedIndex = holder.layoutPosition
                ActivityNavigator.instance.openPickupPoint(this@CreateMockRouteActivity, 3, 110)
            }

            return holder
        }

        override fun onBindViewHolder(holder: RoutePointViewHolder, position: Int) {
            // orderNum is 1-based and rewritten on every bind, so it follows the row's current
            // place in the list rather than the order in which points were added.
            points[position].orderNum = position+1
            holder.binding.point = points[position]
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int {
            return points.size
        }

    }

    /**
     * The route being built; the adapter, the picker results and the save button all read or
     * change this same list.
     */
    private val points = ArrayList<MockRoutePoint>()

    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * The row last tapped for editing, used when the request-110 result arrives.
     */
    private var selectedIndex: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.create_mock_route_activity
    }

    override fun getViewModelClass(): Class<CreateMockRouteViewModel> {
        return CreateMockRouteViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        // The target map must be passed in; a missing extra throws here and the screen does not
        // open.
        val mockMap = intent.getParcelableExtra<MockMap>("mock_map")!!

        binding.ivBack.setOnClickListener { onBackPressed() }

        // Starts with one empty point so there is a row to fill in; it has no address, so save
        // rejects the route until a location is picked for that row.
        points.add(MockRoutePoint())

        binding.recyclerView.adapter = RoutePointAdapter()

        binding.tvAdd.setOnClickListener {
            // Caps the list at 20 points; the check runs before the picker opens, so a new point
            // is only requested while there is room.
            if (points.size >= 20) {
                ToastUtils.show("已达最大地点个数")
                return@setOnClickListener
            }
            ActivityNavigator.instance.openPickupPoint(this, 3, 111)
        }

        binding.tvSave.setOnClickListener {
            val routeName = viewModel.routeName.value
            if (routeName.isNullOrEmpty()) {
                ToastUtils.show("路线名称不能为空")
                return@setOnClickListener
            }
            // At least two points are required; size <= 1 covers both the lone starting point and
            // a list emptied by deletions.
            if (points.size <= 1) {
                ToastUtils.show("最少需要添加2个地点")
                return@setOnClickListener
            }
            // Every point, including the starting one, needs a non-empty address, which only the
            // picker sets.
            val isLegal = points.all { point->
                !point.address.isNullOrEmpty()
            }
            if (!isLegal) {
                ToastUtils.show("地点的地址不能为空")
                return@setOnClickListener
            }
            viewModel.createRoute(mockMap, points)
        }

        // Comparing with true treats null as false, so the dialog is dismissed unless saving is
        // explicitly true.
        viewModel.saving.observe(this) {
            if (it == true) {
                loadingDialog.setMessage("正在保存...")
                loadingDialog.show()
            }
            else {
                loadingDialog.dismiss()
            }
        }

        viewModel.createdEvent.observe(this, EventObserver {
            EventBus.getDefault().post("com.ixsaza.location.ACTION_ON_MOCK_ROUTE_CREATE")
            finish()
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker is ignored; on RESULT_OK the data must carry a PickLocation,
        // otherwise the non-null assertions throw.
        if (RESULT_OK == resultCode) {
            val location = data!!.getParcelableExtra<PickLocation>("pick_location")!!
            when (requestCode) {
                110 -> {
                    //修改地点
                    val point = points[selectedIndex]
                    point.address = location.address
                    point.lat = location.lat
                    point.lng = location.lng
                    // Only the edited row is rebound, since no other row's number or content
                    // changes.
                    binding.recyclerView.adapter?.notifyItemChanged(selectedIndex)
                }
                111 -> {
                    //添加地点
                    val point = MockRoutePoint()
                    point.address = location.address
                    point.lat = location.lat
                    point.lng = location.lng
                    points.add(point)
                    // Rebinding all rows gives the new point an orderNum equal to the new
                    // points.size.
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Back, including the back arrow, asks before leaving; only the positive button falls through
     * to the default behaviour, and the negative button just closes the dialog.
     */
    override fun onBackPressed() {
        val dialog = MessageDialog(this)
        dialog.contentView.text = "确定放弃保存并退出吗？"
        dialog.setPositiveButton("放弃") { super.onBackPressed() }
        dialog.setNegativeButton("继续编辑", null)
        dialog.show()
    }

}
