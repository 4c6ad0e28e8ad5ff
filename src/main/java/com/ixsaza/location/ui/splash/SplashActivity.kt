/*
 * Gates app start-up behind a splash screen: it waits for app info, the application's init result
 * and, when the policy was accepted earlier, a network-time check. It then shows an error dialog,
 * shows the policy dialog, or starts map setup. Map setup starts two executor tasks that both wait
 * for the app config: one shows or skips the splash ad, the other runs auto-login. Each task sets
 * its own flag and posts tryProceed to the UI thread. tryProceed acts only once both adCompleted
 * and consentDone are true, then offers a market or in-app update dialog or routes to login, main
 * or phone binding.
 */
package com.ixsaza.location.ui.splash

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import com.amap.api.maps.MapsInitializer
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R2
import com.ixsaza.location.databinding.SplashActivityBinding
import com.ixsaza.location.ui.login.BindPhoneActivity
import kotlin.jvm.internal.Ref.BooleanRef
import util.Logger
import util.NetworkUtils as NetworkHelper
import util.ScreenUtils
import app.quaterex.NoOpAdListener
import app.login.LoginHelper
import app.maps.ActivityNavigator
import app.maps.MapLocationHelper
import app.update.dialog.AppUpdateDialog
import app.update.dialog.MarketUpdateDialog
import galbedex.lib.ui.update.AppUpdateUtil
import app.settings.AdOption
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.InitResult
import galbedex.lib.helper.AdHelper
import galbedex.lib.helper.AppUpdateHelper
import galbedex.lib.iter.UpdateInfoProvider
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.ad.CustomSplashAdFragment
import galbedex.lib.ui.update.AppUpdateCallback
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.MarketUtil
import org.nordaren.quaterex.base.Ad
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import policy.PolicyDialog

class SplashActivity : BaseSimpleBindingActivity<SplashActivityBinding>() {
    /**
     * Created on first use; onCreate configures it only when the policy has not been shown, and
     * checkPolicyAndInit shows it in that same case.
     */
    private val presenter by lazy { PolicyDialog(this) }
    /**
     * Guards startInit so the background init runs once, even if both onCreate and the app-info
     * event trigger it.
     */
    private var initStarted = false

    // completion flags
    private var adCompleted = false
    /**
     * Set by onConsentResult once auto-login answers; tryProceed needs both this and adCompleted
     * to be true.
     */
    private var consentDone = false
    /**
     * True when auto-login reported the user is not logged in; launchNext then opens the login
     * screen.
     */
    private var needsDateCheck = false
    /**
     * Set by the first tryProceed that passes its checks, so later calls cannot navigate or show
     * an update dialog a second time.
     */
    private var navigated = false
    /**
     * Null until the network time arrives; it is only requested in onCreate when the policy was
     * already shown, and otherwise stays null.
     */
    private var timeValid: Boolean? = null
    /**
     * Ad reported by the splash ad listener, released in onDestroy.
     */
    private var splashAd: Ad? = null

    /**
     * Attached in onCreate; checkAndProceed gives it the finish callback when the splash ad fails.
     */
    private lateinit var customSplashFragment: CustomSplashAdFragment
    private var updateHelper: AppUpdateHelper? = null

