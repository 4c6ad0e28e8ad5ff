/*
 * Runs the app's main screen. It binds one map-provider location service and the mock location
 * service, and keeps three tagged fragments in one container, showing the one that matches the
 * view model's tab index. The lifecycle drives the rest: onCreate wires up services, EventBus,
 * observers and the permission callback; onStart checks the login token; onResume shows queued ads
 * for non-VIP users and restarts locating. Ad scheduling works through four flags: showFullVideoAd
 * sets them and showAdOnResume consumes them. backAllowed blocks the back key while an ad or its
 * loading dialog may be on screen.
 */
package com.ixsaza.location.ui.main

import app.quaterex.NoOpAdListener
import app.settings.FullVideoAdRequest
import app.settings.InterstitialAdRequest
import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction
import com.google.gson.JsonParser
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R
import com.ixsaza.location.databinding.MainActivityBinding
import com.ixsaza.location.entity.PickLocation
import com.ixsaza.location.service.AMapLocationService
import com.ixsaza.location.service.AbstractLocationService
import com.ixsaza.location.service.TencentMapService
import com.ixsaza.location.ui.free.PickupLatlngFragment
import com.ixsaza.location.ui.mockloc.MockLocationFragment
import com.ixsaza.location.ui.mockloc.MockLocationService
import com.ixsaza.location.ui.mockmap.MockMapFragment
import com.tencent.mmkv.MMKV
import app.dialog.MessageDialog
import app.dialog.ConfirmDialog
import app.dialog.LoadingDialog
import app.dialog.LoadingDialogHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.maps.ActivityNavigator
import app.maps.MapLocationHelper
import galbedex.lib.MKMP
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.Msg
import galbedex.lib.entity.MyNotification
import galbedex.lib.helper.AdHelper
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.ui.BaseSimpleBindingFragment
import galbedex.lib.utils.AppUtils
import org.nordaren.quaterex.base.Ad
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.permission.PermissionHelper
import util.DeviceChecker
import util.Logger
import util.NetworkUtils
import util.ScreenUtils
import util.ToastUtils

/**
 * The activity is the ServiceConnection for both bound services, so onServiceConnected and
 * onServiceDisconnected have to tell the two apart themselves.
 */
class MainActivity : BaseBindingActivity<MainViewModel, MainActivityBinding>(), ServiceConnection {

    /**
     * Set true when showAdOnResume opens the splash screen and false after a full-video attempt;
     * while it is true, showFullVideoAd will not queue another splash.
     */
    private var splashShowing = false
    /**
     * Set false between an ad request and its shown, closed or failed callback, or a fixed
     * timeout; onBackPressed ignores the key while it is false.
     */
    private var backAllowed = true

    /**
     * Lazy, so the loading dialog is only built on first use, after the activity exists.
     */
    private val splashHelper by lazy { createSplashHelper(this) }
    val dialogHelper by lazy { createDialogHelper(this) }

    /**
     * Indices match tabIndex values: 0 mock location, 1 mock map, 2 pickup. It stays null until
     * setupFragments runs.
     */
    private var mockFragments: Array<BaseSimpleBindingFragment<*>?>? = null
    private var locationService: AbstractLocationService? = null
    private var mockLocationService: MockLocationService? = null

    private var fullVideoAd: Ad? = null
    private var interstitialAd: Ad? = null

    /**
     * Queues a splash screen for the next onResume; set by showFullVideoAd when no splash was
     * shown in the last 10 minutes.
     */
    private var splashPending = false
    /**
     * Like splashPending, but the splash is opened with the interstitial flag passed as true.
     */
    private var interstitialPending = false
    /**
     * True from the start of a full-video load until the ad completes or fails; it stops
     * showFullVideoAd from starting a second load.
     */
    private var fullVideoLoading = false
    /**
     * Tells showAdOnResume to show the loaded full-video ad once; it is cleared when that happens
     * or when loading fails.
     */
    private var adPendingOnResume = false

    /**
     * Created in onCreate, so the permission checks below must not run before it.
     */
    private lateinit var permissionRequester: PermissionHelper

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java
    override fun getLayoutId(): Int = R.layout.main_activity

