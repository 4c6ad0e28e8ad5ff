/*
 * Shows this device's position and the bound partner's position as two markers on an AMap map,
 * plus the distance between them and the partner's address. Every redraw goes through
 * updateMarkers. It runs from onCreate, from the view model's locationUpdatedEvent and from
 * EventBus MapLocation posts, and it writes its text results back into view model LiveData. The
 * device position always prefers the location service's mock location over its last real fix, both
 * here and in the route and recentre buttons. The MapView is driven through the activity lifecycle
 * callbacks, and EventBus registration spans onCreate to onDestroy.
 */
package com.ixsaza.location.ui.share

import android.os.Bundle
import androidx.lifecycle.Observer
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R2
import com.ixsaza.location.databinding.AmapShareLocationActivityBinding
import com.ixsaza.location.entity.MapLocation
import app.dialog.MessageDialog
import app.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.maps.GeoUtils
import app.maps.MapAppChecker
import app.maps.MapLocationHelper
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import org.greenrobot.eventbus.ThreadMode
import util.ScreenUtils
import util.ToastUtils

class AMapShareLocationActivity : BaseBindingActivity<ShareLocationViewModel, AmapShareLocationActivityBinding>() {

    /**
     * Stays null until onCreate takes it from the MapView, and updateMarkers returns early while
     * it is null.
     */
    private var map: AMap? = null
    /**
     * Stays true until the first draw that has at least one location, so the camera fits once
     * automatically even when fit is false.
     */
    private var initialFit = true
    fun updateMarkers(fit: Boolean = false) {
        val m = map ?: return
        // Every marker is cleared, so each call redraws both points from scratch. The bounds
        // builder collects only the points actually drawn.
        m.clear()
        val bounds = LatLngBounds.Builder()

        // 本机
        val svc = MapLocationHelper.getLocationService()
        // A mock location, when one is set, wins over the last real fix. It is copied into a
        // MapLocation so both sources share one type.
        val itemLocation = svc?.mockLocation?.let { mock ->
            com.ixsaza.location.entity.MapLocation().apply {
                this.latitude = mock.lat
                this.longitude = mock.lng
                this.address = mock.address
            }
        } ?: svc?.lastLocation
        itemLocation?.let { loc ->
            val md = MarkerOptions().position(LatLng(loc.latitude, loc.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R2.Drawable2.ic_location))
            m.addMarker(md)
            bounds.include(LatLng(loc.latitude, loc.longitude))
            // statusText shows the device's own address.
            viewModel.statusText.value = loc.address
        }

        // 对方
        val friendLocation = MyApplication.instance.otherHalfInfo?.location
        friendLocation?.let { loc ->
            val md = MarkerOptions().position(LatLng(loc.lat!!, loc.lng!!))
                .icon(BitmapDescriptorFactory.fromResource(R2.Drawable2.ic_location_1))
            m.addMarker(md)
            bounds.include(LatLng(loc.lat!!, loc.lng!!))

            itemLocation?.let {
                // nickname receives the distance text, not a name. The calculateDistance result is
                // divided by 1000 and formatted to one decimal, so 2345 gives "2.3KM". This is
                // skipped when the device has no location.
                viewModel.nickname.value = String.format(
                    "%.1fKM", GeoUtils.calculateDistance(
                        it.longitude, it.latitude, loc.lng!!, loc.lat!!
                    ) / 1000
                )
            }
            viewModel.locationText.value = loc.address

        } ?: run {
            viewModel.nickname.value = "-"
            viewModel.locationText.value = ""
        }

        // The null check means the bounds hold at least one point before build() is called. The
        // padding is 40dp converted to pixels.
        if ((initialFit || fit) && (itemLocation != null || friendLocation != null)) {
            m.moveCamera(
                CameraUpdateFactory.newLatLngBounds(bounds.build(), ScreenUtils.dpToPx(
                    40f
                ))
            )
        }
        // initialFit is cleared only once something was drawn, so an early call with no locations
        // does not use up the automatic fit.
        if (itemLocation != null || friendLocation != null) initialFit = false
    }

    private val loader by lazy { LoadingDialog(this) }

    override fun getLayoutId(): Int = R2.Layout2.amap_share_location_activity
    override fun getViewModelClass(): Class<ShareLocationViewModel> = ShareLocationViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // EventBus refuses to register the same subscriber twice, which is why the check is here.
        // onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding.titleView.ivBack.setOnClickListener { onBackPressed() }
        binding.titleView.tvTitle.setText("位置共享")