    companion object {
        /**
         * Condition for waitWhile in checkAndProceed: the ad task holds while the config callback
         * has not fired.
         */
        private fun isNotSet(adFinished: BooleanRef): Boolean {
            return !adFinished.element
        }

        private fun proceedToNext(activity: SplashActivity) {
            activity.launchNext()
        }

        private fun isTimeUnchecked(activity: SplashActivity): Boolean {
            return activity.timeValid == null
        }

        /**
         * The config value is ignored; only its arrival matters, because both initMaps tasks wait
         * on this flag.
         */
        private fun markReady(configReady: BooleanRef, it: AppConfig?) {
            configReady.element = true
        }

        private fun isInitMissing(): Boolean {
            return MyApplication.instance.initResult == null
        }

        /**
         * Valid when the network time is within 180,000 ms (three minutes) of the device clock in
         * either direction; e.g. a clock 2 minutes fast gives true, 4 minutes slow gives false.
         */
        private fun onNetworkTime(activity: SplashActivity, networkTime: Long) {
            activity.timeValid = Math.abs(networkTime - System.currentTimeMillis()) < 3 * 60 * 1_000L
        }

        /**
         * Same condition as isNotSet, used by the consent task on the same flag from initMaps.
         */
        private fun isNotSetFlag(agreementAccepted: BooleanRef): Boolean {
            return !agreementAccepted.element
        }

        /**
         * Runs on the application executor, so the waits hold a worker thread rather than the UI;
         * the checks then move to the UI thread because they show dialogs.
         */
        private fun initInBackground(activity: SplashActivity, appInfo: AppInfo?) {
            // wait for the network time only when it was requested
            if (MyApplication.instance.policyShown) {
                // timeValid stays null unless it was requested, so it is waited for only in this
                // case.
                MapLocationHelper.waitWhile { isTimeUnchecked(activity) }
            }
            MapLocationHelper.waitWhile { isInitMissing() }
            activity.runOnUiThread { checkPolicyAndInit(activity, appInfo) }
        }

        /**
         * The first failing check shows a blocking error dialog and stops: clock first, then
         * connectivity and app info, then the init result; only after all pass come the policy
         * dialog or map setup.
         */
        private fun checkPolicyAndInit(activity: SplashActivity, appInfo: AppInfo?) {
            // check time first
            if (activity.timeValid == false) {
                activity.showInitError(
                    "系统时间异常，请同步系统时间，确保时间准确", Settings.ACTION_DATE_SETTINGS
                )
                return
            }
            // then check network
            if (!NetworkHelper.isNetworkConnected(activity) || appInfo == null) {
                activity.showInitError(
                    "网络异常，请检查网络设置", Settings.ACTION_SETTINGS
                )
                return
            }
            // then check init result
            val result = MyApplication.instance.initResult
            if (result != InitResult.SUCCESS) {
                activity.showInitError("初始化失败，请稍后重试", "")
                return
            }
            // then show policy
            if (MyApplication.instance.policyShown) {
                activity.initMaps()
            } else {
                activity.presenter.showPolicyContent(
                    appInfo.policyDialogContent ?: ""
                )
                activity.presenter.show()
            }
        }

        /**
         * Called from the auto-login callback, so proceedOnUi moves the completion check onto the
         * UI thread.
         */
        private fun onConsentResult(activity: SplashActivity, isLoggedIn: Boolean) {
            activity.consentDone = true
            activity.needsDateCheck = !isLoggedIn
            activity.proceedOnUi()
        }

        /**
         * Waits on the same config flag as the ad task, so auto-login starts only after the config
         * has arrived.
         */
        private fun startConsentFlow(agreementAccepted: BooleanRef, activity: SplashActivity) {
            MapLocationHelper.waitWhile { isNotSetFlag(agreementAccepted) }
            LoginHelper.autoLogin { isLoggedIn ->
                onConsentResult(activity, isLoggedIn)
            }
        }

        /**
         * Starts the settings screen named by the action when it is not blank, ignores any failure
         * to start it, and finishes in every case; the init-failure dialog passes a blank action
         * and so only closes.
         */
        private fun openIntentAndFinish(
            intent: String,
            activity: SplashActivity,
            dialog: DialogInterface,
            which: Int
        ) {
            try {
                if (intent.isNotBlank()) {
                    ActivityNavigator.startActivity(activity, Intent(intent))
                }
            } catch (_: Exception) {
            }
            activity.finish()
        }

        /**
         * Finish callback of the custom splash fragment, used when the splash ad fails.
         */
        private fun finishAdAndProceed(activity: SplashActivity) {
            activity.adCompleted = true
            activity.proceedOnUi()
        }

        /**
         * Runs on an executor thread; each path ends with adCompleted set and proceedOnUi called,
         * either immediately or after the ad or the custom splash finishes.
         */
        private fun checkAndProceed(activity: SplashActivity, adFinished: BooleanRef) {
            MapLocationHelper.waitWhile { isNotSet(adFinished) }
            if (MapLocationHelper.shouldShowAd()) {
                MapLocationHelper.tryShowAd()
                // When config disables the first-time splash, a user with no token skips the ad.
                if (AppUtils.appConfig?.adCtrl?.disableSplashFirstTime == true) {
                    val loggedIn = AppUtils.loginRespData?.tokenInfo?.token?.isNotEmpty() == true
                    if (!loggedIn) {
                        activity.adCompleted = true
                        activity.proceedOnUi()
                        return
                    }
                }
                // The ad view goes into the layout, so it is shown from the UI thread.
                activity.runOnUiThread {
                    AdHelper.showSplash(
                        activity, activity.binding.container, AdOption().apply {
                            // Index 1 of the screen size is used as the ad height.
                            height = ScreenUtils.getScreenSize(activity)[1]
                            timeoutMillis = 5000L
                            callback = { success ->
                                if (success) {
                                    // On success the app is marked initialized (onCreate cleared
                                    // this flag) and the showing time is stored under the key
                                    // SplashAdActivity also writes.
                                    MyApplication.instance.initialized = true
                                    MyApplication.mmkv().encode(
                                        "main_splash_ad_showing_millis", System.currentTimeMillis()
                                    )
                                    activity.adCompleted = true
                                    activity.proceedOnUi()
                                } else {
                                    // On failure, the flow proceeds only when the custom splash
                                    // fragment finishes, not at once.
                                    activity.customSplashFragment.setFinishCallback {
                                        finishAdAndProceed(
                                            activity
                                        )
                                    }
                                }
                            }
                            adCallback = object : NoOpAdListener() {
                                override fun onAdCompleted(ad: Ad) {
                                    activity.splashAd = ad
                                }
                            }
                        }
                    )
                }
            } else {
                activity.adCompleted = true
                activity.proceedOnUi()
            }
        }
    }

