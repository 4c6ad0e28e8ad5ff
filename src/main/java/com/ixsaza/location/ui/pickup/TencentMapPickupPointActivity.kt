/*
 * Lets the user choose a map point, then returns it to the caller as a PickLocation with its
 * address. onCreate reads the "type" extra, sets up the map and wires the listeners. A point can
 * be chosen by dragging the marker, by picking a suggestion for the text typed, or by the search
 * button. Each path goes through placeMarker or onMarkerDragEnd, which keep selectedLatLng and the
 * view model's coordinates in step. The pickup button sends selectedLatLng for reverse geocoding,
 * and setResult finishes the activity. Suggestion and search caches and the limited flag sit in
 * the companion object, so every instance of the activity shares them.
 */
package com.ixsaza.location.ui.pickup

import com.google.gson.reflect.TypeToken as TypeTokenBase
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import app.dialog.LoadingDialog
import app.maps.MapLocationHelper
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R
import com.ixsaza.location.databinding.TencentMapPickupPointActivityBinding
import com.ixsaza.location.entity.PickLocation
import com.ixsaza.location.entity.ProvinceData
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.param.SearchParam
import com.tencent.lbssearch.`object`.param.SuggestionParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.lbssearch.`object`.result.SearchResultObject
import com.tencent.lbssearch.`object`.result.SuggestionResultObject
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import picker.CityPickerBuilder
import util.Logger
import util.ScreenUtils
import pickerview.CityPicker
import galbedex.lib.ui.BaseBindingActivity
import adapter.BaseListAdapter
import adapter.ItemBinder
import adapter.LayoutItemBinder

class TencentMapPickupPointActivity : BaseBindingActivity<TencentMapPickupPointViewModel, TencentMapPickupPointActivityBinding>(), TencentMap.OnMarkerDragListener {
    /**
     * Index-parallel to cities: cities[i] holds the city list of provinces[i]. showCityPicker
     * fills both.
     */
    private val provinces = ArrayList<ProvinceData>()
    private val cities = ArrayList<ArrayList<ProvinceData.CityData>>()
    private var map: TencentMap? = null
    /**
     * Time of the last suggestion request sent. Because it starts at 0, the first query always
     * passes the 2-second throttle.
     */
    private var lastSuggestTime = 0L
    /**
     * Reads longitudeInput when it runs, not when it is posted, so a delayed query uses the latest
     * text.
     */
    private val pendingSuggest = Runnable { onSuggestionQuery(viewModel.longitudeInput.value) }

    private val searchClient by lazy {
        TencentSearch(this, MapLocationHelper.getTencentWebApiKey())
    }
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * The point returned by the pickup button. Only placeMarker and onMarkerDragEnd set it, and
     * the pickup button does nothing while it is null.
     */
    private var selectedLatLng: LatLng? = null

    override fun getLayoutId(): Int {
        return R.layout.tencent_map_pickup_point_activity
    }

    override fun getViewModelClass(): Class<TencentMapPickupPointViewModel> {
        return TencentMapPickupPointViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // A missing extra gives -1, so the activity finishes at once. Values 0 to 3 set the title
        // and the button text. Any other non-negative value leaves both at their layout defaults.
        val type = intent.getIntExtra("type", -1)
        if (type < 0) {
            finish()
            return
        }
        binding.titleView.ivBack.setOnClickListener(this::backClick)
        val mapFragment: SupportMapFragment = SupportMapFragment.newInstance(this)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.mapContainer, mapFragment)
        transaction.commit()
        // The map is taken straight from the new fragment, and the `!!` calls below rely on it
        // being non-null.
        map = mapFragment.getMap()

