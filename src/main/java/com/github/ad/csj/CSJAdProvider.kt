/*
 * Plugs the TTAdSdk into the shared ad routing layer as one PlatformAdProvider, found through its
 * route path. initialize stores the account, weight, logger and controller, builds a TTAdConfig
 * and posts SDK startup to the main thread. InitCallback then sets initState to 1 on success or 0
 * on failure. Every create method goes through isAdBlocked, so no ad object is built before that
 * success arrives, or while the controller reports an address outside mainland China.
 * ControllerAdapter forwards the SDK's privacy questions to the AdController.
 */
package com.github.ad.csj

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.github.fendarel.ad.AdAccount
import com.github.fendarel.ad.AdController
import com.github.fendarel.ad.AdLogger
import com.github.fendarel.ad.AdUtil
import com.github.fendarel.ad.BannerAd
import com.github.fendarel.ad.ILoadingDialog
import com.github.fendarel.ad.InstlAd
import com.github.fendarel.ad.NativeAd
import com.github.fendarel.ad.PlatformAdProvider
import com.github.fendarel.ad.RewardVideoAd
import com.github.fendarel.ad.SplashAd

@Route(path = "/csjad/provider")
class CSJAdProvider : PlatformAdProvider {

    /**
     * Assigned only in initialize, so calling account() before then throws because the lateinit
     * property is still unset.
     */
    private lateinit var account: AdAccount

    /**
     * Holds -1 until the SDK callback runs, 0 after a failed start and 1 after success; only 1
     * lets ads be created.
     */
    private var initState = -1

    /**
     * Returned by weightValue; the default 1 holds until initialize overwrites it.
     */
    private var weight = 1

    override fun getInitState() = initState

    /**
     * Nullable so isAdBlocked can run before initialize; while it is null, no geographic check
     * takes place.
     */
    private var controller: AdController? = null

    private lateinit var logger: AdLogger

    /**
     * Left empty because all setup needs the application, controller and account, which only
     * initialize receives.
     */
    override fun init(context: Context?) {

    }

    override fun initialize(
        application: Application,
        controller: AdController,
        account: AdAccount,
        weight: Int,
        channel: String,
        logger: AdLogger
    ) {
        this.account = account
        this.weight = weight
        this.logger = logger
        this.controller = controller
        // Mediation is off and debug output follows the logger's switch; the multi-process flag is
        // taken from the controller.
        val config = TTAdConfig.Builder()
            .appId(account.unionAppId)
            .useTextureView(false)
            .appName(account.unionAppName)
            .titleBarTheme(1)
            .allowShowNotify(true)
            .supportMultiProcess(controller.supportMultiProcess())
            .directDownloadNetworkType()
            .useMediation(false)
            .debug(logger.enabled)
        // The adapter asks the controller each time the SDK queries it, so the SDK gets the
        // controller's answer at that moment.
        config.customController(ControllerAdapter(controller))
        // 在主线程初始化穿山甲SDK
        Handler(Looper.getMainLooper()).post { initSdk(application, config, this, logger, account) }
    }

    /**
     * Every type is reported as supported; whether an ad is actually built is decided per call by
     * isAdBlocked.
     */
    override fun isAdSupported(type: String): Boolean {
        return true
    }

    /**
     * All five factories follow one pattern: return null while blocked, otherwise return a new
     * platform ad bound to the stored account and logger.
     */
    override fun createBannerAd(activity: Activity, container: ViewGroup): BannerAd? {
        return if (isAdBlocked()) null else CSJBannerAd(account, activity, container, logger)
    }

    override fun createInstlAd(activity: Activity): InstlAd? {
        return if (isAdBlocked()) null else CSJInstlAd(account, activity, logger)
    }

    override fun createNativeAd(activity: Activity, width: Int): NativeAd? {
        return if (isAdBlocked()) null else CSJNativeAd(account, activity, width, logger)
    }