    override fun useFullScreenMode(): Boolean = true
    override fun getLayoutId(): Int = R2.Layout2.splash_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvAppName.text = AppUtils.appName
        binding.tvVersion.text = "v${AppUtils.versionName}"

        // Reset on each launch; set again only after a successful splash ad.
        MyApplication.instance.initialized = false

        // prepare custom splash
        customSplashFragment = CustomSplashAdFragment()
        // commitNow attaches the fragment synchronously, so it exists before checkAndProceed can
        // give it a callback.
        supportFragmentManager.beginTransaction().replace(
            R2.Id.customSplashContainer, customSplashFragment
        ).commitNow()
        // prepare policy presenter
        if (!MyApplication.instance.policyShown) {
            presenter.resultCallback = { ret -> onPolicyResult(this, ret) }
            presenter.setCancelable(false)
        } else {
            AppUtils.getNetworkTime { networkTime ->
                onNetworkTime(this, networkTime)
            }
        }

        // Registered so onEvent can start init once app info arrives, in case it is not ready
        // here.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // prepare update helper
        updateHelper = AppUpdateHelper(this, object : UpdateInfoProvider {
            override fun getUpdateInfo() = AppUtils.appInfo?.latestPgyerVerInfo ?: AppUtils.appInfo?.latestVerInfo
        })

