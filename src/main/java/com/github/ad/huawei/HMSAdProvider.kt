/*
 * Connects the HwAds SDK to the shared PlatformAdProvider contract and hands out the five ad
 * kinds. initialize stores the account, logger, controller and weight, and applies request options
 * derived from the controller's location and personalization consent. It then starts HwAds and
 * marks the provider ready at once. Each create method returns null until that has happened, and
 * otherwise passes the controller's debug-mode flag to the ad it builds.
 */
package com.github.ad.huawei

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.github.fendarel.ad.AdAccount
import com.github.fendarel.ad.AdController
import com.github.fendarel.ad.AdLogger
import com.github.fendarel.ad.BannerAd
import com.github.fendarel.ad.ILoadingDialog
import com.github.fendarel.ad.InstlAd
import com.github.fendarel.ad.NativeAd
import com.github.fendarel.ad.PlatformAdProvider
import com.github.fendarel.ad.RewardVideoAd
import com.github.fendarel.ad.SplashAd
import com.huawei.hms.ads.HwAds
import com.huawei.hms.ads.RequestOptions

@Route(path = "/huaweiad/provider")
class HMSAdProvider : PlatformAdProvider {
    private lateinit var account: AdAccount
    private lateinit var logger: AdLogger
    private var controller: AdController? = null
    /**
     * -1 before initialize and 1 after it; no other value is ever assigned here.
     */
    private var initState = -1
    private var weight = 1

    /**
     * All create methods check this first, which also keeps them away from the lateinit fields
     * before initialize.
     */
    private fun isNotInitialized(): Boolean {
        return initState != 1
    }

    override fun account(): AdAccount = account

    /**
     * The debug flag is read from the controller and falls back to false if the controller is
     * null.
     */
    override fun createBannerAd(activity: Activity, container: ViewGroup): BannerAd? {
        if (isNotInitialized()) return null
        return HMSBannerAd(
            account, activity, container, logger,
            controller?.isDebugMode() ?: false
        )
    }

    override fun createInstlAd(activity: Activity): InstlAd? {
        if (isNotInitialized()) return null
        return HMSInstlAd(
            account, activity, logger,
            controller?.isDebugMode() ?: false
        )
    }

    override fun createNativeAd(activity: Activity, width: Int): NativeAd? {
        if (isNotInitialized()) return null
        return HMSNativeAd(
            account, activity, width, logger,
            controller?.isDebugMode() ?: false
        )
    }

    override fun createRewardVideoAd(
        activity: Activity,
        loadDialog: ILoadingDialog
    ): RewardVideoAd? {
        if (isNotInitialized()) return null
        return HMSRewardVideoAd(
            account, activity, loadDialog, logger,
            controller?.isDebugMode() ?: false
        )
    }

    override fun createSplashAd(activity: Activity, container: ViewGroup, height: Int): SplashAd? {
        if (isNotInitialized()) return null
        return HMSSplashAd(
            account, activity, container, height, logger,
            controller?.isDebugMode() ?: false
        )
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
        this.account = account
        this.logger = logger
        this.controller = controller
        this.weight = weight
        // The options are set before HwAds.init. Each non-personalized flag is 1 when personal ads
        // are disabled and 0 otherwise. For example, isPersonalAdsEnabled() returning false sends
        // 1 for all three.
        HwAds.setRequestOptions(
            RequestOptions.Builder()
                .setRequestLocation(controller.canReadLocation())
                .setNonPersonalizedAd(if (!controller.isPersonalAdsEnabled()) 1 else 0)
                .setHwNonPersonalizedAd(if (!controller.isPersonalAdsEnabled()) 1 else 0)
                .setThirdNonPersonalizedAd(if (!controller.isPersonalAdsEnabled()) 1 else 0)
                .build()
        )
        HwAds.init(application)
        HwAds.setAppInstalledNotify(true)
        // Set synchronously with no failure check, so create methods return ads as soon as
        // initialize has returned.
        initState = 1
        logger.d("华为广告初始化，name = ${account.unionAppName}，appId = ${account.unionAppId}")
    }

    /**
     * Returns true for any type string; only the init state decides whether an ad is created.
     */
    override fun isAdSupported(type: String): Boolean {
        return true
    }

    override fun weightValue(): Int = weight
}
