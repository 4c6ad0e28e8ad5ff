/*
 * Runs the simulated-location screen: it wires view clicks to handlers, observes view-model
 * LiveData, and starts or stops a mock-location engine. There are two engines, a local
 * LocationSimulator built in initMockLocator and a service taken from MainActivity, and both get
 * the same locationListener and mockSettingsProvider. The listener writes coordinates and running
 * state into the view model. The provider reads position, jitter, interval and mode back out of
 * it. toggleMockLocation picks an engine by the background-mock setting, then puts the start
 * behind permission, VIP, payment or rewarded-ad checks; settings changes are saved to MMKV and
 * copied into LiveData, and ads held in feedAd and rewardAd are released in onDestroy.
 */
package com.ixsaza.location.ui.mockloc

import app.quaterex.NoOpAdListener
import app.quaterex.RewardCallback as RewardAdCallback
import app.settings.FeedOption
import app.settings.RewardOption
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R
import com.ixsaza.location.data.entity.MockLocation
import com.ixsaza.location.databinding.MockLocationFragmentBinding
import com.ixsaza.location.databinding.MockSettingsBinding
import com.ixsaza.location.entity.MapLocation
import com.ixsaza.location.ui.main.MainActivity
import com.ixsaza.location.ui.main.MainViewModel
import com.ixsaza.location.ui.main.MapLocationProvider
import com.tencent.mmkv.MMKV
import app.dialog.MessageDialog
import app.dialog.FrequencyDialog
import app.dialog.LoadingDialogHolder
import lantebex.BackgroundSettingsDialog
import lantebex.LanteBexController
import lantebex.LocationSimulator
import lantebex.LocationSource
import lantebex.MockCallback
import lantebex.MockControl
import app.maps.ActivityNavigator
import app.maps.MapAppChecker
import app.maps.MapLocationHelper
import galbedex.lib.MKMP
import galbedex.lib.helper.AdHelper
import galbedex.lib.iter.ReviewAlertCallback
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.AppUtils
import org.nordaren.quaterex.base.Ad
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.TimeUtils as DateFormatter
import util.ScreenUtils
import util.ToastUtils
import java.util.Locale

/**
 * onViewCreated must run before any click handler, because it assigns mainActivity and registers
 * the observers the handlers depend on.
 */
class MockLocationFragment : BaseBindingFragment<MockLocationViewModel, MockLocationFragmentBinding>() {
    override fun getViewModelClass(): Class<MockLocationViewModel> {
        return MockLocationViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.mock_location_fragment
    }

    /**
     * Destruction is refused only while isMocking is true; false or a null value both allow it.
     */
    override fun canDestroy(): Boolean {
        return viewModel.isMocking.value != true
    }

    /**
     * Assigned by a cast in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mainActivity: MainActivity
    /**
     * Both dialogs are built on first access with requireActivity(), so that first access must
     * happen while the fragment is attached.
     */
    private val frequencyDialog: FrequencyDialog by lazy { FrequencyDialog(requireActivity()) }
    private val vipController: BackgroundSettingsDialog by lazy { BackgroundSettingsDialog(requireActivity()) }
    /**
     * onDestroy clears every pending callback on this handler, which cancels a not-yet-run
     * prepareMockLocation.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Created only by onEventAction when the app goes to the background during a background-mode
     * run; hidden and dropped on resume or when mocking stops.
     */
    private var backgroundHelper: LanteBexController? = null
    internal var feedAd: Ad? = null
    internal var rewardAd: Ad?=null
    /**
     * Holds the engine picked by the latest toggleMockLocation call; reward-ad callbacks toggle
     * whichever engine this points to at that time.
     */
    internal var mockService: MockControl? = null
    private var mockLocator: LocationSimulator? = null


    //记录位置改变
    private val locationListener = object : MockCallback {
        override fun onLocationUpdated(latitude: Double, longitude: Double) {
            // English locale keeps a dot as the decimal separator; for example 39.9087231 becomes
            // "39.90872".
            viewModel.latitudeText.value = String.format(Locale.ENGLISH, "%.5f", latitude)
            viewModel.longitudeText.value = String.format(Locale.ENGLISH, "%.5f", longitude)
        }

        // The dialog can't be cancelled, so the user has to choose; the positive button goes
        // through openDevSettings.
        override fun onMockLocationDisabled() {
            AlertDialog.Builder(requireActivity())
                .setMessage(
                    getString(
                        R.string.select_mock_app_tips,
                        AppUtils.getAppName()
                    )
                )
                .setPositiveButton("确定") { _: DialogInterface?, _: Int -> openDevSettings() } // 跳转系统开发者设置页
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show()
        }

        override fun onMockStateChanged(running: Boolean) {
            // Writing isMocking triggers the onRunningChanged observer registered in
            // onViewCreated.
            viewModel.isMocking.value = running
        }
    }