        val mapView = binding.mapView
        // The MapView must get onCreate with the saved state before its map is read. The other
        // lifecycle calls are forwarded at the end of the class.
        mapView.onCreate(savedInstanceState)
        map = mapView.map
        map!!.uiSettings.isZoomControlsEnabled = false
        // The label is a fixed provider line followed by the map's content approval number.
        binding.tvNumber.text = "高德软件有限公司\n${map!!.mapContentApprovalNumber}"
        binding.tvUnbind.setOnClickListener {
            MessageDialog(this).apply {
                contentView.text = "确定解除绑定关系吗？"
                setNegativeButton("取消", null)
                setPositiveButton("确定") {
                    // The screen closes only when the unbind callback reports success, and a
                    // failure leaves it open.
                    viewModel.unbindPartner { ok ->
                        if (ok) finish()
                    }
                }
            }.showDialog()
        }
        binding.ivRefresh.setOnClickListener {
            viewModel.refreshLatestLocation()
        }

        // Observe redraw event
        viewModel.locationUpdatedEvent.observe(
            this,
            EventObserver {
                // fit=true makes a view-model refresh recentre the camera on both points.
                updateMarkers(fit = true)
            })
        // One lazily created loader is shown while loading is true. Any other value, null
        // included, dismisses it.
        viewModel.loading.observe(this, Observer { loading ->
            if (loading == true) {
                loader.setMessage("加载中...")
                loader.showDialog()
            } else loader.dismissDialog()
        })

        // The start point uses the same mock-first choice as updateMarkers. The three checks run
        // in order, and the first failure shows a toast and stops.
        binding.tvRoutePlan.setOnClickListener {
            val friend = MyApplication.instance.otherHalfInfo
            val friendLoc = friend?.location
            val svc = MapLocationHelper.getLocationService()
            val selfLoc = svc?.mockLocation?.let { mock ->
                com.ixsaza.location.entity.MapLocation().apply {
                    this.latitude = mock.lat
                    this.longitude = mock.lng
                    this.address = mock.address
                }
            } ?: svc?.lastLocation
            if (selfLoc == null) {
                ToastUtils.show("当前未定位成功，无法规划路线")
                return@setOnClickListener
            }
            if (friendLoc == null) {
                ToastUtils.show("好友未定位成功，无法规划路线")
                return@setOnClickListener
            }
            if (!MapAppChecker.hasAnyMapInstalled(this)) {
                ToastUtils.show("未安装地图软件，无法规划路线")
                return@setOnClickListener
            }
            // onlyEnd is true exactly when no mock location is active.
            MapLocationHelper.openRouteInMapApp(
                activity = this,
                onlyEnd = svc?.mockLocation == null,
                mapSelectDlgStartHint = null,
                startLat = selfLoc.latitude,
                startLng = selfLoc.longitude,
                mapSelectDlgEndHint = null,
                endLat = friendLoc.lat!!,
                endLng = friendLoc.lng!!
            )
        }

        // Centres at zoom 17 on the mock location if one is set, otherwise on the last fix.
        // Nothing happens without a location service or a fix.
        binding.ivMyLocation.setOnClickListener {
            MapLocationHelper.getLocationService()?.let { svc ->
                val mock = svc.mockLocation
                if (mock != null) {
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(mock.lat, mock.lng), 17f))
                } else svc.lastLocation?.let { loc ->
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(loc.latitude, loc.longitude), 17f))
                }
            }
        }
        // Centres at zoom 17 on the partner, and does nothing when the partner has no location.
        binding.ivFriendLocation.setOnClickListener {
            MyApplication.instance.otherHalfInfo?.location?.let { loc ->
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(loc.lat!!, loc.lng!!), 17f))
            }
        }

        // This is the initial draw. With initialFit still true, it fits the camera as soon as any
        // location is known.
        updateMarkers()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Posted MapLocation events are handled on the main thread and redraw without fit. After the
     * first fit, the camera stays where the user left it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocation(location: MapLocation) { updateMarkers() }

    /**
     * Forwarded so the MapView follows the activity's pause, resume and state-saving steps.
     */
    override fun onPause() { super.onPause(); binding.mapView.onPause() }
    override fun onResume() { super.onResume(); binding.mapView.onResume() }
    override fun onSaveInstanceState(outState: Bundle) { super.onSaveInstanceState(outState); binding.mapView.onSaveInstanceState(outState) }
}
