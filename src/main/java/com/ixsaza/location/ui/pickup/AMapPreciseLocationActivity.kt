/*
 * Lets the user type a coordinate pair, shows it as a marker on an AMap view and, on confirm,
 * reverse-geocodes that point and returns it to the caller as a PickLocation. The locate button
 * leads to showMarker, which is the only place selectedLatLng is set, and onConfirmClick does
 * nothing until it has been set. Geocoding goes through AMap when MapLocationHelper reports
 * support, otherwise through the Tencent web API with AMap as the fallback. Each callback path
 * ends either in finishWithResult or in dismissing the loading dialog. The MapView receives the
 * activity's lifecycle callbacks by hand.
 */
package com.ixsaza.location.ui.pickup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.dialog.LoadingDialog
import app.maps.MapLocationHelper
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.ixsaza.location.R
import com.ixsaza.location.databinding.AmapPreciseLocationActivityBinding
import com.ixsaza.location.entity.PickLocation
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import galbedex.lib.ui.BaseBindingActivity

/**
 * 精准定位地图取点页面
 */
class AMapPreciseLocationActivity :
    BaseBindingActivity<PreciseLocationViewModel, AmapPreciseLocationActivityBinding>() {

    /**
     * Loading dialog shown while reverse geocoding runs; it is created on first use and dismissed
     * on both success and failure.
     */
    private val controller by lazy { createController() }

    open fun createController(): LoadingDialog {
        return LoadingDialog(this)
    }

    private var aMap: AMap? = null
    /**
     * Point set by the last successful showMarker call; null until then. The geocoding callbacks
     * read it when their answer arrives, so they report the point that is current at that moment.
     */
    var selectedLatLng: LatLng? = null
    /**
     * Built lazily with the web API key, so only the Tencent path constructs the client.
     */
    val tencentSearch by lazy { createTencentSearch() }
    open fun createTencentSearch(): TencentSearch {
        return TencentSearch(this, MapLocationHelper.getTencentWebApiKey())
    }

    open fun createPickerController(): LoadingDialog {
        return LoadingDialog(this)
    }

    override fun getLayoutId(): Int = R.layout.amap_precise_location_activity
    override fun getViewModelClass(): Class<PreciseLocationViewModel> {
        return PreciseLocationViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        // 初始化标题栏
        binding.titleView.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.titleView.tvTitle.text = "新增模拟定位"

        // 初始化地图
        binding.mapView.onCreate(savedInstanceState)
        aMap = binding.mapView.map
        aMap!!.uiSettings.isZoomControlsEnabled = false

        // 高德地图审图号
        binding.numberText.text = "高德软件有限公司\n${aMap!!.mapContentApprovalNumber}"

        // 确定按钮
        binding.okButton.setOnClickListener {
            onConfirmClick(it)
        }

        // 定位按钮
        binding.locateButton.setOnClickListener {
            // This button does not use device location: it parses the typed values and places a
            // marker there.
            onManualInputConfirm(it)
        }

    }

    private fun onManualInputConfirm(view: View) {
        val lat = viewModel.coordinates.value ;
        val lng = viewModel.address.value ;
        if(lat.isNullOrEmpty() && lng.isNullOrEmpty())return ;
        try {
            showMarker(viewModel.coordinates.value!!.toDouble(), viewModel.address.value!!.toDouble())
        }catch (e:Exception){
            // 输入不是有效数字时忽略
        }
    }
    
    private fun showMarker(lat: Double, lng: Double) {
        // Clearing the map first keeps at most one marker on screen.
        aMap!!.clear()
        selectedLatLng = LatLng(lat, lng)
        aMap!!.addMarker(
            MarkerOptions().apply {
                position(selectedLatLng)
                icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
            }
        )
        // Centres on the point at zoom level 17 without animation.
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng,  17f))
    }


    /**
     * Each lifecycle override forwards the event to the MapView after the superclass call, which
     * the AMap view needs to manage its rendering and saved state.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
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

    fun onBackClick(view: View) {
        onBackPressed()
    }

    fun onCloseClick(view: View) {
        onBackPressed()
    }

    /**
     * Shows the loading dialog and starts one reverse-geocoding request; the result or failure
     * arrives asynchronously through the callbacks below.
     */
    fun onConfirmClick(view: View) {
        if (selectedLatLng == null) return

        controller.show()
        // 使用高德地图进行逆地理编码
        if (MapLocationHelper.isGaodeMapSupported()) {
            reverseGeocodeAmap { location ->
                onLocationResolved(location)
            }
        } else {
            // 腾讯地图逆地理编码 API
            reverseGeocodeTencent { location ->
                handleLocation(location)
            }
        }
    }

    /**
     * Geo2AddressCallback passes null only when the request fails. An empty address from a
     * successful call is therefore accepted as is and does not trigger the AMap fallback.
     */
    private fun handleLocation(location: PickLocation?) {
        // 腾讯地图逆地理编码失败时，降级到高德地图逆地理编码
        if (location == null) {
            reverseGeocodeAmap { loc ->
                onFallbackLocation(loc)
            }
        } else {
            // 逆地理编码成功，直接使用
            finishWithResult(location)
        }
    }

    /**
     * On null, only the dialog is dismissed, so the user stays on the page and can try again.
     */
    private fun onLocationResolved(location: PickLocation?) {
        location?.let {
            finishWithResult(it)
        } ?: run {
            controller.dismiss()
        }
    }

    private fun onFallbackLocation(location: PickLocation?) {
        location?.let {
            finishWithResult(it)
        } ?: run {
            controller.dismiss()
        }
    }

    /**
     * Dismisses the dialog before finishing, then returns the location to the caller under the
     * "pick_location" extra with RESULT_OK.
     */
    private fun finishWithResult(location: PickLocation) {
        controller.dismiss()
        val intent = Intent().apply {
            putExtra("pick_location", location)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 高德地图逆地理编码
     */
    private fun reverseGeocodeAmap(callback: (PickLocation?) -> Unit) {
        // A new GeocodeSearch is made for each request; RegeocodeCallback keeps the activity so it
        // can read selectedLatLng when the answer comes.
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(
            RegeocodeCallback(
                callback,
                this
            )
        )

        val point =
            LatLonPoint(selectedLatLng!!.latitude, selectedLatLng!!.longitude)
        // Searches within 200 metres of the point, which is treated as being in AMap coordinates.
        val query = RegeocodeQuery(point, 200f, GeocodeSearch.AMAP)
        geocodeSearch.getFromLocationAsyn(query)
    }


    /**
     * 腾讯地图逆地理编码
     */
    private fun reverseGeocodeTencent(callback: (PickLocation?) -> Unit) {
        // WebAPI: Geo2Address
        val position = com.tencent.tencentmap.mapsdk.maps.model.LatLng(selectedLatLng!!.latitude, selectedLatLng!!.longitude)
        // The same latitude and longitude are copied into Tencent's LatLng type without
        // conversion.
        val param = Geo2AddressParam(position)

        tencentSearch.geo2address(param, Geo2AddressCallback(callback, this))
    }


}
