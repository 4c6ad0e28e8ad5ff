/*
 * Drives the mock-location screen. Button clicks go to view-model actions, and observers react to
 * view-model events: incoming bind requests, a missing mock-location permission, the mocking state
 * and the saved locations. While mocking is on, the chosen coordinates are pushed to the location
 * service. Starting a mock passes a login check, then a location-permission check, then VIP,
 * reward-ad or payment gating before toggleMock runs. permissionRequester is created in
 * onViewCreated and must exist before any click handler calls hasLocationPermission.
 */
package com.ixsaza.location.ui.main

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.download.ActivityPermissionRequester as PermissionRequester
import util.ToastUtils
import util.ScreenUtils as UiUtils
import com.github.fendarel.ad.NativeAd
import com.google.gson.JsonParser
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R
import com.ixsaza.location.data.entity.MockLocation
import com.ixsaza.location.databinding.MockLocationFragmentBinding
import com.ixsaza.location.entity.MapLocation
import com.ixsaza.location.helper.MapUtils
import com.ixsaza.location.helper.PermissionHelper
import com.ixsaza.location.helper.Utils
import com.ixsaza.location.ui.dialog.BindRequestDialog
import com.ixsaza.location.ui.dialog.CommonDialog
import com.ixsaza.location.ui.dialog.FrequencyDialog
import com.ixsaza.location.ui.dialog.LoadingDialog
import galbedex.lib.MKMP
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.Msg
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus

class MockLocationFragment : BaseBindingFragment<MockLocationViewModel, MockLocationFragmentBinding>() {
    private lateinit var permissionRequester: PermissionRequester

    /**
     * Lazy, so requireActivity runs only on first use after the fragment is attached, and the same
     * dialog is reused for every frequency click.
     */
    private val frequencyDialog: FrequencyDialog by lazy { FrequencyDialog(requireActivity()) }
    internal val bindRequestDialog: BindRequestDialog by lazy { BindRequestDialog(requireActivity()) }
    /**
     * Main-looper handler that holds the delayed ad-load task; onDestroy clears it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Makes the mocking notice appear at most once per fragment instance, however often mocking is
     * toggled.
     */
    internal var unavailableShown = false
    /**
     * Filled by the ad-load callback and needed by onCached to show the ad; destroyed in
     * onDestroy.
     */
    internal var nativeAd: NativeAd? = null

    override fun getLayoutId(): Int = R.layout.mock_location_fragment

