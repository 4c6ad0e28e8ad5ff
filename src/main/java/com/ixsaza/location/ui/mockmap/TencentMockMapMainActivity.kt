/*
 * Shows one mock map on a Tencent map in one of two modes held in viewModel.selectedIndex: 0 draws
 * location markers, and 1 draws the checked route as numbered points joined by a polyline, with a
 * horizontal list for picking routes. The view model owns the marker and route LiveData, and
 * observers redraw the map when that data or the mode changes. Every redraw clears all overlays,
 * so only one mode's content is on the map at a time. Tapping a marker fills an info panel with
 * the distance from the last known location and a route-planning link; selectedMarker remembers
 * the tapped marker for highlighting and deletion. Markers are added through a pick-location
 * screen with request code 110, and EventBus create actions reload the data.
 */
package com.ixsaza.location.ui.mockmap

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaza.location.R
import com.ixsaza.location.databinding.MockRouteRecyclerItemBinding
import com.ixsaza.location.databinding.RoutePointMarkerBinding
import com.ixsaza.location.databinding.TencentMockMapMainActivityBinding
import com.ixsaza.location.entity.MapLocation
import com.ixsaza.location.entity.MockRouteHolder
import com.ixsaza.location.entity.PickLocation
import com.ixsaza.location.ui.mockmap.marker.AddMarkerActivity
import com.ixsaza.location.ui.mockmap.member.MemberMgrActivity
import com.ixsaza.location.ui.mockmap.route.CreateMockRouteActivity
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import app.dialog.MessageDialog
import app.dialog.RouteMenuDialog
import app.maps.ActivityNavigator
import app.maps.GeoUtils
import app.maps.MapAppChecker
import app.maps.MapLocationHelper
import galbedex.lib.entity.MockMap
import galbedex.lib.entity.MockMarker
import galbedex.lib.entity.MockRoute
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import util.ScreenUtils
import util.ToastUtils

class TencentMockMapMainActivity : BaseBindingActivity<MockMapMainViewModel, TencentMockMapMainActivityBinding>() {

    /**
     * Set once in onCreate and force-unwrapped everywhere else, so every handler relies on
     * onCreate having run first.
     */
    private var map: TencentMap? = null

    override fun getLayoutId(): Int {
        return R.layout.tencent_mock_map_main_activity
    }

    override fun getViewModelClass(): Class<MockMapMainViewModel> {
        return MockMapMainViewModel::class.java
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // The check avoids registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册
            EventBus.getDefault().register(this)
        }
        binding.titleView.ivBack.setOnClickListener { onBackButtonClick(it) }
        // The "mock_map" extra is required, and the app crashes without it; the same object is
        // passed on to route creation, member management and marker adding.
        val mockMap: MockMap = intent.getParcelableExtra("mock_map")!!
        viewModel.mockMap = mockMap
        binding.titleView.tvTitle.text = mockMap.name

        // 地图
        val mapView = SupportMapFragment.newInstance(this)
        // 替换地图 Fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.mapView, mapView)
            .commit()

        // Map click clears the selection, and marker click opens the info panel for the current
        // mode.
        map = mapView.map
        map!!.uiSettings.isScaleViewEnabled = false
        map!!.setOnMapClickListener { onMapClick(it) }
        map!!.setOnMarkerClickListener { handleMarkerClick(it) }

        // 轨迹列表
        viewModel.routes.observe(this, LiveDataFunctionObserver { onRoutesChanged(it) })
        // Each observer redraws the map only while its own mode is active.
        viewModel.markers.observe(this, LiveDataFunctionObserver { onMarkersChanged(it) })
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = MockRouteAdapter()

        // 创建轨迹点
        binding.tabRoute.setOnClickListener { onCreateRouteClick(mockMap, it) }

        // 模式切换
        viewModel.selectedIndex.observe(this, LiveDataFunctionObserver { onModeChanged(it) })

        // 添加位置标记
        binding.tabMarker.setOnClickListener { onAddMarkerClick(it) }

        // 关闭标记信息面板
        binding.ivClose.setOnClickListener { hideInfoPanel(it) }

        // 删除选中位置标记
        binding.tvDel.setOnClickListener { onDeleteMarkerClick(it) }

        // 团队成员
        binding.tabMember.setOnClickListener { onMemberManageClick(mockMap, it) }

