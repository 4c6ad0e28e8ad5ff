/*
 * Lets the user pick a map coordinate by dragging a marker, searching a place name or choosing a
 * typed-ahead suggestion, then returns it to the caller with a reverse-geocoded address. Each of
 * these paths ends in placeMarker, which resets the map to one draggable marker, updates the view
 * model's coordinate text and stores selectedLatLng. Typing in the bound input triggers throttled
 * input-tip requests. Their filtered results flow through viewModel.tips into the list via the
 * tips binding adapter, and the city chosen in the picker scopes both tip and POI searches.
 * Pressing the pickup view reverse-geocodes selectedLatLng and finishes with a PickLocation
 * result.
 */
package com.ixsaza.location.ui.pickup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R2
import com.ixsaza.location.databinding.AmapPickupPointActivityBinding
import com.ixsaza.location.entity.PickLocation
import com.ixsaza.location.entity.ProvinceData
import app.dialog.LoadingDialog
import app.maps.MapLocationHelper
import com.google.gson.reflect.TypeToken as TypeTokenBase
import picker.CityPickerBuilder
import listener.OnCityPickedListener
import util.ScreenUtils
import util.ToastUtils
import galbedex.lib.ui.BaseBindingActivity
import adapter.BaseListAdapter
import adapter.ItemBinder
import adapter.LayoutItemBinder

/**
 * Registered as its own marker-drag listener, so a dropped marker is placed again and its
 * coordinates refreshed.
 */