    /**
     * Fragments with the same tags are removed first, so a recreated activity does not stack
     * restored copies under new ones. All three stay added; showFragment only toggles their
     * visibility.
     */
    fun setupFragments() {
        supportFragmentManager.beginTransaction().apply {
            val removeTags = arrayOf(
                "MockLocation",
                "MockMap",
                "PickupLatlng",
            )
            removeTags.forEach { tag ->
                removeFragment(this, tag)
            }

            val mockLocationFragment = MockLocationFragment()
            val mockMapFragment = MockMapFragment()
            val pickupLatlngFragment = PickupLatlngFragment()

            add(R.id.container, mockLocationFragment, "MockLocation")
            add(R.id.container, mockMapFragment, "MockMap")
            add(R.id.container, pickupLatlngFragment, "PickupLatlng")

            commit()

            mockFragments = arrayOf(
                mockLocationFragment,
                mockMapFragment,
                pickupLatlngFragment,
            )
        }
    }

    /**
     * The removal is only queued on the given transaction; a tag with no fragment is a no-op.
     */
    fun removeFragment(transaction: FragmentTransaction, tag: String) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction.remove(fragment)
        }
    }

    /**
     * At most one map service is bound, and the first supported provider wins. If neither is
     * supported, locationService stays null and every locationService?. call below is skipped. The
     * mock service is always bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        if (MapLocationHelper.isGaodeMapSupported()) {
            bindService(Intent(this, AMapLocationService::class.java), this, Context.BIND_AUTO_CREATE)
        } else if (MapLocationHelper.isTencentMapSupported()) {
            bindService(Intent(this, TencentMapService::class.java), this, Context.BIND_AUTO_CREATE)
        }
        bindService(Intent(this, MockLocationService::class.java), this, Context.BIND_AUTO_CREATE)

        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // setupFragments must run before the tabIndex observer is added, because showFragment
        // works on mockFragments.
        setupFragments()
        viewModel.tabIndex.observe(this, MainActivityFunctionObserver { index: Int -> showFragment(index) })

        permissionRequester = PermissionHelper(this)
        // An empty denied list means every requested permission was granted, so locating starts.
        // Otherwise a dialog points the user to the system settings.
        permissionRequester.setCallback { deniedList ->
            if (deniedList.isEmpty()) {
                locationService?.startLocating()
            } else {
                AlertDialog.Builder(this)
                    .setMessage("权限被拒绝，可能造成功能不可用。如需授权，可在系统设置-应用管理-${AppUtils.getAppName()}-权限，授权相应权限。")
                    .setPositiveButton("知道了", null)
                    .show()
            }
        }

        setupVipState()

        viewModel.notifications.observe(this, MainActivityFunctionObserver { list: List<MyNotification>? ->
            showNotifications(list)
        })

        // The friend-request observer is only attached when paid access holds at creation time;
        // gaining access later does not add it.
        if (MapLocationHelper.hasPaidAccess()) {
            viewModel.messageEvent.observe(this, EventObserver {
                onFriendRequest(it)
            })
        }

        // onPreloadComplete runs on the app's background executor and hops to the UI thread itself
        // for the interstitial.
        MyApplication.instance.executor.execute {
            onPreloadComplete()
        }

        if (MapLocationHelper.isVersionEligible) {
            // Posted through uiHandler, whose callbacks onDestroy removes, so the dialog cannot
            // fire after destruction.
            uiHandler.postDelayed({ showAppUpgradeDialog() }, 5000L)
        }
        // 鸿蒙系统过滤判断
        if ((DeviceChecker.isHarmonyOSWithVersion5() || !DeviceChecker.isXiaomi()
                    && !DeviceChecker.isOppo()
                    && !DeviceChecker.isVivo()
                    && !DeviceChecker.isHonor()
                    && !DeviceChecker.isSamsung()
                    && !DeviceChecker.isMeizu()
                    && !DeviceChecker.isOnePlus()
                    && !NetworkUtils.isAppInstalled(this, "com.oneplus.market")
                    && !NetworkUtils.isAppInstalled(this, "com.heytap.market"))
            && MMKV.defaultMMKV().decodeLong("show_harmonyos_notsupport_prompt_time", 0L) == 0L
        ) {
            // && binds tighter than ||, so the condition reads A || (none of the manufacturer
            // checks match and neither market package is installed). In both cases the stored
            // prompt time must still be 0. The button stores the current time, so the prompt
            // appears once, and since the dialog is not cancelable that button is the only way to
            // close it.
            AlertDialog.Builder(this)
                .setTitle("重要提醒")
                .setMessage("不支持鸿蒙(HarmonyOS)5.0.0及以上系统！\n不支持鸿蒙(HarmonyOS)5.0.0及以上系统！\n不支持鸿蒙(HarmonyOS)5.0.0及以上系统！")
                .setPositiveButton("知道了") { _, _ ->
                    MMKV.defaultMMKV().encode("show_harmonyos_notsupport_prompt_time", System.currentTimeMillis())
                }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * EventBus delivers String events here on the main thread; unrecognised actions fall through
     * to the empty else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        when (action) {
            "galbedex.lib.ACTION_ON_FORCED_TO_GO_OFFLINE", "galbedex.lib.ACTION_ON_RELOGIN_REQUIRED" -> {
                // Delayed by 300 ms through the bottom layout's queue; finishIfAlive checks the
                // state again because the activity may finish in the meantime.
                binding.layoutBottom.postDelayed({ finishIfAlive() }, 300L)
            }
            "galbedex.lib.ACTION_ON_SHOW_SPLASH_AD" -> {
                ActivityNavigator.openSplashAd(this)
            }

            "com.ixsaza.location.ACTION_ON_PAY_PAGE_OPENED" -> {
                showFullVideoAd()
            }

            "com.ixsaza.location.ACTION_ON_FINISH_MAIN_ACTIVITY" -> {
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * The guard keeps a second login screen from opening when both the offline event and the token
     * check fire.
     */
    private fun finishIfAlive() {
        if (!isFinishing && !isDestroyed) {
            ActivityNavigator.openLogin(this, true)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!AppUtils.isVip()) {
            // Consumes any ad queued by showFullVideoAd while the activity was away.
            showAdOnResume()
        }
        // Locating only restarts when fine location is already granted; otherwise it waits for the
        // permission callback.
        if (hasFineLocation()) {
            locationService?.startLocating()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.fetchCouple()
        // A false result means the token is no longer valid, and the user is sent to login after
        // 400 ms.
        MKMP.getInstance().api().checkTokenExpires(true, object : ResultCallback {
            override fun onResult(b: Boolean) {
                if (!b) {
                    binding.layoutBottom.postDelayed({ finishIfAlive() }, 400L)
                }
            }
        })
    }

    /**
     * Shows the fragment at index and hides all others; an index outside 0..2 hides all of them.
     * commitAllowingStateLoss avoids the exception commit throws once state has been saved, since
     * a LiveData change can arrive late.
     */
    fun showFragment(index: Int) {
        supportFragmentManager.beginTransaction().apply {
            mockFragments?.forEachIndexed { i, fragment ->
                if (fragment != null) {
                    if (i == index) {
                        show(fragment)
                    } else {
                        hide(fragment)
                    }
                }
            }
            commitAllowingStateLoss()
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        Logger.d("MainActivity", "onServiceConnected = $name")
        // Only the map service hands out an AbstractLocationService.LocalBinder; any other binder
        // goes through a safe cast and yields null if it is not the mock service's binder.
        if (service is AbstractLocationService.LocalBinder) {
            locationService = service.service
            locationService?.start()

            // A freshly connected service starts with no mock location set.
            locationService?.mockLocation = null

            // 延迟1秒后上传当前位置
            Handler(Looper.getMainLooper()).postDelayed({
                if (locationService?.lastLocation != null) {
                    locationService!!.uploadRealtimeLocation(locationService!!.lastLocation!!, true)
                }
            }, 1000)
        } else {
            mockLocationService = (service as? MockLocationService.LocalBinder)?.service
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.d("MainActivity", "onServiceDisconnected = $name")
        // Matched by class name: any component other than the mock service counts as the location
        // service.
        if (name?.className == MockLocationService::class.java.name) {
            mockLocationService = null
        } else {
            locationService = null
        }
    }

    fun setLocationService(service: AbstractLocationService?) {
        this.locationService = service
    }

    fun getLocationService(): AbstractLocationService? {
        return locationService
    }

    fun getMockLocationService(): MockLocationService? {
        return mockLocationService
    }

    fun hasBackgroundLocation(): Boolean {
        // Below Android 10 background location is not a separate permission, so it counts as
        // granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionRequester.hasPermissions(
                arrayListOf(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            )
        } else true
    }

    fun requestBackgroundLocationExplanation(explanation: String) {
        // Does nothing below Android 10. The explanation text is set on the helper's permission
        // dialog before the request can show it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        permissionRequester.permissionDialog.withText(explanation)
        AlertDialog.Builder(this)
                .setTitle("申请后台定位权限")
                .setMessage("模拟定位功能需要申请后台定位权限，请授权")
                .setPositiveButton("前往授权") { _, _ ->
                    permissionRequester.request(arrayListOf(
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION))
                }
                .setNegativeButton("取消", null)
                .show()
    }

    fun hasFineLocation(): Boolean {
        return permissionRequester.hasPermissions(
            arrayListOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    /**
     * onDeny runs only on Cancel. On Apply the location service is released before the request,
     * and the permission callback starts locating again once everything is granted.
     */
    fun requestPermissionWithExplanation(explanation: String, msg: String, onDeny: () -> Unit = {}) {
        permissionRequester.permissionDialog.withText(explanation)
        MessageDialog(this).apply {
            contentView.text = msg
            setPositiveButton("申请权限") {
                val list = arrayListOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                locationService?.release()
                permissionRequester.request(list)
            }
            setNegativeButton("取消") { onDeny() }
            show()
        }
    }

    /**
     * 恢复返回键并关闭加载框
     */
    private fun finishFullVideoPrep() {
        // Posted 3 s after showAdOnResume starts a full-video ad, whether or not the ad appeared.
        backAllowed = true
        splashHelper.dismiss()
    }

    fun showFullVideoAd() {
        // Does nothing if a ready ad already exists. Otherwise: if more than 600 000 ms have
        // passed since the splash timestamp (a missing key reads as 0, which counts as long ago)
        // and no splash is showing, a splash is queued. Example: splash 5 minutes ago and
        // interstitial 20 minutes ago means no splash, so a full-video load starts. If the
        // interstitial was also recent, or a load is running, an interstitial-style splash is
        // queued instead.
        if (fullVideoAd == null || !fullVideoAd!!.isReady()) {
            val lastShowing = MyApplication.mmkv().decodeLong("main_splash_ad_showing_millis")
            if (System.currentTimeMillis() - lastShowing > 600 * 1000L && !splashShowing) {
                splashPending = true
                interstitialPending = false
                adPendingOnResume = false
            } else {
                val lastInst = MyApplication.mmkv().decodeLong("main_inst_ad_showing_millis")
                if (System.currentTimeMillis() - lastInst > 600 * 1000L && !fullVideoLoading) {
                    interstitialPending = false
                    splashPending = false
                    fullVideoLoading = true
                    adPendingOnResume = true
                    // Any earlier ad object is destroyed before the new request replaces it.
                    fullVideoAd?.destroy()
                    fullVideoAd = null
                    AdHelper.showFullVideo(this, FullVideoAdRequest().also {
                        it.loadingMask = LoadingDialogHolder(this)
                        it.adCallback = object : NoOpAdListener() {
                            // Closing restores back and drops the ad, but fullVideoLoading is only
                            // reset by onAdCompleted or onAdFailed.
                            override fun onAdClosed(ad: Ad) {
                                ad.destroy()
                                splashHelper.dismiss()
                                backAllowed = true
                                fullVideoAd = null
                            }

                            override fun onAdShown(ad: Ad) {
                                backAllowed = true
                                splashHelper.dismiss()
                                // This timestamp feeds the 10-minute interstitial gate above.
                                MyApplication.mmkv().encode("main_inst_ad_showing_millis", System.currentTimeMillis())
                            }

                            // Failure clears every full-video flag, so the next call can start a
                            // new load.
                            override fun onAdFailed(ad: Ad?) {
                                ad?.destroy()
                                backAllowed = true
                                fullVideoAd = null
                                adPendingOnResume = false
                                fullVideoLoading = false
                            }

                            override fun onAdError(ad: Ad, errorMessage: String?) {
                                splashHelper.dismiss()
                            }

                            override fun onAdCompleted(ad: Ad) {
                                fullVideoLoading = false
                            }

                            // The loaded ad is stored here; showAdOnResume shows it later.
                            override fun onAdLoaded(ad: Ad) {
                                fullVideoAd = ad
                            }
                        }
                    })
                } else {
                    interstitialPending = true
                }
            }
        }
    }

    private fun createSplashHelper(activity: MainActivity): LoadingDialog {
        return LoadingDialog(activity)
    }

    private fun createDialogHelper(activity: MainActivity): ConfirmDialog {
        return ConfirmDialog(activity)
    }

    /** 主线程 Handler */
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * MapLocationHelper.tryShowAd runs on the calling background thread; only showInterstitialAd
     * is moved to the UI thread.
     */
    private fun onPreloadComplete() {
        MapLocationHelper.tryShowAd()
        runOnUiThread { showInterstitialAd() }
    }

    /**
     * A queued splash takes priority and returns at once, so a loaded full-video ad waits for a
     * later resume. Example: interstitialPending true opens the splash with that flag, blocks back
     * for 1 s and clears both queue flags.
     */
    fun showAdOnResume() {
        val needOpenSplash = splashPending || interstitialPending
        if (needOpenSplash) {
            ActivityNavigator.openSplashAd(this, interstitialPending)
            backAllowed = false
            binding.layoutBottom.postDelayed({ backAllowed = true }, 1000L)
            splashPending = false
            interstitialPending = false
            splashShowing = true
            return
        }
        if (!adPendingOnResume) return
        // Nothing has loaded yet; adPendingOnResume stays set for a later resume.
        if (fullVideoAd == null) return
        adPendingOnResume = false
        backAllowed = false
        val nowAd = fullVideoAd
        splashHelper.show()
        if (nowAd!!.isReady()) {
            nowAd.show()
        } else {
            MyApplication.instance.executor.execute {
                // 等待广告就绪，最多3秒
                val now = System.currentTimeMillis()
                while (System.currentTimeMillis() - now < 3000L && !nowAd.isReady()) {
                    Thread.sleep(50)
                }
                runOnUiThread { if (nowAd.isReady()) nowAd.show() }
            }
        }
        binding.layoutBottom.postDelayed({ finishFullVideoPrep() }, 3000L)
        splashShowing = false
    }

    /**
     * Bottom navigation is hidden for users without paid access on the "baidu" channel. The early
     * return skips tab changes when enabled already matches; an unset enabled (null) never
     * matches, so the first call always continues.
     */
    private fun setupVipState() {
        val channel = AppUtils.getChannel()
        val paidAccess = MapLocationHelper.hasPaidAccess()
        if (!paidAccess && channel == "baidu") {
            binding.layoutBottom.visibility = View.GONE
        }
        if (viewModel.enabled.value == paidAccess) {
            viewModel.loading.value = false
            return
        }
        viewModel.enabled.value = paidAccess
        // Paid users are moved to tab 0; others are moved off tab 0 onto tab 1.
        if (paidAccess) {
            if (viewModel.tabIndex.value != 0) {
                viewModel.tabIndex.value = 0
            }
        } else {
            if (viewModel.tabIndex.value == 0) {
                viewModel.tabIndex.value = 1
            }
        }
        // After 200 ms the map fragment is refreshed and loading is cleared, giving the tab switch
        // time to apply.
        binding.layoutBottom.postDelayed({
            mockFragments?.forEach { fragment ->
                if (fragment is MockMapFragment) {
                    fragment.refreshMap()
                }
            }
            viewModel.loading.value = false
        }, 200L)
    }

    private fun showAppUpgradeDialog() {
        val appInfo = AppUtils.getAppInfo()
        // Shown only when app info exists and carries a non-blank official URL, which the button
        // opens in an external viewer.
        if (appInfo != null) {
            val officialUrl = appInfo.officialUrl
            if (!officialUrl.isNullOrBlank()) {
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("当前版本为标准版，存在功能缺失，如需完整版请前往官网下载安装")
                    .setPositiveButton("立即前往") { _, _ ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(officialUrl)))
                    }
                    .setNegativeButton("取消", null)
                    .setCancelable(false)
                    .show()
            }
        }
    }

    private fun showNotifications(list: List<MyNotification>?) {
        if (!list.isNullOrEmpty()) {
            // One non-cancelable dialog is built per notification, and all of them are shown at
            // once. The read button queues the id in viewModel.pendingIds.
            for (notification in list) {
                val builder = AlertDialog.Builder(this)
                    .setTitle(notification.title)
                    .setMessage(notification.content)
                    .setCancelable(false)
                    .setPositiveButton("已读") { _, _ ->
                        viewModel.pendingIds.add(notification.id!!)
                    }
                    .setNegativeButton("关闭", null)
                if (!notification.extras.isNullOrBlank()) {
                    // JSONObject throws on malformed extras. The detail button is added only for a
                    // non-blank detailUrl, labelled with detailBtnText or a default, and it opens
                    // outside the app only when openDetailUrlOutside is true.
                    val obj = JSONObject(notification.extras!!)
                    val detailUrl = obj.optString("detailUrl")
                    if (detailUrl.isNotBlank()) {
                        var btnText = obj.optString("detailBtnText")
                        if (btnText.isBlank()) btnText = "查看详情"
                        builder.setNeutralButton(btnText) { _, _ ->
                            if (obj.optBoolean("openDetailUrlOutside")) {
                                val intent = Intent(
                                    Intent.ACTION_VIEW, Uri.parse(detailUrl)
                                )
                                startActivity(intent)
                            } else {
                                ActivityNavigator.openWebView(this, detailUrl, "")
                            }
                        }
                    }
                }
                builder.show()
            }
        }
    }

    private fun onFriendRequest(event: Msg) {
        // Expects requesterId and requesterUsername in the message extras. The shared confirm
        // dialog gets a new callback each time, so only the latest request is answered, along with
        // its message id.
        val extra = JsonParser.parseString(event.extras).asJsonObject
        val requestId = extra["requesterId"].asString
        val userName = extra["requesterUsername"].asString
        dialogHelper.setText("${userName}申请绑定你为好友！")
        dialogHelper.setCallback { ok -> viewModel.replyBindRequest(requestId, ok, event.id) }
        dialogHelper.show()
    }

    fun showInterstitialAd() {
        // The back key is blocked for at most 3 s; any of the callbacks below restores it earlier.
        if (MyApplication.instance.adsDisabled) {
            return
        }
        backAllowed = false
        // The previous interstitial is destroyed before a new one is requested.
        interstitialAd?.destroy()
        binding.layoutBottom.postDelayed({ backAllowed = true }, 3000L)
        AdHelper.showInterstitial(this, InterstitialAdRequest().also {
            it.adCallback = object : NoOpAdListener() {
                override fun onAdClosed(ad: Ad) {
                    backAllowed = true
                }

                override fun onAdShown(ad: Ad) {
                    backAllowed = true
                }

                override fun onAdFailed(ad: Ad?) {
                    backAllowed = true
                }

                override fun onAdLoaded(ad: Ad) {
                    interstitialAd = ad
                }
            }
        })
    }

    override fun onDestroy() {
        // Pending uiHandler callbacks are removed so nothing posted through it runs after
        // destruction. The location service is then marked not started and released.
        EventBus.getDefault().unregister(this)
        uiHandler.removeCallbacksAndMessages(null)

        interstitialAd?.destroy()
        fullVideoAd?.destroy()
        locationService?.started = false
        locationService?.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // If any fragment is null or refuses to be destroyed, the app is sent to the home screen
        // instead of finishing. Only when all fragments agree does backAllowed decide.
        if (mockFragments != null) { //如果fragment做了处理则无法退出当前Activity
            for (fragment in mockFragments!!) {
                if (fragment == null || !fragment.canDestroy()) {
                    ScreenUtils.backToHome(this)
                    return
                }
            }
        }

        if (backAllowed) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 101 with RESULT_OK must carry a PickLocation extra. Without a current fix the
        // route cannot start, so a toast is shown instead.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            val result = data!!.getParcelableExtra<PickLocation>("pick_location")!!
            val nowLocation = locationService?.lastLocation
            if (nowLocation == null) {
                ToastUtils.show("当前未定位成功，无法规划路线")
                return
            }
            // The second argument is true when MapLocationHelper's location service, not this
            // activity's field, has no mock location set.
            MapLocationHelper.openRouteInMapApp(this,
                MapLocationHelper.getLocationService()?.mockLocation == null,
                null, nowLocation.latitude, nowLocation.longitude, null,
                result.lat, result.lng)
        }
    }
}
