/*
 * Connects a ByteDance ad SDK (TTAdSdk) to the shared PlatformAdProvider contract and hands out
 * banner, interstitial, native, reward-video and splash ad objects. initialize stores the account,
 * logger, controller and weight, then builds a TTAdConfig whose privacy answers are delegated to
 * the AdController. It starts the SDK asynchronously, and initState records the outcome. Every
 * create method first asks isRegionBlocked, so callers get null instead of an ad until the init
 * callback has reported success. They also get null when the controller knows a location outside
 * mainland China.
 */
package com.github.ad.bytedance

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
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

@Route(path = "/bytedancead/provider")
class ByteDanceAdProvider : PlatformAdProvider {
    /**
     * -1 until the SDK has reported back, 0 after the fail callback, 1 after success. It is
     * written from the SDK callback, so it can change after initialize has returned.
     */
    private var initState: Int = -1
    /**
     * Stays null until initialize. isRegionBlocked only reads it once initState is 1, which can
     * only happen after initialize has assigned it.
     */
    private var controller: AdController? = null
    /**
     * account and logger are lateinit, so calling account() before initialize throws
     * UninitializedPropertyAccessException. The create methods never reach them that early because
     * the region check returns first.
     */
    private lateinit var account: AdAccount
    private lateinit var logger: AdLogger
    /**
     * Reported by weightValue; stays 1 until initialize replaces it.
     */
    private var weight = 1

    // Ads are unavailable until init succeeded, or when the known location is outside mainland China
    private fun isRegionBlocked(): Boolean {
        if (initState != 1) {
            return true
        }

        // A null or empty geo address does not block. Only a known address that AdUtil rejects
        // does, so with no location information ads are allowed.
        if (controller?.geoAddress()?.isNotEmpty() == true) {
            if (!AdUtil.isChinaMainland(controller!!.geoAddress()!!)) {
                return true
            }
        }
        return false
    }

    override fun account(): AdAccount {
        return account
    }

    /**
     * Like the other create methods, this returns null rather than an ad while blocked, so every
     * caller must handle null.
     */
    override fun createBannerAd(activity: Activity, container: ViewGroup): BannerAd? {
        if (isRegionBlocked()) return null
        return ByteDanceBannerAd(
            account, activity, container, logger
        )
    }

    override fun createInstlAd(activity: Activity): InstlAd? {
        if (isRegionBlocked()) return null
        return ByteDanceInstlAd(account, activity, logger)
    }

    override fun createNativeAd(activity: Activity, width: Int): NativeAd? {
        if (isRegionBlocked()) return null
        return ByteDanceNativeAd(account, activity, width, logger)
    }

    override fun createRewardVideoAd(
        activity: Activity,
        loadDialog: ILoadingDialog
    ): RewardVideoAd? {
        if (isRegionBlocked()) return null
        return ByteDanceRewardVideoAd(account, activity, loadDialog, logger)
    }

    override fun createSplashAd(activity: Activity, container: ViewGroup, height: Int): SplashAd? {
        if (isRegionBlocked()) return null
        return ByteDanceSplashAd(account, activity, container, height, logger)
    }

    override fun getInitState(): Int = initState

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
        // The fields are assigned before TTAdSdk.init so that the callback's log lines and later
        // create calls can read them.
        this.account = account
        this.weight = weight
        this.logger = logger
        this.controller = controller
        // Multi-process support comes from the controller, and SDK debug output follows
        // logger.enabled.
        val builder = TTAdConfig.Builder()
            .appId(account.unionAppId)
            .useTextureView(false)
            .appName(account.unionAppName)
            .titleBarTheme(1)
            .allowShowNotify(true)
            .supportMultiProcess(controller.supportMultiProcess())
            .directDownloadNetworkType()
            .debug(logger.enabled)

        // Each override is evaluated whenever the SDK asks and returns the controller's answer at
        // that moment. The wifi-state question is answered by canReadMacAddress. getTTLocation
        // returns null, so no location object is handed over even when isCanUseLocation is true.
        builder.customController(object : TTCustomController() {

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

            override fun getTTLocation(): LocationProvider? {
                return null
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
        })
        // The result arrives only through this callback. Ads requested right after initialize
        // returns may therefore still come back null until success sets initState to 1.
        TTAdSdk.init(application, builder.build(), object : TTAdSdk.InitCallback {
            // p1 is the SDK's error message. It is logged together with the app name and id to
            // tell accounts apart.
            override fun fail(p0: Int, p1: String?) {
                initState = 0
                logger.e("穿山甲初始化失败：$p1，name = ${account.unionAppName}，appId = ${account.unionAppId}")
            }

            override fun success() {
                initState = 1
                logger.d("穿山甲初始化成功，name = ${account.unionAppName}，appId = ${account.unionAppId}")
            }

        })
    }

    /**
     * Returns true for any type string; whether an ad is actually produced is decided by the
     * create methods.
     */
    override fun isAdSupported(type: String): Boolean {
        return true
    }

    override fun weightValue(): Int = weight

}