        map!!.uiSettings.isScaleViewEnabled = false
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
        // Used as the search region when there is no last location or its city is empty.
        var initCity: String? = "北京"
        val mapLocation = MapLocationHelper.getLocationService()?.getLastLocation()
        // The camera is centred only when the city is known. The marker below is placed whenever
        // any location exists.
        if (mapLocation != null && !mapLocation.city.isNullOrEmpty()) {
            initCity = mapLocation.city
            map!!.moveCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(
                        mapLocation.latitude,
                        mapLocation.longitude
                    )
                )
            )
        }
        viewModel.keyword.value = initCity
        if (mapLocation != null) {
            placeMarker(LatLng(mapLocation.latitude, mapLocation.longitude))
        }
        binding.tvChangeCity.setOnClickListener(this::onCityButtonClick)
        map!!.setOnMarkerDragListener(this)
        // 关键字变化时查询联想
        viewModel.longitudeInput.observe(this, this::onSuggestionQuery)
        binding.ivSearch.setOnClickListener(this::onSearchClick)
        val adapter = SuggestionAdapter(this)
        binding.lvTips.adapter = adapter
        binding.lvTips.setOnItemClickListener(this::onSuggestionItemClick)
        viewModel.suggestions.observe(this) { adapter.setItems(it) }
        binding.tvPickup.setOnClickListener(this::onReverseGeocodeClick)
    }

    /**
     * Only drag end is handled. The marker moves, but the camera stays where it is.
     */
    override fun onMarkerDragEnd(marker: Marker?) {
        if (marker != null) {
            selectedLatLng = marker.position
            viewModel.updateCoordinates(selectedLatLng!!.latitude, selectedLatLng!!.longitude)
        }
    }

    override fun onMarkerDrag(marker: Marker?) {
    }

    override fun onMarkerDragStart(marker: Marker?) {
    }

    override fun onDestroy() {
        // Drops a throttled query that has not run yet, so it cannot fire after the activity is
        // gone.
        binding.lvTips.removeCallbacks(pendingSuggest)
        super.onDestroy()
    }

    private fun backClick(view: View) {
        onBackPressed()
    }

    private fun onCityButtonClick(view: View) {
        ScreenUtils.hideSoftInput(this@TencentMapPickupPointActivity)
        showCityPicker()
    }

    /**
     * Reloads province.json from assets each time the picker opens. Both lists are cleared first,
     * so repeat opens do not add duplicates.
     */
    private fun showCityPicker() {
        val inputStream = assets.open("province.json")
        inputStream.use { input ->
            input.bufferedReader().use {
                // bufferedReader默认使用UTF-8格式
                val jsonString = it.readText()
                val dataArray = MyApplication.getGson().fromJson<List<ProvinceData>>(jsonString, ProvinceListTypeToken().type)
                provinces.clear()
                cities.clear()
                provinces.addAll(dataArray)
                dataArray.forEach { province ->
                    val regionData: ArrayList<ProvinceData.CityData> = ArrayList()
                    // A province with null cities gets an empty list, so the indexes stay aligned
                    // with provinces.
                    province.cities?.forEach { city -> regionData.add(city) }
                    cities.add(regionData)
                }
            }
        }
        val cityPicker: CityPicker = CityPickerBuilder(this) { options1, options2, options3, v ->
            if (cities.size > 0 && cities[options1].size > 0) {
                viewModel.keyword.value = cities[options1][options2].name
            }
        }.build()
        cityPicker.setPicker(provinces, cities, null)
        cityPicker.show()
    }

    /**
     * Order of checks: empty text clears the list, a cache hit is shown at once, and otherwise the
     * request is sent or delayed by the throttle.
     */
    private fun onSuggestionQuery(query: String?) {
        if (!query.isNullOrEmpty()) {
            // The cache is keyed by the query text alone.
            val cache = suggestionCache[query]
            if (cache != null) {
                viewModel.suggestions.value = cache
                return
            }
            // 限制2秒内只查询一次
            if (System.currentTimeMillis() - lastSuggestTime > 2000) {
                lastSuggestTime = System.currentTimeMillis()
                val region = viewModel.keyword.value!!
                val param = SuggestionParam(query, region)
                searchClient.suggestion(param, object : HttpResponseListener<SuggestionResultObject> {
                    override fun onSuccess(p0: Int, suggestionResultObject: SuggestionResultObject?) {
                        val data = suggestionResultObject?.data
                        if (data != null) {
                            // Only non-null results are shown and cached. On failure the list
                            // keeps its current contents.
                            viewModel.suggestions.value = data
                            suggestionCache[query] = data
                        }
                    }

                    override fun onFailure(p0: Int, p1: String?, p2: Throwable?) {
                        Logger.e("TencentMapPickupPointActivity", "腾讯地图WebApi调用失败：$p1")
                    }

                })
            } else {
                // Removing the old callback first keeps at most one delayed query queued.
                binding.lvTips.removeCallbacks(pendingSuggest)
                binding.lvTips.postDelayed(pendingSuggest, 2001 - (System.currentTimeMillis() - lastSuggestTime))
            }
        } else {
            viewModel.suggestions.value = emptyList()
        }
    }

    /**
     * Geocodes the typed text within the current region and moves the marker to the first result
     * only.
     */
    private fun onSearchClick(view: View) {
        val query = viewModel.longitudeInput.value
        if (!query.isNullOrEmpty()) {
            val cache = searchCache[query]
            if (cache != null) {
                // A cache hit skips the request and the loading dialog entirely.
                placeMarker(cache)
                return
            }
            // Clears the suggestion list so it does not cover the map while the search runs.
            viewModel.suggestions.value = emptyList()
            loadingDialog.setMessage("查询中...")
            loadingDialog.show()
            val param = SearchParam()
                    .keyword(query)
                    .boundary(SearchParam.Region(viewModel.keyword.value!!))
            searchClient.search(param, object : HttpResponseListener<SearchResultObject> {
                override fun onSuccess(code: Int, searchResultObject: SearchResultObject?) {
                    loadingDialog.dismiss()
                    val data = searchResultObject?.data
                    if (data != null && data.isNotEmpty()) {
                        val latLng = data[0].latLng
                        if (latLng != null) {
                            placeMarker(latLng)
                            searchCache[query] = latLng
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String?, throwable: Throwable?) {
                    loadingDialog.dismiss()
                    // Only these three failure codes set the shared limited flag. Nothing here
                    // clears it again.
                    if (code == 120 || code == 121 || code == 199) {
                        limited = true
                    }
                    Logger.e("TencentMapPickupPointActivity", "腾讯地图WebApi调用失败：$msg")
                }
            })
        }
    }

    private fun onSuggestionItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position indexes the same list the adapter shows, since the adapter is filled from this
        // LiveData.
        val suggestions =viewModel.suggestions.value!!
        val selectedSuggestion = suggestions[position]
        val latLng = selectedSuggestion.latLng
        if (latLng != null) {
            // Stops a queued query so the list cleared below is not filled again right away.
            binding.lvTips.removeCallbacks(pendingSuggest)
            this.placeMarker(latLng)
            // 清空联想列表
            viewModel.suggestions.value = emptyList()
            ScreenUtils.hideSoftInput(this)
        }
    }

    /**
     * Both the success and the failure path reach setResult, so the activity finishes either way.
     * On failure the address is empty.
     */
    private fun onReverseGeocodeClick(view: View) {
        if (selectedLatLng != null) {
            loadingDialog.setMessage("坐标查询中...")
            loadingDialog.show()
            val param = Geo2AddressParam(selectedLatLng!!)
            searchClient.geo2address(param, object : HttpResponseListener<Geo2AddressResultObject> {
                override fun onSuccess(code: Int, result: Geo2AddressResultObject?) {
                    val address = result?.result?.address
                    setResult(address)
                }

                override fun onFailure(code: Int, msg: String?, throwable: Throwable?) {
                    setResult(null)
                    Logger.e("TencentMapPickupPointActivity", "腾讯地图WebApi调用失败：$msg")
                }
            })
        }
    }

    /**
     * Relies on the non-null check in onReverseGeocodeClick, its only caller, for the `!!` reads.
     * A null address is sent as an empty string.
     */
    private fun setResult(address: String?) {
        loadingDialog.dismiss()
        val resultIntent = Intent()
        val pickLocation = PickLocation()
        pickLocation.lat = selectedLatLng!!.latitude
        pickLocation.lng = selectedLatLng!!.longitude
        pickLocation.address = address ?: ""
        resultIntent.putExtra("pick_location", pickLocation)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Clears every overlay first, so the map shows only one marker. It stores the point before the
     * camera moves and zooms to level 17.
     */
    fun placeMarker(latLng: LatLng) {
        map!!.clearAllOverlays()
        val markerOptions = MarkerOptions(latLng)
        markerOptions.draggable(true)
        markerOptions.title("按住图标拖动改变位置")  // 设置 Marker 的标题
        // This keeps the pickup point and the view model's coordinates equal to the marker's
        // position.
        selectedLatLng = latLng
        viewModel.updateCoordinates(latLng.latitude, latLng.longitude)
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
        val details = map!!.addMarker(markerOptions)
        details.showInfoWindow()
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 17f))
    }

    /**
     * A named subclass keeps the List<ProvinceData> generic type for Gson's fromJson.
     */
    private class ProvinceListTypeToken : TypeTokenBase<List<ProvinceData>>()

    /**
     * Fills the suggestion list. Each row is the platform's one-line layout showing the suggestion
     * title.
     */
    inner class SuggestionAdapter(context: Context) : BaseListAdapter<SuggestionResultObject.SuggestionData>(context) {
        override fun createItemBinder(viewType: Int): ItemBinder<SuggestionResultObject.SuggestionData> {
            return SuggestionItemHolder(context)
        }

        inner class SuggestionItemHolder(context: Context) : LayoutItemBinder<SuggestionResultObject.SuggestionData>(context, android.R.layout.simple_list_item_1) {
            override fun bind(item: SuggestionResultObject.SuggestionData, position: Int) {
                val titleTextView = itemView.findViewById<TextView>(android.R.id.text1)!!
                // Sets every row's text to white.
                titleTextView.setTextColor(Color.parseColor("#FFFFFF"))
                titleTextView.text = item.title
            }
        }
    }

    companion object {
        // 搜索失败返回特定错误码时置为 true
        var limited = false
            private set
        /**
         * Both caches last as long as the process does and are never cleared or size-limited.
         */
        private val suggestionCache = HashMap<String, List<SuggestionResultObject.SuggestionData>>()
        private val searchCache = HashMap<String, LatLng>()
    }
}