        AppUtils.appInfo?.let { startInit(it) }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        splashAd?.destroy()
        super.onDestroy()
    }

    /**
     * Only the app-info-updated action is handled; startInit ignores it once init has started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        when (action) {
            "galbedex.lib.ACTION_ON_APP_INFO_UPDATED" -> {
                startInit(AppUtils.appInfo)
            }
        }
    }

    /**
     * Called from onCreate or onEvent, both on the main thread, and runs the background init at
     * most once.
     */
    private fun startInit(appInfo: AppInfo?) {
        if (initStarted) {
            return
        }
        initStarted = true
        MyApplication.instance.executor.execute {
            initInBackground(this@SplashActivity, appInfo)
        }
    }

    /**
     * Accepting stores the agreement before map setup; rejecting closes the splash.
     */
    private fun onPolicyResult(activity: SplashActivity, ret: Boolean) {
        if (ret) {
            MyApplication.instance.applyPolicyAgreement()
            activity.initMaps()
        } else {
            // user rejected policy
            activity.finish()
        }
    }

    /**
     * Both executor tasks start before the config arrives and each waits on configReady, so the ad
     * and auto-login then run side by side and may finish in either order.
     */
    private fun initMaps() {
        val configReady = BooleanRef()
        MapLocationHelper.getAppConfig { config ->
            markReady(configReady, config)
        }
        MapLocationHelper.fetchTencentKey(this)
        // check ads after config is ready
        MyApplication.instance.executor.execute { checkAndProceed(this@SplashActivity, configReady) }
        // start consent flow
        MyApplication.instance.executor.execute {
            startConsentFlow(configReady, this@SplashActivity)
        }
        AppUtils.appInfo?.also { appInfo ->
            Logger.d("SplashActivity", "支持的地图：${appInfo.supportMaps}")
            // The map key comes from app info; when there is no app info it is not set here.
            MapsInitializer.setApiKey(appInfo.amapApiKey)
        }
    }

    /**
     * Completion callbacks can arrive on background threads, so the flag check and the navigation
     * run on the UI thread.
     */
    private fun proceedOnUi() {
        runOnUiThread { tryProceed(this) }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is its button, which opens the given
     * settings action and finishes.
     */
    private fun showInitError(reason: String, intent: String) {
        AlertDialog.Builder(this).setTitle("初始化失败").setMessage(reason)
            .setPositiveButton("确定") { dialog, which ->
                openIntentAndFinish(intent, this, dialog, which)
            }.setCancelable(false).show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true // disable home and back keys
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Routes by the auto-login outcome: not logged in goes to login; logged in goes to main when
     * the stored username passes the phone check, otherwise to phone binding. The splash finishes
     * in every case.
     */
    private fun launchNext() {
        if (needsDateCheck) {
            ActivityNavigator.openLogin(this)
        } else {
            if (AppUtils.isPhoneNumRight(AppUtils.username, false)) {
                ActivityNavigator.openMain(this)
            } else {
                ActivityNavigator.startActivity(this, BindPhoneActivity::class.java)
            }
        }
        finish()
    }

    /**
     * Called once per completed task; the first call returns early until both flags are set.
     */
    private fun tryProceed(activity: SplashActivity) {
        if (!activity.adCompleted || !activity.consentDone || activity.navigated) return
        activity.navigated = true
        val callback = object : AppUpdateCallback {
            override fun callExitApp() {
                activity.finish()
            }

            override fun callNavigate() {
                proceedToNext(activity)
            }
        }
        // The market dialog needs a brand channel match, a newer market version and the prompt
        // flag; otherwise the in-app update path is used.
        if (MarketUtil.isBrandChannelMatched(activity) && AppUtils.hasNewVersionOnMarket() && AppUtils.appInfo?.verOnMarket?.prompt == true) {
            val verOnMarket = AppUtils.appInfo!!.verOnMarket!!
            val updateInfo = activity.updateHelper?.provider?.updateInfo
            val changelog = updateInfo?.newFeature ?: ""
            // The feature text is shown only when the update info describes the same version as
            // the market and is neither blank nor the fixed text compared here.
            if (updateInfo != null && updateInfo.versionCode == verOnMarket.version && changelog.isNotBlank() && changelog != "修复已知问题") {
                MarketUpdateDialog(activity, verOnMarket, callback, changelog).show()
            } else {
                MarketUpdateDialog(activity, verOnMarket, callback).show()
            }
        } else {
            val updateInfo = activity.updateHelper?.provider?.updateInfo
            // The dialog's callback either finishes or calls launchNext; when no prompt is allowed
            // or no newer version exists, navigation happens directly.
            if (updateInfo != null && activity.updateHelper?.hasNew() == true) {
                // a newer version exists; the policy decides whether to prompt
                if (AppUpdateUtil.canPrompt(updateInfo.versionCode!!)) {
                    AppUpdateDialog(
                        activity, activity.updateHelper!!, callback
                    ).showDialog()
                    return
                }
                activity.launchNext()
            } else activity.launchNext()
        }
    }
}