    /**
     * Engines pull their settings from this provider instead of having values pushed to them, so a
     * LiveData change shows up on their next read.
     */
    private val mockSettingsProvider: LocationSource = object : LocationSource {
        override fun location(): DoubleArray? {
            // Always returns a fresh two-element array of latitude then longitude, never null.
            return doubleArrayOf(viewModel.latitude, viewModel.longitude)
        }

        override fun jitterEnabled(): Boolean {
            return viewModel.jitterEnabled.value == true
        }

        override fun interval(): Long {
            // The !! throws NullPointerException if frequency has no value yet; the same holds for
            // mockMode below.
            return viewModel.frequency.value!!.toLong()
        }

        override fun mockMode(): Int {
            return viewModel.mockMode.value!!
        }
    }

    private fun onFrequencyClick() {
        // Only registers the selection callback on the dialog; a chosen value is routed to
        // onFrequencySelected.
        frequencyDialog.setOnItemSelected { newFrequency: Int ->
            onFrequencySelected(
                newFrequency
            )
        }
    }

    private fun onFrequencySelected(newFrequency: Int) {
        viewModel.frequency.setValue(newFrequency)
        // Saved under "frequency" after the LiveData update, so interval() sees the new value at
        // once.
        MyApplication.Companion.mmkv().encode("frequency", newFrequency)
    }

    private fun openLocationSearch() {
        ActivityNavigator.openSettings(
            requireContext()
        )
    }

    //分享位置到好友
    private fun onShareLocationClick() {
        // After asking for permission the method returns, so the user has to tap again once
        // permission is granted.
        if (!mainActivity.hasFineLocation()) {
            mainActivity.requestPermissionWithExplanation(
                "好友间位置共享需要获取您的当前定位",
                "当前功能需要定位权限，请授权"
            )
            return
        }
        // Does nothing while the view model's loading flag is true, so repeated taps can't start
        // openNextStep again.
        if (viewModel.loading.getValue() != true) {
            viewModel.openNextStep(requireActivity())
        }
    }

    /**
     * The list argument is ignored; any change to locations simply triggers refreshLocation.
     */
    private fun onHistoryChanged(adapter: List<*>?) {
        viewModel.refreshLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the guarded register in onViewCreated, so EventBus drops its
        // reference to this fragment.
        EventBus.getDefault().unregister(this)
        mainHandler.removeCallbacksAndMessages(null)
        if (feedAd != null) feedAd!!.destroy()
        if(rewardAd!=null)rewardAd!!.destroy()
    }

    //规划路线
    private fun onRouteClick() {
        if (!mainActivity.hasFineLocation()) {
            mainActivity.requestPermissionWithExplanation(
                "路线规划需要获取您当前定位",
                "当前功能需要定位权限，请授权"
            )
            return
        }
        planRoute()
    }

    //看广告
    private fun onWatchAdClick() {
        showPostponeDialog()
    }

    /**
     * Copies the activity view model's loading value into this fragment's loading flag, which
     * onShareLocationClick checks.
     */
    private fun onVipStateChanged(isVip: Boolean) {
        viewModel.loading.setValue(isVip)
    }

    // 屏幕比例满足条件时加载信息流广告
    fun prepareMockLocation() {
        if (MapLocationHelper.hasPaidAccess()) {
            val w = ScreenUtils.screenWidth()
            val h = ScreenUtils.screenHeight()
            if (h.toFloat() / w > 16f / 9) {
                // Handed to the shared executor so initFeedAdOnUi runs off the main thread.
                MyApplication.Companion.getInstance().executor.execute { this.initFeedAdOnUi() }
            }
        }
    }

    private fun initFeedAdOnUi() {
        MapLocationHelper.tryShowAd()
        // Runs on the executor thread: tryShowAd is called there, then the method returns if the
        // fragment has been detached, and otherwise moves to the UI thread to load the feed ad.
        if (activity == null) return
        activity!!.runOnUiThread { loadFeedAdOnUi() }
    }

