/*
 * Registers the KsAdSDK as a PlatformAdProvider. initialize pushes the personal and programmatic
 * recommendation switches to the SDK, then starts it synchronously on the caller's thread.
 * initState is set directly from KsAdSDK.init's boolean result. Create methods return null unless
 * that result was true, and banner ads are never offered. KsControllerAdapter maps the SDK's
 * privacy hooks onto the AdController and replaces null identifiers with empty strings.
 */
package com.github.ad.kuaishou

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
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsCustomController
import com.kwad.sdk.api.SdkConfig

@Route(path = "/kuaishouad/provider")
class KuaiShouAdProvider : PlatformAdProvider {

    private lateinit var account: AdAccount

    /**
     * Holds -1 before initialize, then 1 or 0 from KsAdSDK.init; only 1 allows ad creation.
     */
    private var initState = -1

    override fun getInitState() = initState

    /**
     * The default returned by weightValue until initialize stores the configured weight.
     */
    private var weight = 1

    private lateinit var logger: AdLogger

    override fun account(): AdAccount {
        return account
    }

    override fun init(context: Context?) {
        // do nothing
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

        // A null unionAppName falls back to a fixed name, so the builder always receives one.
        val config = SdkConfig.Builder()
            .appId(account.unionAppId)
            .appName(account.unionAppName ?: "Android tool app")
            .showNotification(true)
            .debug(logger.enabled)
        config.customController(KsControllerAdapter(controller))
        // Both recommendation switches are set on the SDK statically, before init is called, using
        // the controller's current answers.
        KsAdSDK.setPersonalRecommend(controller.isPersonalAdsEnabled())
        KsAdSDK.setProgrammaticRecommend(controller.isProgrammaticAdsEnabled())
        // init's boolean decides the state at once, with no callback involved. For example, false
        // gives 0, and every create method then returns null.
        initState = if (KsAdSDK.init(application, config.build())) 1 else 0
        // This is logged whether init succeeded or not.
        logger.d("快手联盟初始化，appid = ${account.unionAppId}")
    }

    /**
     * Only "banner" is refused, which matches createBannerAd always returning null.
     */
    override fun isAdSupported(type: String): Boolean {
        return type != "banner"
    }

    override fun createBannerAd(activity: Activity, container: ViewGroup): BannerAd? {
        return null
    }

    /**
     * Each factory checks initState itself, then builds a new ad bound to the stored account and
     * logger.
     */
    override fun createInstlAd(activity: Activity): InstlAd? {
        if (initState != 1) {
            return null
        }
        return KsInstlAd(account, activity, logger)
    }

    override fun createNativeAd(activity: Activity, width: Int): NativeAd? {
        if (initState != 1) {
            return null
        }
        return KsNativeAd(account, activity, width, logger)
    }

    override fun createRewardVideoAd(activity: Activity, loadDialog: ILoadingDialog): RewardVideoAd? {
        if (initState != 1) {
            return null
        }
        return KsRewardVideoAd(account, activity, loadDialog, logger)
    }

    override fun createSplashAd(activity: Activity, container: ViewGroup, height: Int): SplashAd? {
        if (initState != 1) {
            return null
        }
        return KsSplashAd(account, activity, container, height, logger)
    }

    override fun weightValue(): Int {
        return weight
    }

    /**
     * The getters below return non-null String, so null identifiers from the controller are turned
     * into empty strings.
     */
    private class KsControllerAdapter(private val controller: AdController) : KsCustomController() {
        override fun canReadInstalledPackages(): Boolean {
            return controller.canReadAppList()
        }

        override fun canReadLocation(): Boolean {
            return controller.canReadLocation()
        }

        override fun canUseMacAddress(): Boolean {
            return controller.canReadMacAddress()
        }

        override fun canUseOaid(): Boolean {
            return controller.oaid.isNullOrEmpty()
        }

        override fun canUsePhoneState(): Boolean {
            return controller.canReadPhoneState()
        }

        override fun canUseStoragePermission(): Boolean {
            return controller.canUseStorage()
        }

        override fun getImei(): String {
            return controller.imei ?: ""
        }

        override fun getMacAddress(): String {
            return controller.macAddress ?: ""
        }

        override fun getOaid(): String {
            return controller.oaid ?: ""
        }
    }
}