class AMapPickupPointActivity :
    BaseBindingActivity<AMapPickupPointViewModel, AmapPickupPointActivityBinding>(),
    AMap.OnMarkerDragListener {
    /**
     * Set in onCreate from the map view and dereferenced with !! afterwards, so placeMarker can
     * only run once onCreate has assigned it.
     */
    private var aMap: AMap? = null
    /**
     * Last placed point. It stays null until a marker is placed, and while it is null the pickup
     * click does nothing.
     */
    private var selectedLatLng: LatLng? = null
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * Rebuilt on every picker opening together with cityGroups, where cityGroups[i] holds the
     * cities of provinces[i], or an empty list when that province has none.
     */
    private val provinces = ArrayList<ProvinceData>()
    private val cityGroups = ArrayList<ArrayList<ProvinceData.CityData>>()


    override fun getLayoutId(): Int = R2.Layout2.amap_pickup_point_activity

    override fun getViewModelClass(): Class<AMapPickupPointViewModel> {
        return AMapPickupPointViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // A missing or negative type closes the screen before any map setup; types above 3 leave
        // the title and action label unset but continue.
        val type = intent.getIntExtra("type", -1)
        if (type < 0) {
            finish()
            return
        }
        binding.titleView.ivBack.setOnClickListener { onBackPressed() }
        // Title and action label depend on the requested pick type
        when (type) {
            0 -> {
                binding.titleView.tvTitle.text = "选择坐标"
                viewModel.addressText.value = "选择"
            }

            1 -> {
                binding.titleView.tvTitle.text = "新增模拟定位"
                viewModel.addressText.value = "添加"
            }

            2 -> {
                binding.titleView.tvTitle.text = "选择终点"
                viewModel.addressText.value = "确定"
            }

            3 -> {
                binding.titleView.tvTitle.text = "选择地点"
                viewModel.addressText.value = "确定"
            }
        }
        // Forwarded before the map is read, like the lifecycle calls forwarded in onResume,
        // onPause, onSaveInstanceState and onDestroy.
        binding.mapView.onCreate(savedInstanceState)
        aMap = binding.mapView.map
        aMap!!.uiSettings.isZoomControlsEnabled = false
        // Shows a fixed provider line followed by the map's content approval number.
        binding.tvNumber.text = "高德软件有限公司\n" + aMap!!.mapContentApprovalNumber
        aMap!!.setOnMarkerDragListener(this)
        // Every change of the input restarts the throttled tip search.
        viewModel.longitudeInput.observe(this) { s: String? -> onSearchTextChanged(s) }
        binding.ivSearch.setOnClickListener { v: View? -> onSearchPoiClick(v) }
        binding.lvTips.adapter = TipsAdapter(this)
        binding.lvTips.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                onTipItemClick(
                    parent,
                    view,
                    position,
                    id
                )
            }
        binding.tvPickup.setOnClickListener { v: View? -> onReverseGeocodeClick(v) }
        // With a last known location the marker starts there and that location's city scopes
        // searches; otherwise no marker is placed and a fixed default city is used.
        val locationService = MapLocationHelper.getLocationService()
        val location = locationService?.lastLocation
        var city = "厦门"
        if (location != null) {
            placeMarker(location.latitude, location.longitude)
            city = location.city
        }
        viewModel.keyword.value = city
        binding.tvChangeCity.setOnClickListener { v: View? -> onCityPickerClick(v) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending throttled search before the map view is destroyed.
        binding.root.removeCallbacks(searchRunnable)
        binding.mapView.onDestroy()
    }

    override fun onMarkerDrag(marker: Marker?) = Unit
    /**
     * Placing the marker again, rather than only reading its position, redraws it, recenters the
     * camera and refreshes the coordinate text for the dropped point.
     */
    override fun onMarkerDragEnd(marker: Marker?) {
        if (marker != null) {
            val position = marker.position
            placeMarker(position.latitude, position.longitude)
        }
    }

    override fun onMarkerDragStart(marker: Marker?) = Unit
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

    /**
     * Clears every overlay on the map, so only one marker exists at a time. The snippet is read
     * after updateCoordinates, so it shows the new coordinate text, and the camera zooms to level
     * 17 on the point.
     */
    fun placeMarker(lat: Double, lng: Double) {
        aMap!!.clear()
        viewModel.updateCoordinates(lat, lng)
        val options = MarkerOptions()
        options.draggable(true)
        options.title("按住图标拖动改变位置")
        options.snippet(viewModel.coordinateText.value)
        selectedLatLng = LatLng(lat, lng)
        options.position(selectedLatLng)
        options.icon(BitmapDescriptorFactory.fromResource(R2.Drawable2.ic_location))
        aMap!!.addMarker(options).showInfoWindow()
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 17f))
    }

    /**
     * Reverse-geocodes the current point within 200 meters. The callback reads selectedLatLng
     * again, and it sets the result and finishes even when the search fails or finds no address,
     * in which case the address is an empty string.
     */
    private fun onReverseGeocodeClick(v: View?) {
        val latLng = selectedLatLng
        if (latLng != null) {
            val search = GeocodeSearch(this)
            search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    loadingDialog.dismissDialog()
                    val intent = Intent()
                    val data = PickLocation()
                    data.lat = selectedLatLng!!.latitude
                    data.lng = selectedLatLng!!.longitude
                    data.address = result?.regeocodeAddress?.formatAddress ?: ""
                    intent.putExtra("pick_location", data)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onGeocodeSearched(s: GeocodeResult?, i: Int) = Unit
            })
            loadingDialog.setMessage("坐标查询中...")
            loadingDialog.showDialog()
            val point = LatLonPoint(latLng.latitude, latLng.longitude)
            val query = RegeocodeQuery(point, 200f, GeocodeSearch.AMAP)
            search.getFromLocationAsyn(query)
        }
    }

    /**
     * Time of the last tip request. searchRunnable re-reads the current input, so a delayed run
     * always uses the latest text.
     */
    private var lastSearchTime: Long = 0
    private val searchRunnable = Runnable { onSearchTextChanged(viewModel.longitudeInput.value) }
    private fun onSearchTextChanged(s: String?) {
        // Each call first cancels a pending delayed run, so at most one is ever queued.
        binding.root.removeCallbacks(searchRunnable)
        if (s == null || s.isEmpty()) {
            viewModel.tips.value = emptyList()
            return
        }
        // Request input tips at most once per second
        val elapsed = System.currentTimeMillis() - lastSearchTime
        // Example: 300 ms after the last request, the run is posted 701 ms later. It then arrives
        // 1001 ms after that request, just past the 1000 ms limit, and takes the request branch.
        if (elapsed <= 1000) {
            binding.root.postDelayed(searchRunnable, 1001 - elapsed)
        } else {
            lastSearchTime = System.currentTimeMillis()
            // Tips are limited to the city held in viewModel.keyword.
            val inputTipsAutoSearch = Inputtips(
                this,
                InputtipsQuery(s, viewModel.keyword.value)
            )
            inputTipsAutoSearch.setInputtipsListener { tipList: List<Tip?>?, rCode: Int ->
                onInputTipsResult(
                    tipList,
                    rCode
                )
            }
            inputTipsAutoSearch.requestInputtipsAsyn()
        }
    }

    /**
     * Results with any code other than 1000 are ignored and the current list is kept. Tips without
     * an address or point are dropped, so every listed tip has a point for onTipItemClick.
     */
    private fun onInputTipsResult(tipList: List<Tip?>?, rCode: Int) {
        if (rCode == 1000) {
            val validTips = ArrayList<Tip>()
            for (tip in tipList!!) {
                if (tip?.address != null && tip.address.isNotEmpty() && tip.point != null) validTips.add(
                    tip
                )
            }
            viewModel.tips.value = validTips
        }
    }

    /**
     * Searches places matching the input within the keyword city, asking for page 1 with 20
     * results, and moves the marker to the first hit. The tip list is cleared first, and an empty
     * result or any code other than 1000 shows a no-result toast.
     */
    private fun onSearchPoiClick(v: View?) {
        val searchText = viewModel.longitudeInput.value
        if (searchText != null && searchText.isNotEmpty()) {
            viewModel.tips.value = emptyList()
            loadingDialog.setMessage("查询中...")
            loadingDialog.showDialog()
            val query =
                PoiSearchV2.Query(viewModel.longitudeInput.value, "", viewModel.keyword.value)
            query.pageSize = 20
            query.pageNum = 1
            // A failure while constructing the search dismisses the loading dialog shown just
            // above and aborts with a toast.
            val poiSearch = try {
                PoiSearchV2(this, query)
            } catch (ignore: Throwable) {
                loadingDialog.dismissDialog()
                ToastUtils.show("查询失败")
                return
            }
            poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
                override fun onPoiSearched(v: PoiResultV2?, rCode: Int) {
                    loadingDialog.dismissDialog()
                    if (rCode == 1000) {
                        if (v != null && v.pois != null && !v.pois.isEmpty()) {
                            val pos = v.pois[0].latLonPoint
                            placeMarker(pos.latitude, pos.longitude)
                            return
                        }
                    }
                    ToastUtils.show("未搜索到结果")
                }

                override fun onPoiItemSearched(poiItem: PoiItemV2?, i: Int) = Unit
            })
            poiSearch.searchPOIAsyn()
        }
    }

    private fun onTipItemClick(
        parent: AdapterView<*>?,
        view: View?, position: Int, id: Long
    ) {
        // The clicked position indexes viewModel.tips directly, which is the same list the binding
        // adapter pushed into the ListView.
        val tip = viewModel.tips.value!![position]
        // Cancelling a pending delayed search keeps it from issuing a new request after the list
        // is cleared below.
        binding.root.removeCallbacks(searchRunnable)
        placeMarker(tip.point.latitude, tip.point.longitude)
        viewModel.tips.value = emptyList()
        ScreenUtils.hideKeyboard(this)
    }

    private fun onCityPickerClick(v: View?) {
        ScreenUtils.hideKeyboard(this)
        showCityPicker()
    }

    /**
     * Parses the province asset again on every opening and rebuilds both lists in place, because
     * the picker reads them by index. The third level is passed as null, so only province and city
     * are offered.
     */
    private fun showCityPicker() {
        assets.open("province.json").use {
            val json = it.readBytes().toString(Charsets.UTF_8)
            val provinceList = MyApplication.Companion.getGson().fromJson<List<ProvinceData>>(
                json, object : TypeTokenBase<List<ProvinceData>>() {
                }.getType()
            )
            provinces.clear()
            cityGroups.clear()
            provinces.addAll(provinceList)
            for (item in provinceList) {
                val citys = ArrayList<ProvinceData.CityData>()
                if (item.cities != null) {
                    for (jcity in item.cities!!) {
                        citys.add(jcity)
                    }
                }
                cityGroups.add(citys)
            }
        }
        val builder = CityPickerBuilder(
            this,
            OnCityPickedListener { option1: Int, option2: Int, option3: Int, v: View? ->
                onCityOptionSelected(
                    option1,
                    option2,
                    option3,
                    v
                )
            })
        val cityPicker = builder.build()
        cityPicker.setPicker(provinces, cityGroups, null)
        cityPicker.show()
    }

    /**
     * option1 picks the province and option2 the city within it; the keyword changes only when
     * that province has at least one city.
     */
    private fun onCityOptionSelected(option1: Int, option2: Int, option3: Int, v: View?) {
        if (cityGroups.size > 0 && cityGroups[option1].size > 0) {
            viewModel.keyword.value = cityGroups[option1][option2].name
        }
    }

    /**
     * Renders each tip as its name and address in the item layout.
     */
    private inner class TipsAdapter(context: Context) :
        BaseListAdapter<Tip>(context) {
        override fun createItemBinder(viewType: Int): ItemBinder<Tip> {
            return TipItemBinder(context, R2.Layout2.addr_search_result_item)
        }

        inner class TipItemBinder(context: Context, layoutId: Int) :
            LayoutItemBinder<Tip>(context, layoutId) {
            override fun bind(item: Tip, index: Int) {
                val tvName = itemView.findViewById<TextView>(R2.Id.tvName)!!
                val tvAddress = itemView.findViewById<TextView>(R2.Id.tvAddress)!!
                tvAddress.text = item.address
                tvName.text = item.name
            }
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter(requireAll = false, value = ["tips"])
        fun updateTipsAdapter(listView: ListView, list: List<Tip>?) {
            if (list != null) {
                val adapter = listView.adapter as TipsAdapter
                adapter.setData(list)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
