/*
 * Lets the user type a latitude and longitude, shows that point as a marker on a Tencent map, and
 * on confirm reverse-geocodes it through TencentSearch and returns it to the caller. The locate
 * button parses the two view-model fields and calls placeMarker, which sets selectedLatLng. The OK
 * button acts only once that point is set. Geo2AddressListener gets the web API reply and calls
 * setResult on success and failure alike, which closes the loading dialog and finishes with a
 * PickLocation extra.
 */
package com.ixsaza.location.ui.pickup

import android.content.Intent
import android.os.Bundle
import app.dialog.LoadingDialog
import app.maps.MapLocationHelper
import com.ixsaza.location.R
import com.ixsaza.location.databinding.TencentPreciseLocationActivityBinding
import com.ixsaza.location.entity.PickLocation
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import util.Logger
import util.ToastUtils
import galbedex.lib.ui.BaseBindingActivity

class TencentMapPreciseLocationActivity : BaseBindingActivity<PreciseLocationViewModel, TencentPreciseLocationActivityBinding>() {

  private lateinit var tencentMap: TencentMap
  /**
   * Null until placeMarker succeeds; the OK handler does nothing while it is null, and setResult
   * depends on it being set.
   */
  private var selectedLatLng: LatLng? = null
  private val presenter by lazy { LoadingDialog(this) }

  override fun getLayoutId() = R.layout.tencent_precise_location_activity

  override fun getViewModelClass() = PreciseLocationViewModel::class.java

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)


    binding.viewModel = viewModel
    binding.titleView.ivBack.setOnClickListener { onBackPressed() }
    binding.titleView.tvTitle.text = "新增模拟定位"
    val mapFragment = SupportMapFragment.newInstance(this)
    supportFragmentManager.beginTransaction().replace(R.id.mapView, mapFragment).commit()
    tencentMap = mapFragment.getMap()
    tencentMap.uiSettings.isScaleViewEnabled = false
    val tencentSearch = TencentSearch(this, MapLocationHelper.getTencentWebApiKey())

    binding.tvOk.setOnClickListener {
      selectedLatLng?.let {
        presenter.show()
        tencentSearch.geo2address(Geo2AddressParam(it), Geo2AddressListener(this))
      }
    }
    binding.tvLocate.setOnClickListener {
      // The coordinates text is parsed as latitude and the address text as longitude. Nothing
      // happens if either is null or empty, and a toast appears if either is not a number, e.g.
      // "31.2" with "abc".
      val coordinates = viewModel.coordinates.value
      if (coordinates != null && coordinates.isNotEmpty()) {
        val address = viewModel.address.value
        if (address != null && address.isNotEmpty()) {
          val lat = coordinates.toDoubleOrNull()
          val lng = address.toDoubleOrNull()
          if (lat == null || lng == null) {
            ToastUtils.show("请输入正确的经纬度")
            return@setOnClickListener
          }
          placeMarker(lat, lng)
        }
      }
    }
  }

  private fun placeMarker(lat: Double, lng: Double) {
    // Overlays are cleared first so at most one marker stays on the map; this runs before the
    // LatLng below is built.
    tencentMap.clearAllOverlays()
    val latLng = try {
      LatLng(lat, lng)
    } catch (e: Throwable) {
      ToastUtils.show("请输入正确的经纬度")
      return
    }
    // Set only after a LatLng is built, so a failed entry keeps the previous point selected
    // although its marker is gone.
    selectedLatLng = latLng
    val marker = MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
    tencentMap.addMarker(marker)
    tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
  }

  /**
   * A null address, as on failure, becomes an empty string, so the caller still gets the
   * coordinates under the pick_location key.
   */
  private fun setResult(address: String?) {
    presenter.dismiss()
    val intent = Intent()
    val data = PickLocation()
    data.lat = selectedLatLng!!.latitude
    data.lng = selectedLatLng!!.longitude
    data.address = address ?: ""
    intent.putExtra("pick_location", data)
    setResult(RESULT_OK, intent)
    finish()
  }

  /**
   * Forwards the reverse-geocode reply to the activity's setResult; only the address of the result
   * is used.
   */
  class Geo2AddressListener(private val activity: TencentMapPreciseLocationActivity) : HttpResponseListener<Geo2AddressResultObject> {

    override fun onSuccess(statusCode: Int, response: Geo2AddressResultObject?) {
      val address = response?.result?.address
      activity.setResult(address)
    }

    override fun onFailure(statusCode: Int, responseBody: String?, throwable: Throwable?) {
      activity.setResult(null)
      Logger.log("TencentMapPickupPointActivity", "腾讯地图WebApi调用失败：$responseBody")
    }
  }

}