        // 加载地图下已有位置标记和轨迹
        if (mockMap.ownId != AppUtils.getUserId()) {
            binding.tvMember.text = "团队成员"
        }
        // Filling routes and markers fires the observers above, which draw the first content.
        viewModel.loadMockData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)// EventBus解除注册
    }

    /**
     * Receives posted String events; only the two create actions reload the data, and any other
     * string is ignored.
     */
    @Subscribe
    fun onEvent(action: String) {
        when (action) {
            "com.ixsaza.location.ACTION_ON_MOCK_ROUTE_CREATE",
            "com.ixsaza.location.ACTION_ON_MOCK_MARKER_CREATE"
                -> {
                viewModel.loadMockData()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选点返回后跳转到添加位置标记页面
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                // 110 is the request code passed to openPickupPoint in onAddMarkerClick; the
                // returned "pick_location" extra is required.
                110 -> {
                    val pickLocation: PickLocation = data!!.getParcelableExtra("pick_location")!!
                    ActivityNavigator.startActivity(this, Intent(this, AddMarkerActivity::class.java).apply {
                        putExtra("pick_location", pickLocation)
                        putExtra("mock_map", viewModel.mockMap)
                    })
                }
            }
        }
    }

    fun onBackButtonClick(v: View) {
        onBackPressed()
    }

    /**
     * A tap on empty map drops the selection, and in marker mode the redraw turns the checked icon
     * back to the default one.
     */
    private fun onMapClick(latLng: LatLng) {
        // 隐藏位置标记信息面板
        binding.layoutMarkerInfo.visibility = View.GONE
        selectedMarker = null

        // 重绘位置标记，重置为默认样式
        if (viewModel.selectedIndex.value == 0) {
            refreshMarkerOverlays()
        }
    }

    /**
     * Draws every marker, giving the checked icon to the one at the selected marker's coordinates.
     * The camera moves only when nothing is selected, so tapping a marker does not jump the view.
     * With a single marker the camera centres on it at zoom 17; with two or more it fits their
     * bounds with 100dp padding. Every marker needs a non-null lat and lng.
     */
    private fun refreshMarkerOverlays() {
        map!!.clearAllOverlays()
        val markers = viewModel.markers.value
        if (!markers.isNullOrEmpty()) {
            val builder = LatLngBounds.Builder()
            markers.forEach {
                val latLng = LatLng(it.lat!!, it.lng!!)
                builder.include(latLng)
                map!!.addMarker(MarkerOptions(latLng).apply {
                    // 判断是否是已选中位置标记
                    val marker = selectedMarker
                    if (marker != null) {
                        // Selection is matched by coordinates, not id, so two markers at the same
                        // point would both show as checked.
                        if (LatLng(marker.lat!!, marker.lng!!) == latLng) {
                            icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_checked))
                        } else {
                            icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
                        }
                    } else {
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
                    }
                })
            }
            if (selectedMarker == null) {
                if (markers.size >= 2) {
                    // 显示多个位置标记
                    map!!.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ScreenUtils.dpToPx(100f)))
                } else {
                    map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(markers[0].lat!!, markers[0].lng!!), 17f))
                }
            }
        }
    }

    /**
     * Set by marker taps in mode 0. Cleared by a map tap, by switching to mode 1 and by deletion,
     * but not by the close button.
     */
    private var selectedMarker: MockMarker? = null

    /**
     * Finds the view-model entity at the tapped position and fills the info panel from it.
     * Returning true consumes the click.
     */
    private fun handleMarkerClick(marker: Marker): Boolean {
        // Null when there is no location service or no fix; the distance then stays empty and
        // route planning is hidden.
        val location = MapLocationHelper.getLocationService()?.lastLocation
        val position = marker.position
        when (viewModel.selectedIndex.value) {
            0 -> {
                // 位置标记模式
                val mockMarker = viewModel.findMarkerAt(position.latitude, position.longitude)
                if (mockMarker != null) {
                    selectedMarker = mockMarker
                    binding.layoutMarkerInfo.visibility = View.VISIBLE
                    // 判断是否为本次创建的标记点，若是则显示删除按钮，否则不显示
                    binding.tvDel.visibility = if (mockMarker.creatorId == AppUtils.getUserId()) View.VISIBLE else View.GONE
                    binding.tvTitle.text = mockMarker.name
                    binding.tvDescription.text = mockMarker.description
                    binding.tvDistance.text = ""
                    binding.tvRoutePlan.visibility = if (location == null) View.GONE else View.VISIBLE
                    if (location != null) {
                        // 显示距离我的位置
                        binding.tvDistance.text = String.format("距离你%.1fKM",
                            GeoUtils.calculateDistance(
                                location.longitude,
                                location.latitude,
                                position.longitude,
                                position.latitude
                            ) / 1000.0f
                        )
                        // 点击规划路线
                        binding.tvRoutePlan.setOnClickListener { onRoutePlanClick(location, position, it) }
                    }
                }
                // Redraws even when no marker matched, so the icons and camera follow the current
                // selection.
                refreshMarkerOverlays()
            }

            1 -> {
                // 轨迹点模式
                binding.tvDel.visibility = View.GONE
                val routePoint = viewModel.findRoutePointAt(position.latitude, position.longitude)
                if (routePoint != null) {
                    binding.layoutMarkerInfo.visibility = View.VISIBLE
                    // The title combines the point's order number and its address.
                    binding.tvTitle.text = "地点${routePoint.orderNum}：${routePoint.address}"
                    binding.tvDescription.text = routePoint.description
                    binding.tvDistance.text = ""
                    binding.tvRoutePlan.visibility = if (location == null) View.GONE else View.VISIBLE
                    if (location != null) {
                        // 显示距离我的位置
                        binding.tvDistance.text = String.format("距离你%.1fKM",
                            GeoUtils.calculateDistance(
                                location.longitude,
                                location.latitude,
                                position.longitude,
                                position.latitude
                            ) / 1000.0f
                        )
                        // 点击规划路线
                        binding.tvRoutePlan.setOnClickListener { onRoutePlanClick(location, position, it) }
                    }
                }
            }
        }
        return true
    }

    /**
     * Opens the external map app from the last real location captured at tap time to the tapped
     * point. The second argument is true when there is no location service or it has no
     * mockLocation.
     */
    private fun onRoutePlanClick(location: MapLocation, latLng: LatLng, v: View) {
        if (MapAppChecker.hasAnyMapInstalled(this)) {
            val locationService = MapLocationHelper.getLocationService()
            MapLocationHelper.openRouteInMapApp(
                this, locationService?.mockLocation == null,
                null,
                location.latitude, location.longitude,
                null,
                latLng.latitude, latLng.longitude
            )
        } else {
            ToastUtils.show("未安装地图软件，无法规划路线")
        }
    }

    /**
     * Ignores its argument and redraws from viewModel.markers.value.
     */
    private fun onMarkersChanged(it: List<MockMarker>?) {
        if (viewModel.selectedIndex.value == 0) {
            refreshMarkerOverlays()
        }
    }

    /**
     * Keeps the last holder marked checked, because the loop overwrites. If none is checked, it
     * checks the first route in place so the list shows it highlighted. The map is redrawn only in
     * route mode, but the adapter is always refreshed, because it reads the LiveData list
     * directly.
     */
    private fun onRoutesChanged(it: List<MockRouteHolder>?) {
        if (viewModel.selectedIndex.value == 1) {
            // 清空轨迹
            map!!.clearAllOverlays()
        }
        // 默认选中第一条
        var checkedRoute: MockRouteHolder? = null
        it?.forEach {
            if (it.checked) {
                checkedRoute = it
            }
        }
        if (checkedRoute == null && !it.isNullOrEmpty()) {
            checkedRoute = it[0]
            checkedRoute!!.checked = true
        }
        if (viewModel.selectedIndex.value == 1) {
            // 清空轨迹
            map!!.clearAllOverlays()
            // With no routes nothing is drawn, leaving the map empty.
            checkedRoute?.let { showRoute(it.route) }
        }
        if (binding.recyclerView.adapter != null) {
            binding.recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 创建轨迹点
     */
    private fun onCreateRouteClick(map: MockMap, v: View) {
        ActivityNavigator.startActivity(this, Intent(this, CreateMockRouteActivity::class.java).apply {
            putExtra("mock_map", map)
        })
    }

    private fun hideInfoPanel(v: View) {
        binding.layoutMarkerInfo.visibility = View.GONE
    }

    /**
     * 删除位置标记
     */
    private fun onDeleteMarkerClick(v: View) {
        // Does nothing unless a marker was tapped in marker mode.
        if (selectedMarker != null) {
            MessageDialog(this).also {
                it.contentView.text = "确定删除此位置标记吗？"
                it.setPositiveButton("删除", ::deleteSelectedMarker)
                it.setNegativeButton("取消", null)
            }.show()
        }
    }

    private fun deleteSelectedMarker(v: View) {
        // The id is read before the selection is cleared; both the marker and its id must be
        // non-null.
        val markerId = selectedMarker!!.id!!
        selectedMarker = null
        viewModel.deleteMarker(markerId)
        binding.layoutMarkerInfo.visibility = View.GONE
    }

    /**
     * Hides the info panel on every switch. Mode 0 redraws the markers; mode 1 drops the marker
     * selection and draws the view model's checked route. Any other value only changes visibility.
     */
    private fun onModeChanged(it: Int?) {
        binding.recyclerView.visibility = if (it == 1) View.VISIBLE else View.GONE
        binding.layoutMarkerInfo.visibility = View.GONE
        when (it) {
            0 -> {
                // 显示位置标记
                binding.recyclerView.visibility = View.GONE
                refreshMarkerOverlays()
            }

            1 -> {
                // 显示轨迹
                binding.recyclerView.visibility = View.VISIBLE
                map!!.clearAllOverlays()
                selectedMarker = null
                val mockRoute = viewModel.findCheckedRoute()
                if (mockRoute != null) {
                    showRoute(mockRoute)
                }
            }
        }
    }

    /**
     * 获取选点
     */
    private fun onAddMarkerClick(v: View) {
        // Request code 110 brings the result back to onActivityResult; the 3 is passed through
        // unchanged.
        ActivityNavigator.openPickupPoint(this, 3, 110)
    }

    private fun onMemberManageClick(map: MockMap, v: View) {
        ActivityNavigator.startActivity(this, Intent(this, MemberMgrActivity::class.java).apply {
            putExtra("mock_map", map)
        })
    }

    /**
     * Replaces whatever is on the map with this route: one numbered view marker per point and a
     * 5dp polyline in list order, with the camera fitted to all points at 40dp padding. A route
     * with no points leaves the map cleared.
     */
    internal fun showRoute(it: MockRoute) {
        // 清空地图
        map!!.clearAllOverlays()
        val innerLatLngs: MutableList<LatLng> = java.util.ArrayList()
        val builder = LatLngBounds.Builder()
        val routePoints = it.points
        if (routePoints == null || routePoints.isEmpty()) {
            return
        }
        routePoints.forEach { routePoint ->
            val latLng = LatLng(routePoint.lat!!, routePoint.lng!!)
            innerLatLngs.add(latLng)
            builder.include(latLng)
            map!!.addMarker(MarkerOptions(latLng).apply {
                icon(
                    BitmapDescriptorFactory.fromView(
                        RoutePointMarkerBinding.inflate(layoutInflater).apply {
                            // Each marker icon is a freshly inflated view showing the point's
                            // order number, or nothing when the number is null.
                            tvMarker.text = routePoint.orderNum?.toString()
                        }.root
                    )
                )
            })
        }
        map!!.addPolyline(
            PolylineOptions()
                .addAll(innerLatLngs)
                .width(ScreenUtils.dpToPxF(5f))
                .color(ContextCompat.getColor(this, R.color.colorPrimary))
        )
        map!!.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ScreenUtils.dpToPx(40f)))
    }

    /**
     * Holds no list of its own; counts and binds straight from viewModel.routes, so changes to
     * that list need a notify call to appear.
     */
    inner class MockRouteAdapter : RecyclerView.Adapter<RouteViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder {
            val holder = RouteViewHolder(
                MockRouteRecyclerItemBinding.inflate(layoutInflater, parent, false)
            )
            // Listeners are set once per holder and read binding.holder at click time, so a
            // recycled row acts on the route it currently shows.
            holder.binding.root.setOnClickListener { selectRoute(holder.binding, it) }
            holder.binding.moreIcon.setOnClickListener { confirmRouteAction(holder.binding, it) }
            return holder
        }

        override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
            // The routes list must be non-null whenever items are bound.
            val routeHolder = viewModel.routes.value!![position]
            holder.binding.holder = routeHolder
            holder.binding.executePendingBindings()
        }

        private fun confirmRouteAction(binding: MockRouteRecyclerItemBinding, v: View) {
            // The menu opens only for the checked route; tapping an unchecked row selects it
            // first.
            if (!binding.holder!!.checked) {
                return
            }
            this@TencentMockMapMainActivity.binding.layoutMarkerInfo.visibility = View.GONE
            RouteMenuDialog(this@TencentMockMapMainActivity,
                binding.holder!!.route,
                RouteItemActionListener(this@TencentMockMapMainActivity, binding)
            ).show()
        }

        private fun selectRoute(binding: MockRouteRecyclerItemBinding, v: View) {
            viewModel.routes.value?.forEach {
                // Only routes with the tapped route's id end up checked.
                it.checked = binding.holder!!.route.id == it.route.id
            }
            // 刷新
            viewModel.routes.value = viewModel.routes.value
            // 显示路线
            showRoute(binding.holder!!.route)
        }

        override fun getItemCount(): Int {
            // A null routes list gives an empty list.
            return viewModel.routes.value?.size ?: 0
        }
    }

    /**
     * Keeps the item binding so the adapter can set its route holder and listeners.
     */
    class RouteViewHolder(val binding: MockRouteRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