    override fun getViewModelClass(): Class<MockLocationViewModel> = MockLocationViewModel::class.java

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending 500 ms ad-load task so it cannot run after destruction and call
        // requireActivity.
        handler.removeCallbacksAndMessages(null)
        nativeAd?.destroy()
    }

    override fun onStart() {
        super.onStart()
        // fetchCouple is called on every start, not just the first.
        viewModel.fetchCouple()
        if (AppUtils.isVip()) {
            // The flag is written before the dialog is shown, so a VIP user sees the tutorial
            // prompt only once, even if they dismiss it.
            if (MyApplication.mmkv().decodeBool("help_shown").not()) {
                MyApplication.mmkv().encode("help_shown", true)
                CommonDialog(requireActivity()).setMessage("使用方法略复杂，是否查看使用教程？")
                    .setNegativeButton("不需要", null).setPositiveButton("立即查看", this::openTutorial).setCancelable(false).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The provider looks up MainActivity's service on every call; it returns null when the
        // host is not MainActivity or the service is absent.
        viewModel.setLocationProvider(object : LocationProvider {
            override fun getLocation(): MapLocation? {
                val service = (activity as? MainActivity)?.getLocationService()
                return service?.getCurrentLocation()
            }
        })
        val loginRespData = AppUtils.loginRespData
        val userInfo = loginRespData?.userInfo
        val phoneNum = userInfo?.username
        viewModel.statusMessage.value = if (AppUtils.isPhoneNumRight(phoneNum)) Utils.hidePhoneNum(phoneNum!!) else userInfo?.nickname
        // msg.extras must be a JSON object with string fields requesterId and requesterUsername.
        // The id and the message go to CoupleRequestReplyListener for the confirm action.
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver { msg: Msg ->
            val extras = JsonParser.parseString(msg.extras).asJsonObject
            val requesterId = extras.get("requesterId").asString
            val requesterUsername = extras.get("requesterUsername").asString
            bindRequestDialog.setContent("$requesterUsername申请绑定你为好友！")
                .setOnConfirmListener(CoupleRequestReplyListener(this, requesterId, msg)).show()
        })
        // Must run before any click handler, because hasLocationPermission reads this lateinit
        // field. Permission results come back through onPermissionResult.
        permissionRequester = PermissionRequester(requireActivity())
        permissionRequester.setCallback(this::onPermissionResult)
        binding.mockButton.setOnClickListener(this::onMockClick)
        binding.addressButton.setOnClickListener(this::onAddressClick)
        // Raised when the view model reports that mocking is not permitted. The positive button
        // opens developer settings through onDevelopmentClick.
        viewModel.noPermissionEvent.observe(viewLifecycleOwner, EventObserver {
            CommonDialog(requireActivity())
                .setMessage("请在【开发者选项】中->选择模拟位置信息应用->选择“${AppUtils.appName}”，设置完成后返回，重新开启模拟定位。")
                .setPositiveButton("确定") { onDevelopmentClick() }.setNegativeButton("取消", null).show()
        })
        // Sets both normal and pressed colours, then updateBackground applies them. Turning
        // mocking on sends a snapshot of the current latitude, longitude and address, with a null
        // address becoming an empty string. onAddressClick blocks address changes while mocking,
        // which keeps that snapshot current. Turning it off passes null to the service.
        viewModel.mocking.observe(viewLifecycleOwner, Observer { mocking ->
            if (mocking == true) {
                binding.mockButton.setNormalFillColor(ContextCompat.getColor(requireContext(), R.color.runningColor))
                binding.mockButton.setPressedFillColor(ContextCompat.getColor(requireContext(), R.color.runningColor))
                Utils.getLocationService()?.let { service ->
                    service.setMockLocation(MockLocation().apply {
                        lat = viewModel.latitude
                        lng = viewModel.longitude
                        address = viewModel.addressText.value ?: ""
                    })
                }
            } else {
                binding.mockButton.setNormalFillColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                binding.mockButton.setPressedFillColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                Utils.getLocationService()?.setMockLocation(null)
            }
            binding.mockButton.updateBackground()
            // Only the first switch to mocking in this instance shows the notice.
            if (mocking == true && unavailableShown.not()) {
                unavailableShown = true
                CommonDialog(requireActivity()).setMessage("如出现系统弹框显示“定位功能不可用”为正常的，说明本身的定位功能已禁用，当前使用的是模拟的定位。\n\n如模拟不生效，请尝试调缩小频率，并重复开始停止几次，每次间隔10秒左右，过程中打开地图APP（高德地图、百度地图等）验证模拟是否成功。").setCancelable(false)
                    .setPositiveButton("知道了", null).show()
            }
        })
        binding.frequencyButton.setOnClickListener(this::onFrequencyClick)
        binding.helpButton.setOnClickListener(this::onHelpClick)
        binding.locationButton.setOnClickListener(this::onLocationClick)
        // Each change to the saved list re-syncs the selected location.
        viewModel.savedLocations.observe(viewLifecycleOwner) {
            viewModel.syncSelectedLocation()
        }
        binding.routeButton.setOnClickListener(this::onRouteClick)
        // Runs 500 ms after view creation. The ad loads only when payment is enabled and height
        // divided by width exceeds 16/9. For example, 2340x1080 gives about 2.17 and loads;
        // 1280x800 gives 1.6 and does not.
        handler.postDelayed({
            // 满足条件且屏幕高宽比大于 16:9 时才加载原生广告
            if (Utils.isPayEnabled() && UiUtils.getScreenHeight().toFloat() / UiUtils.getScreenWidth() > 16f / 9f) loadNativeAd()
        }, 500)
    }

    private fun loadNativeAd() {
        // The ad width is the screen width minus 8 dp of margin. The first callback stores the
        // NativeAd that onCached later uses.
        AdHelper.loadAndShowNativeAd(requireActivity(), UiUtils.getScreenWidth() - UiUtils.dp2px(8f), false, 1, 5000, { bean ->
            nativeAd = bean.getAd()
        }, object : NativeAd.Listener {
            override fun onLoad(list: List<NativeAd.Ad>) {}

            // The container becomes visible only once an ad is cached. Showing goes through the
            // stored nativeAd, so nothing is shown if the callback has not set it yet.
            override fun onCached(ad: NativeAd.Ad) {
                binding.adContainer.visibility = View.VISIBLE
                nativeAd?.show(binding.adContainer, ad)
            }

            // measure(0, 0) passes UNSPECIFIED specs, giving the container's natural height. This
            // is capped at half the screen. For example, on a 2400 px screen the cap is 1200, so a
            // desired 1500 becomes 1200, while 900 is left untouched.
            override fun onShow(adView: View) {
                // 容器高度最多为屏幕高度一半
                binding.adContainer.postDelayed({
                    // 测量容器的期望高度
                    binding.adContainer.measure(0, 0)
                    val desired = binding.adContainer.measuredHeight
                    val maxHeight = (UiUtils.getScreenHeight() * 0.5).toInt()
                    if (desired > maxHeight) {
                        val lp = binding.adContainer.layoutParams
                        lp.height = maxHeight
                        binding.adContainer.layoutParams = lp
                    }
                }, 500)
            }

            // Click, close and failure all clear and hide the container, so the space collapses.
            override fun onClicked(adView: View) {
                binding.adContainer.removeAllViews()
                binding.adContainer.visibility = View.GONE
            }

            override fun onClosed(adView: View) {
                binding.adContainer.removeAllViews()
                binding.adContainer.visibility = View.GONE
            }

            override fun onFail() {
                binding.adContainer.removeAllViews()
                binding.adContainer.visibility = View.GONE
            }
        })
    }

    /**
     * Checks run in order: no current fix, then no map app, each ending in a toast. On success,
     * setSkipAd is set before the map app starts, and the early return skips the toast.
     */
    private fun startRoute() {
        val service = (activity as? MainActivity)?.getLocationService()
        val current = service?.getCurrentLocation()
        val msg = when {
            current == null -> "当前未定位成功，无法规划路线"
            MapUtils.isMapAppInstalled(requireContext()).not() -> "未安装地图软件，无法规划路线"
            else -> {
                (activity as? MainActivity)?.setSkipAd(true)
                PermissionHelper.startMapApp(requireActivity(), 2, 101)
                return
            }
        }
        ToastUtils.showShort(msg)
    }

    private fun openTutorial(view: View) {
        PermissionHelper.startTutorialActivity(requireContext())
    }

    /**
     * A non-empty deny list shows a toast and stores the denial time in MMKV under the same key
     * the cancel button uses. Otherwise location is started through MainActivity's service.
     */
    private fun onPermissionResult(deny: List<String>) {
        if (deny.isNotEmpty()) {
            ToastUtils.showShort("权限被拒绝")
            MyApplication.mmkv().encode("deny_permission_time", System.currentTimeMillis())
        } else {
            val service = (activity as MainActivity).getLocationService()
            service?.startLocation()
        }
    }

    /**
     * When not logged in, the relogin action string is posted on the default EventBus instead of
     * starting the mock.
     */
    private fun onMockClick(view: View) {
        if (AppUtils.isLoggedIn()) {
            handleRunMock()
        } else {
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_RELOGIN_REQUIRED")
        }
    }

    /**
     * The address picker is blocked while mocking, because the running mock holds an address
     * snapshot.
     */
    private fun onAddressClick(view: View) {
        if (viewModel.mocking.value == true) {
            ToastUtils.showShort("正在模拟定位中，无法修改地址")
        } else {
            PermissionHelper.startPickLocationActivity(requireContext())
        }
    }

    private fun onFrequencyClick(view: View) {
        frequencyDialog.showDialog(FrequencyChangeListener(this))
    }

    private fun onHelpClick(view: View) {
        PermissionHelper.startHelpActivity(requireContext())
    }

    /**
     * Returns early without permission, in which case hasLocationPermission has already shown its
     * prompt, or while a location request is in progress.
     */
    private fun onLocationClick(view: View) {
        if (hasLocationPermission().not() || viewModel.locating.value == true) return
        (activity as? MainActivity)?.setSkipAd(true)
        viewModel.requestPermission(requireActivity())
    }

    private fun onRouteClick(view: View) {
        if (hasLocationPermission()) {
            startRoute()
        }
    }

    /**
     * Tries three settings intents in turn, each in its own try. If the last one also fails, the
     * click silently does nothing.
     */
    internal fun onDevelopmentClick() {
        try {
            val intent = Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
            startActivity(intent)
        } catch (e: Exception) {
            try {
                val cn = ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings")
                val intent = Intent()
                intent.component = cn
                intent.action = "android.intent.action.View"
                startActivity(intent)
            } catch (e1: Exception) {
                try {
                    val intent = Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
                    startActivity(intent)
                } catch (e2: Exception) {
                }
            }
        }
    }

    /**
     * Stopping an active mock skips every check. The non-null assertion needs mocking to hold a
     * value. A non-VIP user watches a reward ad when a trial is shown or payment is disabled,
     * provided ads can show. Otherwise, with payment enabled, they are sent to the VIP page. A
     * non-VIP user with payment disabled and ads unavailable falls through to toggleMock.
     */
    private fun handleRunMock() {
        if (viewModel.mocking.value!!) {
            viewModel.toggleMock(requireContext())
            return
        }
        if (hasLocationPermission().not()) return
        if (!AppUtils.isVip()) {
            if ((AppUtils.appConfig?.showTrial == true || !Utils.isPayEnabled()) && MKMP.getInstance().canAdShow()) {
                AdHelper.loadAndShowRewardVideoAd(requireActivity(), LoadingDialog(requireActivity()), true, false) { skipped ->
                    if (skipped) {
                        CommonDialog(requireActivity()).setMessage("未看完广告，无法开启模拟定位")
                            .setPositiveButton("确定", null).show()
                    } else {
                        viewModel.toggleMock(requireContext())
                    }
                }
                return
            }
            if (Utils.isPayEnabled()) {
                (activity as? MainActivity)?.setSkipAd(true)
                PermissionHelper.startVipActivity(requireContext())
                return
            }
        }
        viewModel.toggleMock(requireContext())
    }

    /**
     * Only coarse location is checked. When it is missing, a non-cancelable dialog is shown and
     * false is returned at once. Its positive button requests both coarse and fine location after
     * calling beforeRequestPermission. Cancel records the denial time.
     */
    private fun hasLocationPermission(): Boolean {
        if (permissionRequester.hasPermissions(arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            return true
        }
        CommonDialog(requireActivity()).setMessage("此功能需要定位权限").setPositiveButton("申请权限") { v ->
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            (activity as MainActivity).getLocationService()?.beforeRequestPermission()
            permissionRequester.request(permissions)
        }.setNegativeButton("取消") { MyApplication.mmkv().encode("deny_permission_time", System.currentTimeMillis()) }
            .setCancelable(false).show()
        return false
    }

    /**
     * Reports that the fragment can be destroyed only while no mock is running.
     */
    override fun canDestroy() = viewModel.mocking.value != true
}
