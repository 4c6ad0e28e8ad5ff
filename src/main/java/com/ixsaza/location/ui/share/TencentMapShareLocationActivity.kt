/*
 * Shows the user's own position and the partner's position as two markers on a Tencent map, with
 * the distance between them and the partner's address pushed into the view model for display. All
 * drawing happens in updateMapView, which runs once at creation, on each MapLocation posted to
 * EventBus, and on the view model's location-updated event. Only the view-model event forces the
 * camera to refit. The needsInitialFit flag makes the first call that finds any position fit the
 * camera, and later redraws leave the camera where the user put it. Buttons cover unbinding,
 * refreshing, centring on either person, and handing a route to an external map app.
 */
package com.ixsaza.location.ui.share

import android.os.Bundle
import app.dialog.MessageDialog
import app.dialog.LoadingDialog
import app.maps.GeoUtils
import app.maps.MapAppChecker
import app.maps.MapLocationHelper
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R
import com.ixsaza.location.databinding.TencentShareLocationActivityBinding
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import util.ScreenUtils
import util.ToastUtils
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 腾讯地图版本的位置共享Activity */
class TencentMapShareLocationActivity : BaseBindingActivity<ShareLocationViewModel, TencentShareLocationActivityBinding>() {

    /**
     * Set once in onCreate from the map fragment; updateMapView returns early while it is null.
     */
    private var map: TencentMap? = null
    /** 首次适配视图标志，首次加载到位置后fit视图 */
    private var needsInitialFit = true
    /**
     * Built on first access, which may be a dismiss call if loading first emits false.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun getLayoutId() = R.layout.tencent_share_location_activity

    override fun getViewModelClass() = ShareLocationViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // The guard keeps the activity from being registered twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // 设置返回按钮和标题
        binding.titleView.ivBack.setOnClickListener { onBackPressed() }
        binding.titleView.tvTitle.setText("位置共享")
        // 初始化腾讯地图
        val mapFragment = SupportMapFragment.newInstance(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.mapView, mapFragment)
            .commit()
        map = mapFragment.map
        map!!.uiSettings.setScaleViewEnabled(false)
        binding.tvUnbind.setOnClickListener {
            val d = MessageDialog(this)
            d.contentView.setText("确定解除绑定关系吗？")
            d.setNegativeButton("取消", null)
            d.setPositiveButton("确定") {
                // The activity closes only when the unbind callback reports success; on failure
                // the screen stays open.
                viewModel.unbindPartner { success ->
                    if (success) finish()
                }
            }
            d.show()
        }
        binding.ivRefresh.setOnClickListener {
            viewModel.refreshLatestLocation()
        }
        viewModel.locationUpdatedEvent.observe(this, EventObserver {
            // 收到共享位置更新事件，刷新视图
            updateMapView(true)
        })

        // Uses the same priority as updateMapView, a mock location before the last real fix, at
        // zoom 17; if neither exists the tap does nothing.
        binding.ivMyLocation.setOnClickListener {
            val service = MapLocationHelper.getLocationService()
            val mock = service?.mockLocation
            val loc = service?.lastLocation
            if (mock != null) {
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(mock.lat, mock.lng), 17f))
            } else if (loc != null) {
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(loc.latitude, loc.longitude), 17f))
            }
        }
        binding.ivFriendLocation.setOnClickListener {
            val mo = MyApplication.instance.otherHalfInfo
            mo?.location?.let { loc ->
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(loc.lat!!.toDouble(), loc.lng!!.toDouble()), 17f))
            }
        }
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading == true) {
                loadingDialog.setMessage("加载中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        binding.tvRoutePlan.setOnClickListener {
            // 获取好友位置
            val mo = MyApplication.instance.otherHalfInfo
            val locMo = mo?.location
            // 我的位置
            val service = MapLocationHelper.getLocationService()
            val mockDTO = service?.mockLocation
            // The mock location is copied into a MapLocation so both branches give latitude and
            // longitude the same way.
            val my = if (mockDTO != null) {
                com.ixsaza.location.entity.MapLocation().apply {
                    latitude = mockDTO.lat
                    longitude = mockDTO.lng
                    address = mockDTO.address
                }
            } else {
                service?.lastLocation
            }
            // Checks run in order: own position, then the friend's position, then an installed map
            // app; the first one that fails shows a toast and stops.
            if (my == null) {
                ToastUtils.show("当前未定位成功，无法规划路线")
                return@setOnClickListener
            }
            if (locMo == null) {
                ToastUtils.show("好友未定位成功，无法规划路线")
                return@setOnClickListener
            }
            if (!MapAppChecker.hasAnyMapInstalled(this)) {
                ToastUtils.show("未安装地图软件，无法规划路线")
                return@setOnClickListener
            }
            // True only when no mock location is set, that is, when the start point came from the
            // last real fix.
            val useTencentFrom = service?.mockLocation == null
            MapLocationHelper.openRouteInMapApp(
                this,
                useTencentFrom,
                null,
                my.latitude,
                my.longitude,
                null,
                locMo.lat!!,
                locMo.lng!!
            )
        }
        // First draw; needsInitialFit is still true, so the camera fits as soon as any position is
        // known.
        updateMapView()
    }

    /**
     * Clears every overlay and redraws both markers from scratch on each call, so stale markers
     * never remain; autoFit forces a camera move even after the first fit.
     */
    private fun updateMapView(autoFit: Boolean = false) {
        val map = this.map ?: return
        map.clearAllOverlays()
        val mapService = MapLocationHelper.getLocationService()
        val builder = LatLngBounds.Builder()
        var myLatLng: LatLng? = null
        // 获取我的位置，优先使用模拟位置
        val mockDTO = mapService?.mockLocation
        val my = if (mockDTO != null) {
            com.ixsaza.location.entity.MapLocation().apply {
                latitude = mockDTO.lat
                longitude = mockDTO.lng
                address = mockDTO.address
            }
        } else {
            mapService?.lastLocation
        }
        if (my != null) {
            myLatLng = LatLng(my.latitude, my.longitude)
            val markerOptions = MarkerOptions(myLatLng)
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
            map.addMarker(markerOptions)
            builder.include(myLatLng)
            // Only set when the own position is known; otherwise the previous status text stays.
            viewModel.statusText.value = my.address
        }
        // 好友位置
        val mo = MyApplication.instance.otherHalfInfo
        val loc = mo?.location
        var otherLatLng: LatLng? = null
        if (loc != null) {
            otherLatLng = LatLng(loc.lat!!.toDouble(), loc.lng!!.toDouble())
            if (myLatLng == null) myLatLng = otherLatLng // 自己未定位时使用好友坐标
            val markerOptions2 = MarkerOptions(otherLatLng)
            markerOptions2.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_1))
            map.addMarker(markerOptions2)
            builder.include(otherLatLng)
            // 距离
            if (my != null) {
                // Arguments go longitude first; a result of 2345 metres is shown as "2.3KM".
                val distance = GeoUtils.calculateDistance(my.longitude, my.latitude, loc.lng!!.toDouble(), loc.lat!!.toDouble())
                viewModel.nickname.value = String.format("%.1fKM", distance / 1000)
            }
            viewModel.locationText.value = loc.address
        } else {
            // With no friend position, a dash stands in for the distance and the address is
            // cleared.
            viewModel.nickname.value = "-"
            viewModel.locationText.value = ""
        }
        // 首次或主动要求时适配视图
        if (needsInitialFit || autoFit) {
            // With both positions, the camera fits the bounds with 40 dp padding; with only one,
            // myLatLng holds whichever exists (the friend's if the user has none) and the camera
            // zooms to 17.
            if (my != null && loc != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ScreenUtils.dpToPx(40f)))
            } else if (myLatLng != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 17f))
            }
        }
        // The flag is cleared only after something was drawn, so if the first calls have no
        // positions, the next call still fits.
        if (my != null || loc != null) {
            needsInitialFit = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler touches the map and LiveData values; it
     * redraws without forcing a fit, so the user's camera is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocation(location: com.ixsaza.location.entity.MapLocation) {
        updateMapView() // 收到新定位后刷新地图
    }
}