    private fun loadFeedAdOnUi() {
        this.loadFeedAd()
    }

    private fun onLoginClick() {
        if (AppUtils.isLoggedIn()) {
            toggleMockLocation()
        } else {
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_RELOGIN_REQUIRED")
        }
    }

    //修改地址
    private fun onAddressClick() {
        if (viewModel.isMocking.getValue() == true) {
            ToastUtils.show("正在模拟定位中，无法修改地址")
            return
        }
        ActivityNavigator.openModifyAddress(
            requireContext()
        )
    }

    private fun showMockSettings() {
        // The settings dialog's views aren't data-bound, so each control is filled from the view
        // model here and written back through its listener.
        val v = MockSettingsBinding.inflate(layoutInflater)

        val mode = viewModel.mockMode.value!!
        // Mode is stored as 0–2 but shown 1-based, so stored 0 is shown as "1".
        v.tvMode.text = (mode + 1).toString()

        v.chkJitter.setChecked(viewModel.jitterEnabled.getValue() == true)
        v.chkBackground.isChecked = viewModel.backgroundMockEnabled.value == true
        // The background checkbox is disabled while the current engine is running, so the engine
        // can't be switched during a run.
        v.chkBackground.isEnabled = (mockService?.isRunning() != true)
        v.tvChangeMode.setOnClickListener { v1: View? ->
            onMockModeClick(
                v
            )
        }
        v.chkJitter.setOnCheckedChangeListener { _, isChecked: Boolean ->
            onJitterToggle(
                isChecked
            )
        }
        v.chkBackground.setOnCheckedChangeListener { _, isChecked: Boolean ->
            onBackgroundToggle(
                isChecked
            )
        }
        // The positive button has no handler and only dismisses, because every change has already
        // been saved by the control listeners.
        AlertDialog.Builder(requireActivity())
            .setTitle("模拟设置")
            .setView(v.root)
            .setPositiveButton("确定", null)
            .setNeutralButton("后台运行设置") { d: DialogInterface?, which: Int -> startVipFlow() }
            .show()
    }

    private fun onMockModeClick(v: MockSettingsBinding) {
        var mode: Int = viewModel.mockMode.getValue()!!
        // Cycles through 0, 1, 2, 0: from 2 the increment gives 3, which is over 2, so the mode
        // resets to 0 and the label shows "1".
        if (++mode > 2) {
            mode = 0
        }
        MyApplication.Companion.mmkv().encode("mock_mode", mode)
        viewModel.mockMode.setValue(mode)

        // The label is updated by hand because the inflated settings view isn't bound to the view
        // model.
        v.tvMode.text = (mode + 1).toString()
    }

    private fun onJitterToggle(isChecked: Boolean) {
        // Each toggle is saved to MMKV and then set on LiveData, so the provider reads the new
        // value on its next poll.
        MyApplication.Companion.mmkv().encode("mock_jitter_enabled", isChecked)
        viewModel.jitterEnabled.setValue(isChecked)
    }

    private fun onBackgroundToggle(isChecked: Boolean) {
        MyApplication.Companion.mmkv().encode("background_mock_enabled", isChecked)
        viewModel.backgroundMockEnabled.setValue(isChecked)
    }

    //后台运行设置
    private fun startVipFlow() {
        vipController!!.show()
    }

    //通过延期观看广告，延长vip使用期
    private fun grantPostponeVip(mmkv: MMKV, key: String, countToday: Int) {
        // The timestamp is written before the ad is requested, so the 45-second check in
        // showPostponeDialog applies even if the ad later fails.
        mmkv.encode("postponevip_last_time", System.currentTimeMillis(), 3600)
        // Any previous reward ad is destroyed before a new one is requested.
        if (rewardAd != null) rewardAd!!.destroy()
        val option: RewardOption =
            RewardOption()
        option.loadingMask = requireActivity().let { LoadingDialogHolder(it) }
        option.timeoutMillis = 5000
        option.forceShow = true // 会员才有延期入口，而会员不展示广告：强制请求
        // The listener gets the MMKV instance, the day key, the current count and this fragment.
        option.adCallback = RewardAdListener(mmkv, key, countToday, this)
        val requireActivity = requireActivity()
        AdHelper.showReward(
            requireActivity,
            option
        )
    }

