/*
 * Shows the current coordinates and place name, lets the user pick a map point and then view,
 * share or copy its coordinates, and plans a route in an installed map app. Location reaches the
 * view model by two paths: MapLocation events posted on EventBus, and refreshLocationInfo, which
 * reads the last fix from MainActivity's location service. Both paths truncate coordinates to five
 * decimals and set latitude, longitude and placeName together. The host must be MainActivity,
 * because onViewCreated casts to it and later callbacks use mainActivity. EventBus registration
 * made in onViewCreated is undone in onDestroy.
 */
package com.ixsaza.location.ui.free

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.talberix.ipgeo.IPGeo
import com.ixsaza.location.R
import com.ixsaza.location.databinding.PickupLatlngFragmentBinding
import com.ixsaza.location.entity.MapLocation
import com.ixsaza.location.entity.PickLocation
import com.ixsaza.location.service.AbstractLocationService
import com.ixsaza.location.ui.main.MainActivity
import com.ixsaza.location.ui.main.MainViewModel
import com.ixsaza.location.ui.pickup.AMapPickupPointActivity
import com.ixsaza.location.ui.pickup.TencentMapPickupPointActivity
import app.maps.ActivityNavigator
import app.maps.MapAppChecker
import app.maps.MapLocationHelper
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.ShareUtil
import util.ToastUtils

