/*
 * Shows one mock map, passed in the intent under "mock_map", on an AMap view in one of two modes
 * set by the view model's selectedIndex: 0 draws the map's markers, 1 shows a horizontal route
 * list and draws the checked route. Observers on the routes, markers and selectedIndex LiveData
 * redraw the map whenever data or mode changes. Tapping a map marker fills a shared info panel
 * with the matching marker or route point, its distance from the last known location and a
 * route-planning action. selectedMarker is the only selection state kept here; map taps and
 * switching to route mode clear it.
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
import app.dialog.MessageDialog
import app.dialog.RouteMenuDialog
import app.maps.ActivityNavigator
import app.maps.GeoUtils
import app.maps.MapAppChecker
import app.maps.MapLocationHelper
import util.ScreenUtils
import util.ToastUtils
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.ixsaza.location.R
import com.ixsaza.location.databinding.AmapMockMapMainActivityBinding
import com.ixsaza.location.databinding.MockRouteRecyclerItemBinding
import com.ixsaza.location.databinding.RoutePointMarkerBinding
import com.ixsaza.location.entity.MapLocation
import com.ixsaza.location.entity.MockRouteHolder
import com.ixsaza.location.entity.PickLocation
import com.ixsaza.location.ui.mockmap.marker.AddMarkerActivity
import com.ixsaza.location.ui.mockmap.member.MemberMgrActivity
import com.ixsaza.location.ui.mockmap.route.CreateMockRouteActivity
import galbedex.lib.entity.MockMap
import galbedex.lib.entity.MockMarker
import galbedex.lib.entity.MockRoute
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AMapMockMapMainActivity :
    BaseBindingActivity<MockMapMainViewModel, AmapMockMapMainActivityBinding>() {

    /**
     * Set once in onCreate from the MapView and used with !! everywhere else, so no map method may
     * be called before onCreate has run.
     */
    private var aMap: AMap? = null
    /**
     * The marker whose info panel is open in marker mode; refreshMarkers gives markers at its
     * coordinate the checked icon and skips reframing the camera while it is set.
     */
    private var selectedMarker: MockMarker? = null

    override fun getLayoutId(): Int {
        return R.layout.amap_mock_map_main_activity
    }

    override fun getViewModelClass(): Class<MockMapMainViewModel> {
        return MockMapMainViewModel::class.java
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        
        // Calls v(this) only when o(this) is false, so this activity is never passed to v twice;
        // onDestroy undoes it with A(this).
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        
        binding.titleView.ivBack.setOnClickListener { onBackClick(it) }
        
        // The activity cannot run without a MockMap extra; a missing one throws here.
        val mockMap = intent.getParcelableExtra<MockMap>("mock_map")!!
        viewModel.mockMap = mockMap
        
        binding.titleView.tvTitle.text = mockMap.name
        
        // The AMap MapView has to be given the activity lifecycle callbacks (onCreate, onResume,
        // onPause, onSaveInstanceState, onDestroy) by hand, which is why each override below
        // forwards to it.
        binding.mapView.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = binding.mapView.map
            aMap!!.uiSettings.isZoomControlsEnabled = false
            // The text view shows a fixed first line followed by the map's content approval
            // number.
            binding.tvNumber.text = buildString {
                append("高德软件有限公司\n")
                append(aMap!!.mapContentApprovalNumber)
            }
        }
        
        aMap!!.setOnMapClickListener { onMapClick(it) }
        aMap!!.setOnMarkerClickListener { onMapMarkerClick(it) }
        
        viewModel.routes.observe(this) { onRouteListChanged(it) }
        viewModel.markers.observe(this) { onMarkersChanged(it) }
        
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = RouteListAdapter()
        
        binding.tabRoute.setOnClickListener { openCreateRoute(mockMap, it) }
        viewModel.selectedIndex.observe(this) { onModeChanged(it) }
        
        binding.tabMarker.setOnClickListener { pickLocation(it) }
        
        binding.ivClose.setOnClickListener { hideMarkerInfo(it) }
        binding.tvDel.setOnClickListener { confirmDeleteMarker(it) }
        binding.tabMember.setOnClickListener { openMemberManager(mockMap, it) }
        
        // Users other than the map's owner see a different label on the member tab.
        if (mockMap.ownId != AppUtils.userId) {
            binding.tvMember.text = "团队成员"
        }
        
        viewModel.loadMockData()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // Pairs with the v(this) call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(action: String) {
        if (action == "com.ixsaza.location.ACTION_ON_MOCK_MARKER_CREATE" || 
            action == "com.ixsaza.location.ACTION_ON_MOCK_ROUTE_CREATE") {
            viewModel.loadMockData()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    private fun onBackClick(view: View) {
        onNavigateUpClick(view)
    }

    private fun onNavigateUpClick(@Suppress("UNUSED_PARAMETER") v: View) {
        onBackPressed()
    }

    /**
     * A tap on empty map area closes the info panel and drops the selection; in marker mode the
     * markers are redrawn so the checked icon goes away.
     */
    private fun onMapClick(@Suppress("UNUSED_PARAMETER") latLng: LatLng) {
        binding.layoutMarkerInfo.visibility = View.GONE
        selectedMarker = null
        if (viewModel.selectedIndex.value == 0) {
            refreshMarkers()
        }
    }

    private fun onMapMarkerClick(marker: Marker): Boolean {
        handleMarkerClick(marker)
        // Returning true tells the map the click was handled, so its own default marker behaviour
        // does not run.
        return true
    }

    /**
     * The list argument is not used; refreshMarkers reads viewModel.markers.value itself, and
     * changes are ignored outside marker mode.
     */
    private fun onMarkersChanged(@Suppress("UNUSED_PARAMETER") list: List<MockMarker>?) {
        if (viewModel.selectedIndex.value == 0) {
            refreshMarkers()
        }
    }

    private fun onRouteListChanged(list: List<MockRouteHolder>?) {
        if (viewModel.selectedIndex.value == 1) {
            aMap!!.clear()
        }
        
        // If several holders are checked, the last one in the list wins.
        var selectedHolder: MockRouteHolder? = null
        if (list != null) {
            for (holder in list) {
                if (holder.checked) {
                    selectedHolder = holder
                }
            }
        }
        
        // With no checked route the first one is marked checked, so the list always shows a
        // selection and route mode has something to draw. For example, three routes with none
        // checked make routes[0] checked and drawn. An empty or null list leaves nothing selected.
        if (selectedHolder == null && list != null && list.isNotEmpty()) {
            selectedHolder = list[0]
            selectedHolder.checked = true
        }
        
        // The route is drawn only in route mode; in marker mode the checked flag is still updated
        // for the list.
        if (viewModel.selectedIndex.value == 1) {
            aMap!!.clear()
            if (selectedHolder != null) {
                drawRoute(selectedHolder.route)
            }
        }
        
        // The adapter reads viewModel.routes.value directly, so a full refresh is enough to show
        // the new list and checked state.
        val adapter = binding.recyclerView.adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Clears everything and redraws all markers. With an empty or null list the map is just left
     * blank, which also guarantees the bounds builder below gets at least one point before
     * build().
     */
    private fun refreshMarkers() {
        aMap!!.clear()
        val markers = viewModel.markers.value
        if (markers == null || markers.isEmpty()) {
            return
        }
        
        val builder = LatLngBounds.Builder()
        
        for (mockMarker in markers) {
            val latLng = LatLng(mockMarker.lat!!, mockMarker.lng!!)
            builder.include(latLng)
            
            val options = MarkerOptions().position(latLng)
            // Markers are matched to the selection by exact coordinates, so every marker sharing
            // the selected marker's position gets the checked icon.
            if (selectedMarker != null && 
                LatLng(selectedMarker!!.lat!!, selectedMarker!!.lng!!) == latLng) {
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_checked))
            } else {
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
            }
            aMap!!.addMarker(options)
        }
        
        // The camera is fitted to all markers with 100dp padding only when nothing is selected, so
        // tapping a marker redraws icons without moving the view.
        if (selectedMarker == null) {
            aMap!!.moveCamera(
                CameraUpdateFactory.newLatLngBounds(builder.build(), ScreenUtils.dp2px(100f))
            )
        }
    }

    private fun handleMarkerClick(marker: Marker): Boolean {
        // The current position comes from the location service's last location; if the service or
        // location is null, the distance text stays empty and route planning is hidden.
        val service = MapLocationHelper.getLocationService()
        val currentLocation: MapLocation? = service?.lastLocation
        val markerPosition = marker.position
        
        if (viewModel.selectedIndex.value == 0) {
            // The tapped map Marker is mapped back to a MockMarker by its coordinates through the
            // view model.
            val mockMarker = viewModel.findMarkerAt(markerPosition.latitude, markerPosition.longitude)
            if (mockMarker != null) {
                selectedMarker = mockMarker
                binding.layoutMarkerInfo.visibility = View.VISIBLE
                
                // The delete action is shown only to the user who created the marker.
                binding.tvDel.visibility = if (mockMarker.creatorId == AppUtils.userId) View.VISIBLE else View.GONE
                binding.tvTitle.text = mockMarker.name
                binding.tvDescription.text = mockMarker.description
                binding.tvDistance.text = ""
                
                binding.tvRoutePlan.visibility = if (currentLocation != null) View.VISIBLE else View.GONE
                if (currentLocation != null) {
                    val distance = GeoUtils.distance(
                        currentLocation.longitude, currentLocation.latitude,
                        markerPosition.longitude, markerPosition.latitude
                    )
                    // GeoUtils.distance gives metres here, divided by 1000 and shown with one
                    // decimal; for example 2345 m shows as 2.3 km.
                    binding.tvDistance.text = String.format("距离你%.1fKM", distance / 1000.0f)
                    // The listener captures this tap's current location and marker position, so
                    // each tap replaces it with fresh values.
                    binding.tvRoutePlan.setOnClickListener { v -> navigateToMarker(currentLocation, markerPosition, v) }
                }
            }
            // Redraws even when no MockMarker matched, so icons follow the current selectedMarker.
            refreshMarkers()
        } else if (viewModel.selectedIndex.value == 1) {
            // Route points cannot be deleted from this panel, so delete is hidden before the
            // lookup.
            binding.tvDel.visibility = View.GONE
            
            val routePoint = viewModel.findRoutePointAt(markerPosition.latitude, markerPosition.longitude)
            if (routePoint != null) {
                binding.layoutMarkerInfo.visibility = View.VISIBLE
                // The title combines the point's order number and address.
                binding.tvTitle.text = "地点${routePoint.orderNum}：${routePoint.address}"
                binding.tvDescription.text = routePoint.description
                binding.tvDistance.text = ""
                
                binding.tvRoutePlan.visibility = if (currentLocation != null) View.VISIBLE else View.GONE
                if (currentLocation != null) {
                    val distance = GeoUtils.distance(
                        currentLocation.longitude, currentLocation.latitude,
                        markerPosition.longitude, markerPosition.latitude
                    )
                    binding.tvDistance.text = String.format("距离你%.1fKM", distance / 1000.0f)
                    binding.tvRoutePlan.setOnClickListener { v -> navigateToPoint(currentLocation, markerPosition, v) }
                }
            }
        }
        return true
    }

    private fun navigateToMarker(currentLocation: MapLocation, 
                                 markerPosition: LatLng, 
                                 @Suppress("UNUSED_PARAMETER") v: View) {
        if (MapAppChecker.hasAnyMapInstalled(this)) {
            val service = MapLocationHelper.getLocationService()
            // Coordinates count as real when the location service has no mock location set, or
            // when there is no service at all; this flag is passed on to the external map app.
            val isRealCoordinate = service?.mockLocation == null
            MapLocationHelper.openRouteInMapApp(
                this,
                isRealCoordinate,
                null,
                currentLocation.latitude,
                currentLocation.longitude,
                null,
                markerPosition.latitude,
                markerPosition.longitude
            )
        } else {
            // Without any map app installed, only a toast is shown and nothing is launched.
            ToastUtils.show("未安装地图软件，无法规划路线")
        }
    }

    private fun navigateToPoint(currentLocation: MapLocation, 
                               markerPosition: LatLng, 
                               @Suppress("UNUSED_PARAMETER") v: View) {
        if (MapAppChecker.hasAnyMapInstalled(this)) {
            val service = MapLocationHelper.getLocationService()
            val isRealCoordinate = service?.mockLocation == null
            MapLocationHelper.openRouteInMapApp(
                this,
                isRealCoordinate,
                null,
                currentLocation.latitude,
                currentLocation.longitude,
                null,
                markerPosition.latitude,
                markerPosition.longitude
            )
        } else {
            ToastUtils.show("未安装地图软件，无法规划路线")
        }
    }

    private fun onRouteSelected(binding: MockRouteRecyclerItemBinding, activity: AMapMockMapMainActivity, view: View) {
        selectRoute(binding, activity, view)
    }

    /**
     * Marks only the tapped item's route as checked by comparing route ids, then redraws that
     * route.
     */
    private fun selectRoute(binding: MockRouteRecyclerItemBinding, activity: AMapMockMapMainActivity, @Suppress("UNUSED_PARAMETER") v: View) {
        val routes = activity.viewModel.routes.value
        if (routes != null) {
            for (holder in routes) {
                holder.checked = binding.holder!!.route.id == holder.route.id
            }
        }
        // Assigning the same list back to the LiveData makes its observers fire, so
        // onRouteListChanged refreshes the adapter for the new checked state.
        activity.viewModel.routes.value = activity.viewModel.routes.value
        activity.drawRoute(binding.holder!!.route)
    }

    /**
     * Clears the map, draws a numbered marker for each route point in list order, joins them with
     * a 5dp polyline in the primary colour, then fits the camera to all points with 40dp padding.
     * A route with no points leaves the map empty and returns before the bounds are built.
     */
    private fun drawRoute(route: MockRoute) {
        aMap!!.clear()
        
        val latLngList = ArrayList<LatLng>()
        val boundsBuilder = LatLngBounds.Builder()
        
        val points = route.points
        if (points == null || points.isEmpty()) {
            return
        }
        
        for (point in points) {
            val latLng = LatLng(point.lat!!, point.lng!!)
            latLngList.add(latLng)
            boundsBuilder.include(latLng)
            
            val options = MarkerOptions().position(latLng)
            // Each marker icon is a freshly inflated view showing the point's order number,
            // rendered to a bitmap; a null orderNum leaves the label empty.
            val markerBinding = RoutePointMarkerBinding.inflate(layoutInflater)
            markerBinding.tvMarker.text = point.orderNum?.toString()
            options.icon(BitmapDescriptorFactory.fromView(markerBinding.root))
            
            aMap!!.addMarker(options)
        }
        
        aMap!!.addPolyline(
            PolylineOptions()
                .addAll(latLngList)
                .width(ScreenUtils.dp2pxFloat(5f))
                .color(ContextCompat.getColor(this, R.color.colorPrimary))
        )
        
        aMap!!.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                boundsBuilder.build(),
                ScreenUtils.dp2px(40f)
            )
        )
    }

    private fun openCreateRoute(mockMap: MockMap, @Suppress("UNUSED_PARAMETER") v: View) {
        ActivityNavigator.startActivity(
            this,
            Intent(this, CreateMockRouteActivity::class.java).apply {
                putExtra("mock_map", mockMap)
            }
        )
    }

    /**
     * The info panel is hidden on every mode change. Mode 0 hides the route list and redraws
     * markers, mode 1 shows the list, drops the marker selection and draws the checked route;
     * other values leave the map as it is.
     */
    private fun onModeChanged(value: Int?) {
        binding.recyclerView.visibility = if (value != null && value == 1) View.VISIBLE else View.GONE
        binding.layoutMarkerInfo.visibility = View.GONE
        
        if (value != null && value == 0) {
            binding.recyclerView.visibility = View.GONE
            refreshMarkers()
        } else if (value != null && value == 1) {
            binding.recyclerView.visibility = View.VISIBLE
            aMap!!.clear()
            selectedMarker = null
            
            val route = viewModel.findCheckedRoute()
            if (route != null) {
                drawRoute(route)
            }
        }
    }

    private fun pickLocation(@Suppress("UNUSED_PARAMETER") v: View) {
        // Request code 110 is the one onActivityResult checks before opening the add-marker screen
        // with the picked location.
        ActivityNavigator.openPickupPoint(this, 3, 110)
    }

    private fun hideMarkerInfo(@Suppress("UNUSED_PARAMETER") v: View) {
        binding.layoutMarkerInfo.visibility = View.GONE
    }

    private fun confirmDeleteMarker(@Suppress("UNUSED_PARAMETER") v: View) {
        // Does nothing unless a marker is selected, so the delete callback can rely on
        // selectedMarker being set.
        if (selectedMarker != null) {
            val dialog = MessageDialog(this)
            dialog.contentView.text = "确定删除此位置标记吗？"
            dialog.setPositiveButton("删除") { v2 -> deleteSelectedMarker(v2) }
            dialog.setNegativeButton("取消", null)
            dialog.show()
        }
    }

    private fun deleteSelectedMarker(@Suppress("UNUSED_PARAMETER") v: View) {
        // The map itself is not redrawn here; it updates when the markers LiveData changes and
        // onMarkersChanged runs.
        val markerId = selectedMarker!!.id!!
        selectedMarker = null
        viewModel.deleteMarker(markerId)
        binding.layoutMarkerInfo.visibility = View.GONE
    }

    private fun openMemberManager(mockMap: MockMap, @Suppress("UNUSED_PARAMETER") v: View) {
        ActivityNavigator.startActivity(
            this,
            Intent(this, MemberMgrActivity::class.java).apply {
                putExtra("mock_map", mockMap)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A location was picked for a new marker
        if (-1 == resultCode && requestCode == 110) {
            // The picked location and the current mock map are passed on to AddMarkerActivity.
            val pick = data!!.getParcelableExtra<PickLocation>("pick_location")!!
            ActivityNavigator.startActivity(
                this,
                Intent(this, AddMarkerActivity::class.java).apply {
                    putExtra("pick_location", pick)
                    putExtra("mock_map", viewModel.mockMap)
                }
            )
        }
    }

    /**
     * Reads its items straight from viewModel.routes, so it has no list of its own and depends on
     * notifyDataSetChanged being called when routes change.
     */
    private inner class RouteListAdapter : RecyclerView.Adapter<RouteViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder {
            val binding = MockRouteRecyclerItemBinding.inflate(layoutInflater, parent, false)
            // Click listeners are set once per created holder and read binding.holder at click
            // time, so they act on whichever route is bound at that moment.
            binding.root.setOnClickListener { v -> onRouteSelected(binding, this@AMapMockMapMainActivity, v) }
            binding.moreIcon.setOnClickListener { v -> openRouteDialog(binding, this@AMapMockMapMainActivity, v) }
            return RouteViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
            // The !! holds because getItemCount returns 0 while routes is null, so no item is
            // bound then.
            val holderItem = viewModel.routes.value!![position]
            holder.binding.holder = holderItem
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int {
            val routes = viewModel.routes.value
            return routes?.size ?: 0
        }

        /**
         * The menu opens only for the checked route; tapping the more icon on an unchecked item
         * does nothing.
         */
        private fun openRouteDialog(binding: MockRouteRecyclerItemBinding, activity: AMapMockMapMainActivity, @Suppress("UNUSED_PARAMETER") v: View) {
            if (!binding.holder!!.checked) {
                return
            }
            
            activity.binding.layoutMarkerInfo.visibility = View.GONE
            
            val route = binding.holder!!.route
            val actions = RouteItemActions(activity, binding)
            
            RouteMenuDialog(activity, route, actions).show()
        }
    }

    /**
     * Keeps the item binding so onBindViewHolder can set its holder variable.
     */
    private inner class RouteViewHolder(itemBinding: MockRouteRecyclerItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: MockRouteRecyclerItemBinding = itemBinding
    }
}