    private fun onRunningChanged(isRunning: Boolean) {
        // Starting paints the run button with the running color and pushes a MockLocation built
        // from the current coordinates and address (an empty string when the address is null) to
        // the location service, if one exists.
        if (isRunning) {
            binding.tvRunMock.normalFillColor =
                ContextCompat.getColor(requireContext(), R.color.runningColor)
            binding.tvRunMock.pressedFillColor =
                ContextCompat.getColor(requireContext(), R.color.runningColor)
            val locationService = MapLocationHelper.getLocationService()
            if (locationService != null) {
                val location = MockLocation()
                location.lat = viewModel.latitude
                location.lng = viewModel.longitude
                location.address = viewModel.address.value ?: ""
                locationService.applyMockLocation(location)
            }
        } else {
            // Stopping hides and drops the floating controller, restores the primary color and
            // clears the service's mockLocation.
            if (backgroundHelper != null) {
                backgroundHelper!!.hideView()
            }
            backgroundHelper = null
            binding.tvRunMock.normalFillColor =
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            binding.tvRunMock.pressedFillColor =
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            val locationService = MapLocationHelper.getLocationService()
            if (locationService != null) {
                locationService.mockLocation = null
            }
        }
        binding.tvRunMock.c()
    }

    //充值会员
    private fun openVipPay() {
        ActivityNavigator.openPay(
            requireContext()
        )
    }

    //使用教程
    private fun openTutorial() {
        ActivityNavigator.openHelp(
            requireContext()
        )
    }

    //初始化模拟器
    private fun initMockLocator() {
        // The service binding starts on the executor before the local simulator is built, so both
        // engines end up with the same listener and settings source.
        MyApplication.Companion.getInstance().executor.execute { this.bindMockListeners() }
        mockLocator = LocationSimulator(requireContext())
        mockLocator!!.setListener(locationListener)
        mockLocator!!.setLocationSource(mockSettingsProvider)
    }

    //设置监听器,将mockSettingsProvider，locationListener，与mockLocationService绑定
    private fun bindMockListeners() {
        val time = System.currentTimeMillis()
        while (mainActivity.getMockLocationService() == null && System.currentTimeMillis() - time < 2000) {
            Thread.sleep(100)
        }
        mainActivity.getMockLocationService()?.setListener(locationListener)
        mainActivity.getMockLocationService()?.setLocationSource(mockSettingsProvider)
    }


    //是否有 悬浮窗 + 通知
    private fun needsBackgroundPermission(): Boolean {
        // Returns true only when background mode is on and either overlay drawing or notifications
        // are not allowed; it is always false when background mode is off.
        return ((viewModel.backgroundMockEnabled.getValue() == true
                && (!Settings.canDrawOverlays(requireContext())
                || !NotificationManagerCompat.from(requireContext())
            .areNotificationsEnabled())))
    }

    //加载信息流广告
    private fun loadFeedAd() {
        val option = FeedOption()
        // For example, a 1080 px screen at density 3 gives 1080 − 24 = 1056 px.
        option.width = ScreenUtils.screenWidth() - ScreenUtils.dpToPx(8f)
        option.timeoutMillis = 5000

        // A completed ad is kept for onDestroy; a shown ad is resized after 500 ms; failure, error
        // and click all empty and hide the container and destroy the ad.
        option.adCallback = object : NoOpAdListener() {
            override fun onAdCompleted(ad: Ad) {
                feedAd = ad
                binding.adContainer.visibility = View.VISIBLE
            }

            override fun onAdShown(ad: Ad) {
                binding.adContainer.postDelayed(
                    { resizeFeedContainer() }, 500
                )
            }

            override fun onAdFailed(ad: Ad?) {
                binding.adContainer.removeAllViews()
                binding.adContainer.visibility = View.GONE
                if (ad != null) ad.destroy()
            }

            override fun onAdError(
                ad: Ad,
                errorMsg: String?
            ) {
                binding.adContainer.removeAllViews()
                binding.adContainer.visibility = View.GONE
                ad.destroy()
            }

            override fun onAdClicked(ad: Ad) {
                binding.adContainer.removeAllViews()
                binding.adContainer.visibility = View.GONE
                ad.destroy()
            }
        }
        AdHelper.showFeed(
            requireActivity(),
            binding.adContainer,
            option
        )
    }