    override fun createRewardVideoAd(activity: Activity, loadDialog: ILoadingDialog): RewardVideoAd? {
        return if (isAdBlocked()) null else CSJRewardVideoAd(account, activity, loadDialog, logger)
    }

    override fun createSplashAd(activity: Activity, container: ViewGroup, height: Int): SplashAd? {
        return if (isAdBlocked()) null else CSJSplashAd(account, activity, container, height, logger)
    }

    override fun account(): AdAccount {
        return account
    }

    /**
     * Blocked when startup has not succeeded, or when the controller gives a non-empty address
     * that AdUtil does not place in mainland China. A null controller, a null address or an empty
     * string all count as not blocked. For example, initState 1 with geoAddress() returning ""
     * yields false.
     */
    private fun isAdBlocked(): Boolean {
        if (initState != 1) {
            return true
        }
        val address = controller?.geoAddress()
        return address?.isNotEmpty() == true && !AdUtil.isChinaMainland(address)
    }

    override fun weightValue(): Int {
        return weight
    }

    /**
     * Answers the TTCustomController privacy hooks by delegating each one to the AdController; the
     * wifi-state hook reuses the MAC-address permission.
     */
    private class ControllerAdapter(private val controller: AdController) : TTCustomController() {
        override fun alist(): Boolean {
            return controller.canReadAppList()
        }

        override fun getDevImei(): String? {
            return controller.imei
        }

        override fun getDevOaid(): String? {
            return controller.oaid
        }

        override fun getMacAddress(): String? {
            return controller.macAddress
        }

        override fun isCanUseAndroidId(): Boolean {
            return controller.canUseAndroidId()
        }

        override fun isCanUseLocation(): Boolean {
            return controller.canReadLocation()
        }

        override fun isCanUsePhoneState(): Boolean {
            return controller.canReadPhoneState()
        }

        override fun isCanUseWifiState(): Boolean {
            return controller.canReadMacAddress()
        }

        override fun isCanUseWriteExternal(): Boolean {
            return controller.canUseStorage()
        }

        override fun getTTLocation(): LocationProvider? {
            return null
        }

        /**
         * A new PrivacyConfig is built on every call, and it reads the controller live.
         */
        override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
            return PrivacyConfig(controller)
        }

        private class PrivacyConfig(private val controller: AdController) : MediationPrivacyConfig() {

            /**
             * OAID use is always refused here, while getDevOaid still passes the raw value to the
             * SDK.
             */
            override fun isCanUseOaid(): Boolean {
                return false
            }

            override fun isLimitPersonalAds(): Boolean {
                return !controller.isPersonalAdsEnabled()
            }

            override fun isProgrammaticRecommend(): Boolean {
                return controller.isProgrammaticAdsEnabled()
            }
        }
    }

    /**
     * Receives the outcome of TTAdSdk.start and writes it back into the provider, logging the app
     * name and id either way.
     */
    private class InitCallback(
        private val provider: CSJAdProvider,
        private val logger: AdLogger,
        private val account: AdAccount
    ) : TTAdSdk.Callback {
        override fun fail(code: Int, msg: String?) {
            provider.setInitState(0)
            logger.e("穿山甲初始化失败：$msg，name = ${account.unionAppName}，appId = ${account.unionAppId}")
        }

        override fun success() {
            provider.setInitState(1)
            logger.d("穿山甲初始化成功，name = ${account.unionAppName}，appId = ${account.unionAppId}")
        }
    }

    /**
     * This is the only place, reached through InitCallback, that moves initState off its starting
     * -1.
     */
    private fun setInitState(state: Int) {
        initState = state
    }

    companion object {

        /**
         * Runs on the main thread through the Handler posted in initialize. init registers the
         * built config first, because start then begins the SDK and reports the result through
         * InitCallback.
         */
        private fun initSdk(
            application: Application,
            builder: TTAdConfig.Builder,
            provider: CSJAdProvider,
            logger: AdLogger,
            account: AdAccount
        ) {
            TTAdSdk.init(application, builder.build())
            TTAdSdk.start(InitCallback(provider, logger, account))
        }

    }

}