class PickupLatlngFragment : BaseBindingFragment<PickupLatlngViewModel, PickupLatlngFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.pickup_latlng_fragment

    override fun getViewModelClass(): Class<PickupLatlngViewModel> = PickupLatlngViewModel::class.java

    /**
     * Assigned in onViewCreated; reading it earlier throws, because it is lateinit.
     */
    lateinit var mainActivity: MainActivity

    /**
     * Pairs with the guarded register in onViewCreated, which avoids a second registration if the
     * view is recreated while the fragment lives.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * If no fix has been stored yet, showing or hiding the fragment retries reading the location
     * or starting a fix.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (viewModel.latitude.value == null) {
            refreshLocationInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume because permission can change while the fragment is paused;
        // refreshLocationInfo relies on this flag.
        viewModel.locationPermissionGranted.value = mainActivity.hasFineLocation()
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so setting LiveData values directly is allowed.
     * The multiply, toInt, divide step truncates toward zero: 39.9087654 becomes 3990876.54, then
     * 3990876, then 39.90876.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocation(location: MapLocation) {
        viewModel.latitude.value = (location.latitude * 100000).toInt() / 100000.0
        viewModel.longitude.value = (location.longitude * 100000).toInt() / 100000.0
        viewModel.placeName.value = IPGeo.simplifyProvince(location.address)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        // Throws ClassCastException if the fragment is hosted by any other activity.
        mainActivity = activity as MainActivity
        // The activity-scoped MainViewModel's loading state is mirrored here, and onLocateClick
        // checks it before opening the picker.
        val mainViewModel = ViewModelProvider(mainActivity).get(MainViewModel::class.java)
        mainViewModel.loading.observe(viewLifecycleOwner) {
            viewModel.loading.value = it
        }

        val loginRespData = AppUtils.getLoginRespData()
        val userInfo = loginRespData?.userInfo
        val phoneNumber = userInfo?.username
        // A valid phone username is shown masked; otherwise the nickname is used, and missing
        // login data leaves the name null. The !! assumes isPhoneNumRight accepts only a non-null
        // number.
        val name = if (AppUtils.isPhoneNumRight(phoneNumber, false)) {
            MapLocationHelper.maskPhoneNumber(phoneNumber!!)
        } else {
            userInfo?.nickname
        }
        viewModel.username.value = name

        // Results other than RESULT_OK are ignored. For an OK result, both !! calls throw if the
        // picker returns no data or no "pick_location" extra, and a null address becomes "".
        val pickupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data!!
                val pickedLocation: PickLocation = data.getParcelableExtra("pick_location")!!
                val latitude = (pickedLocation.lat * 100000).toInt() / 100000.0
                val longitude = (pickedLocation.lng * 100000).toInt() / 100000.0
                val formattedAddress = IPGeo.simplifyProvince(pickedLocation.address ?: "")

                // Longitude, latitude and address, one per line; the same text is used for both
                // sharing and copying.
                var coordinateInfo = "经度：${longitude}\n" +
                        "纬度：${latitude}\n" +
                        "地址：${formattedAddress}"
                // Not cancelable, so only the three buttons close the dialog.
                AlertDialog.Builder(requireActivity())
                    .setTitle("坐标信息")
                    .setMessage(coordinateInfo)
                    .setCancelable(false)
                    .setPositiveButton("关闭", null)
                    .setNeutralButton("分享") { dialog, which ->
                        ShareUtil.shareText(requireContext(), "坐标信息", coordinateInfo)
                    }
                    .setNegativeButton("复制") { _, _ ->
                        MapLocationHelper.copyToClipboard("坐标信息", coordinateInfo)
                        ToastUtils.show("坐标信息已复制")
                    }
                    .show()
            }
        }
        // 选点
        binding.tvPickup.setOnClickListener { launchPickup(pickupLauncher) }
        binding.ivSettings.setOnClickListener {
            ActivityNavigator.openSettings(requireContext())
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 路线规划
        binding.tvRoutePlan.setOnClickListener {
            // Checks run in order: permission, a current fix, a chosen place name, and an
            // installed map app. Each failure shows a toast and stops.
            if (!mainActivity.hasFineLocation()) {
                mainActivity.requestPermissionWithExplanation(
                    "路线规划需要获取您当前定位",
                    "路线规划需要获取您当前定位，是否授权应用申请定位权限？",
                    {
                        ToastUtils.show("缺少定位权限，功能无法正常运行")
                    }
                )
                return@setOnClickListener
            }
            val mapLocation = getCurrentLocation()
            if (mapLocation == null) {
                ToastUtils.show("当前未定位成功，无法规划路线")
                return@setOnClickListener
            }
            // placeName stands in for "a point is set"; the !! reads below rely on latitude and
            // longitude being set alongside it.
            val desName = viewModel.placeName.value
            if (desName.isNullOrEmpty()) {
                ToastUtils.show("请选择定位")
                return@setOnClickListener
            }

            if (!MapAppChecker.hasAnyMapInstalled(requireContext())) {
                ToastUtils.show("未安装地图软件，无法规划路线")
                return@setOnClickListener
            }

            // True when the service has no mock location, and also when there is no service at
            // all.
            val isNotMocking =
                MapLocationHelper.getLocationService()?.mockLocation == null
            val startLatitude = mapLocation.latitude
            val startLongitude = mapLocation.longitude
            val endLatitude = viewModel.latitude.value!!
            val endLongitude = viewModel.longitude.value!!
            MapLocationHelper.openRouteInMapApp(
                requireActivity(),
                isNotMocking,
                null,
                startLatitude,
                startLongitude,
                null,
                endLatitude,
                endLongitude
            )
        }
        // Sharing goes through onLocateClick, so it needs location permission too.
        binding.tvShare.setOnClickListener {
            onLocateClick(it)
        }

        MapLocationHelper.hasPaidAccess()

        // Unlike the other requests, this one passes no callback for a denial.
        binding.tvRequestPermission.setOnClickListener {
            mainActivity.requestPermissionWithExplanation(
                "用于显示您当前位置信息（地址和经纬度）",
                "是否授权应用申请定位权限，用于显示您当前位置信息（地址和经纬度）？"
            )
        }
        refreshLocationInfo()
    }

    fun onLocateClick(view: View) {
        // With permission, the picker opens only while not loading, which blocks repeated opens.
        // Without permission, a denial ends in a toast.
        if (mainActivity.hasFineLocation()) {
            if (viewModel.loading.value != true) {
                viewModel.openPicker(requireContext())
            }
        } else {
            mainActivity.requestPermissionWithExplanation(
                "好友间位置共享需要获取您的当前定位",
                "好友间位置共享需要获取您的当前定位，是否授权应用申请定位权限？",
                {
                    ToastUtils.show("缺少定位权限，功能无法正常运行")
                }
            )
        }
    }

    fun getCurrentLocation(): MapLocation? {
        // Null when the activity has no service or the service has no fix yet.
        return getService()?.getLastLocation()
    }

    private fun getService(): AbstractLocationService? {
        return mainActivity.getLocationService()
    }

    // Prefers the Tencent picker when it is usable, otherwise falls back to the AMap picker
    fun launchPickup(launcher: ActivityResultLauncher<Intent>) {
        // Tencent needs support, no limit flag and a non-empty web API key; failing any of these
        // falls through to AMap. If AMap is also unsupported, nothing launches and the user gets
        // no message. Both pickers receive "type" 0.
        if (MapLocationHelper.isTencentMapSupported() && !TencentMapPickupPointActivity.limited) {
            val tencentMapKey = MapLocationHelper.getTencentWebApiKey()
            if (!tencentMapKey.isNullOrEmpty()) {
                val intent = Intent(requireContext(), TencentMapPickupPointActivity::class.java)
                intent.putExtra("type", 0)
                launcher.launch(intent)
                return
            }
        }
        if (MapLocationHelper.isGaodeMapSupported()) {
            val intent = Intent(requireContext(), AMapPickupPointActivity::class.java)
            intent.putExtra("type", 0)
            launcher.launch(intent)
        }
    }

    fun refreshLocationInfo() {
        val mapLocation = getCurrentLocation()
        // Without a fix, locating starts only when the permission flag is exactly true, so a null
        // flag starts nothing. With a fix, the values are stored using the same five-decimal
        // truncation as onLocation.
        if (mapLocation == null) {
            if (viewModel.locationPermissionGranted.value == true) {
                getService()?.startLocating()
            }
        } else {
            viewModel.latitude.value = (mapLocation.latitude * 100000).toInt() / 100000.0
            viewModel.longitude.value = (mapLocation.longitude * 100000).toInt() / 100000.0
            viewModel.placeName.value = IPGeo.simplifyProvince(mapLocation.address)
        }
    }
}