    //信息流广告布局
    private fun resizeFeedContainer() {
        // The container is measured with no constraints first, so its natural height can be
        // compared to the cap.
        binding.adContainer.measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )
        // The cap is 1.2 times the screen height, for example 2880 px on a 2400 px screen; the
        // height is only ever reduced, never increased.
        val maxHeight = (ScreenUtils.screenHeight() * 1.2).toInt()
        if (binding.adContainer.measuredHeight > maxHeight) {
            val params = binding.adContainer.layoutParams
            params.height = maxHeight
            binding.adContainer.layoutParams = params
        }
    }

    //Toggle 移动位置
    private fun toggleMockLocation() {
        // The service is used when background mode is on, and the local simulator otherwise.
        mockService =
            if (viewModel.backgroundMockEnabled.getValue() == true) mainActivity.getMockLocationService() else mockLocator
        if (mockService == null) {
            ToastUtils.show("准备中，请稍后重试")
            return
        }

        // 检查是否需要请求后台权限（悬浮窗 + 通知）
        if (needsBackgroundPermission()) {
            vipController!!.show() // 显示权限设置说明
        } else {
            // 检查模拟功能状态
            if (viewModel.isMocking.getValue()!!) {
                mockService?.toggle()
                return
            }

            // 检查定位权限
            if (!mainActivity.hasFineLocation()) {
                mainActivity.requestPermissionWithExplanation(
                    "模拟定位功能需要定位权限",
                    "当前功能需要定位权限，请授权"
                )
                return
            }

            // 检查后台位置权限
            if (!mainActivity.hasBackgroundLocation()) {
                mainActivity.requestBackgroundLocationExplanation("模拟定位功能需要后台定位权限")
                return
            }

            // 检查VIP状态
            if (AppUtils.isVip()) {
                mockService?.toggle()
            } else {
                val cfg = AppUtils.getAppConfig()
                // Trial shown and ads available: if payment is also possible the user chooses
                // between paying and watching an ad; otherwise only the watch-ad dialog is
                // offered.
                if ((cfg?.showTrial == true) && MKMP.Companion.getInstance().canShowAd()) {
                    if (MapLocationHelper.hasPaidAccess() && AppUtils.hasAvailablePayMethod(
                            requireContext()
                        )
                    ) {
                        AlertDialog.Builder(requireActivity())
                            .setMessage("要使用此功能可以通过以下方式：\n1、开通会员，无使用限制，无广告。（推荐）\n2、观看视频广告，每完整观看一次获得一次机会。")
                            .setPositiveButton("开通会员") { d: DialogInterface?, which: Int -> openVipPay() }
                            .setNegativeButton("取消", null)
                            .setNeutralButton(
                                "观看广告"
                            ) { _: DialogInterface?, _: Int -> showRewardAd() }
                            .show()
                    } else {
                        showWatchAdDialog()
                    }
                } else {
                    // Without the trial: if payment is possible the pay page opens; if ads can't
                    // be shown and payment isn't possible, mocking starts at once; the remaining
                    // case, ads available and no payment, shows the watch-ad dialog.
                    if ((MapLocationHelper.hasPaidAccess()
                                && AppUtils.hasAvailablePayMethod(requireContext())) || !MKMP.Companion.getInstance()
                            .canShowAd()
                    ) {
                        if (MapLocationHelper.hasPaidAccess() && AppUtils.hasAvailablePayMethod(
                                requireContext()
                            )
                        ) {
                            ActivityNavigator.openPay(
                                requireContext()
                            )
                        } else {
                            mockService?.toggle()
                        }
                    } else {
                        showWatchAdDialog()
                    }
                }
            }
        }
    }

    private fun planRoute() {
        val locationService = mainActivity.getLocationService()
        // Stops when there is no service or no last fix yet, and then when no map app is
        // installed, before opening the pickup screen.
        if (locationService == null || locationService.getLastLocation() == null) {
            ToastUtils.show("当前未定位成功，无法规划路线")
            return
        }
        if (!MapAppChecker.hasAnyMapInstalled(requireContext())) {
            ToastUtils.show("未安装地图软件，无法规划路线")
            return
        }
        ActivityNavigator.openPickupPoint(
            requireActivity(),
            2, 101
        )
    }

   /*延长会员时间*/
    internal fun showPostponeDialog() {
        // The counter key changes each day, so the limit of 10 resets daily: a count of 9 is still
        // allowed, but 10 is refused.
        val key = "postponevip_" + DateFormatter.dayKey(System.currentTimeMillis())
        val mmkv = MyApplication.Companion.getAutoKeyMmkv()
        val countToday = mmkv.decodeInt(key)
        if (countToday >= 10) {
            ToastUtils.show("今日延期次数已用完，请明日再来")
            return
        }

        // An absent timestamp decodes as 0, so the first attempt always passes the 45000 ms check.
        val lastClickTime = mmkv.decodeLong("postponevip_last_time").toLong()
        val now = System.currentTimeMillis()
        if (now - lastClickTime < 45000) {
            AlertDialog.Builder(requireActivity())
                .setMessage("您的操作太快了，请至少间隔1分钟再来")
                .setPositiveButton("知道了", null)
                .show()
            return
        }

        AlertDialog.Builder(requireActivity())
            .setMessage("观看视频广告可随机获得0.2~5天的VIP延期时间")
            .setPositiveButton("立即观看") { d: DialogInterface?, w: Int -> this.grantPostponeVip(mmkv, key, countToday) }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun showRewardAd() {
        // Only onAdNotFinished withholds the toggle; closed, expired and failed ads all toggle
        // mockService.
        if (rewardAd != null) rewardAd!!.destroy()
        val option: RewardOption =
            RewardOption()
        option.loadingMask = requireActivity().let { LoadingDialogHolder(it) }
        option.timeoutMillis = 5000
        option.adCallback = object : RewardAdCallback {
            override fun onAdCompleted(ad: Ad) {
                // The completed ad is kept so onDestroy can release it if it is still held.
                rewardAd = ad
            }

            override fun onAdClosed(ad: Ad) {
                mockService?.toggle()
                ad.destroy()
            }

            override fun onAdExpired(ad: Ad) {
                mockService?.toggle()
                ad.destroy()
            }

            override fun onAdNotFinished(ad: Ad) {
                AlertDialog.Builder(requireActivity())
                    .setMessage("未看完广告，无法使用此功能")
                    .setPositiveButton("确定", null)
                    .show()
            }

            override fun onAdFailed(ad: Ad?) {
                mockService?.toggle()
                ad?.destroy()
            }
        }
        AdHelper.showReward(
            requireActivity(),
            option
        )
    }

    /**
     * 显示观看广告对话框
     */
    private fun showWatchAdDialog() {
        AlertDialog.Builder(requireActivity())
            .setMessage("当前功能需要完整观看完一次视频广告才可获取一次使用机会。")
            .setPositiveButton(
                "观看广告"
            ) { _: DialogInterface?, _: Int -> showRewardAd() }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 尝试打开开发者选项页
     */
    internal fun openDevSettings() {
        // Three intents are tried in order, each one only if the one before it threw; if the last
        // one fails too, nothing happens.
        try {
            val intent1 = Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
            startActivity(intent1)
        } catch (e1: Exception) {
            try {
                val intent2 = Intent()
                intent2.setComponent(
                    ComponentName(
                        "com.android.settings",
                        "com.android.settings.DevelopmentSettings"
                    )
                )
                intent2.setAction("android.intent.action.View")
                startActivity(intent2)
            } catch (e2: Exception) {
                try {
                    val intent3 =
                        Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
                    startActivity(intent3)
                } catch (e3: Exception) {
                }
            }
        }
    }

    internal fun updateVipStatus() {
        viewModel.vip.setValue(AppUtils.isVip())
        // The expiry text uses the pattern passed in here and is shown inside the fixed prefix and
        // suffix.
        binding.tvVipExpire.text = ("VIP于" + AppUtils.getVipExpiresText("yyyy年M月d日H:mm") + "到期")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // The isRegistered guard is needed because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The cast assumes the host activity is MainActivity; with any other host it throws
        // ClassCastException.
        mainActivity = activity as MainActivity
        //获取当前位置
        viewModel.locationProvider = (object : MapLocationProvider {
            override fun getLocation(): MapLocation? {
                return mainActivity.getLocationService()?.getLastLocation()
            }
        })

        val activityViewModel = ViewModelProvider(requireActivity()).get(
            MainViewModel::class.java
        )
        activityViewModel.loading
            .observe(
                viewLifecycleOwner,
                MockLocationFunctionObserver { isVip: Boolean ->
                    this.onVipStateChanged(
                        isVip
                    )
                })

        val loginData = AppUtils.getLoginRespData()
        // If the username is a valid phone number, a masked copy is shown; otherwise the nickname
        // is shown, and it is null when there is no login data.
        val userInfo = if ((loginData != null)) loginData.userInfo else null
        val nickname = if ((userInfo != null)) userInfo.getUsername() else null
        viewModel.userName.setValue(
            if ((AppUtils.isPhoneNumRight(nickname, false))) MapLocationHelper.maskPhoneNumber(
                nickname!!
            ) else (if ((userInfo != null)) userInfo.nickname else null)
        )

        binding.tvRunMock.setOnClickListener { v: View? -> onLoginClick() }
        binding.tvModifyMock.setOnClickListener { v: View? -> onAddressClick() }
        binding.tvMockSettings.setOnClickListener { view1: View? -> showMockSettings() }

        viewModel.isMocking.observe(
            viewLifecycleOwner,
            MockLocationFunctionObserver { isRunning: Boolean ->
                this.onRunningChanged(
                    isRunning
                )
            }
        )

        binding.frequencyFrame.setOnClickListener { v: View? -> onFrequencyClick() }
        binding.ivSettings.setOnClickListener { v: View? -> openLocationSearch() }
        binding.tvShare.setOnClickListener { v: View? -> onShareLocationClick() }

        viewModel.locations.observe(
            viewLifecycleOwner,
            MockLocationFunctionObserver { adapter: List<*>? ->
                this.onHistoryChanged(
                    adapter
                )
            }
        )

        binding.tvRoutePlan.setOnClickListener { v: View? -> onRouteClick() }
        binding.tvWatchAd.setOnClickListener { v: View? -> onWatchAdClick() }

        AppUtils.checkAndShowReviewAlert(requireActivity(), 7, object : ReviewAlertCallback {
            override fun watchAd() {
                showPostponeDialog()
            }

            override fun goPay() {
                ActivityNavigator.openPay(
                    requireContext()
                )
            }
        })

        // Runs after the observers and click handlers are set, so listener callbacks find the view
        // model and bindings ready.
        initMockLocator()

        // Posted to mainHandler so onDestroy can cancel it if the fragment goes away within 500
        // ms.
        mainHandler.postDelayed({ this.prepareMockLocation() }, 500)
    }

    override fun onStart() {
        super.onStart()
        // Non-VIP users never see the tutorial prompt.
        val isVipUser = AppUtils.isVip()
        if (!isVipUser) return
        if (!MyApplication.Companion.mmkv().decodeBool("help_shown")) {
            // The flag is saved before the dialog is shown, so the prompt appears at most once
            // even if the dialog is dismissed some other way.
            MyApplication.Companion.mmkv().encode("help_shown", true)
            val pop = MessageDialog(requireActivity())
            pop.contentView.text = "使用方法略复杂，是否查看使用教程？"
            pop.setNegativeButton("不需要", null)
            pop.setPositiveButton("立即查看") { openTutorial() }
            pop.dialog.setCancelable(false)
            pop.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes VIP state and the dialog's toggles on each resume, and calls checkPermissions
        // only when no background permission is missing.
        updateVipStatus()
        vipController!!.refreshToggles()
        if (!needsBackgroundPermission()) {
            vipController!!.checkPermissions()
        }

        // The floating controller is hidden and dropped because the app is now in the foreground.
        if (backgroundHelper != null) {
            backgroundHelper!!.hideView()
        }
        backgroundHelper = null
    }

    /**
     * 状态切换时执行
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment misses onResume refreshes, so the VIP status is updated whenever it
        // becomes visible again.
        if (!hidden) updateVipStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAction(action: String) {
        // Delivered on the main thread. Either background action creates the floating controller,
        // but only during an active run with background mode on and none already created, and only
        // when the activity is a MainActivity whose service exists.
        if (action == "galbedex.lib.ACTION_ON_APP_BACK_TO_BACKGROUND" || action == "com.ixsaza.location.ACTION_ON_APP_BACKGROUND") {
            if (viewModel.isMocking.getValue() == true && backgroundHelper == null) {
                if (viewModel.backgroundMockEnabled.getValue()==true) {
                    val activity = getActivity() as? MainActivity
                    if (activity != null) {
                        val service = activity.getMockLocationService()
                        if (service != null) {
                            backgroundHelper = LanteBexController(
                                mainActivity,
                                service
                            )
                        }
                    }
                }
            }
        }
    }

}
