/*
 * Provides Tencent ads through an ARouter route, and initialize must run first. It stores the
 * account, weight and logger, applies the controller's privacy choices to GlobalSetting and
 * initializes GDTAdSdk with the account's unionAppId. It then sets the channel code, sets
 * initState to 1 and starts loading error descriptions. Each create method checks initState and
 * returns null before then, so none of them reads the lateinit fields before they are assigned.
 */
package com.github.ad.tencent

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
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting

/**
 * 腾讯广告实现
 */
@Route(path = "/tencentad/provider")
class TencentAdProvider : PlatformAdProvider {

    private lateinit var account: AdAccount
    private lateinit var logger: AdLogger
    private var weight = 1
    /**
     * This is -1 until initialize completes and 1 afterwards; nothing else here assigns it.
     */
    private var initState = -1

    /**
     * This throws if called before initialize, because account is lateinit.
     */
    override fun account() = account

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

        // Personalization enabled maps to 0 and disabled maps to 1.
        GlobalSetting.setPersonalizedState(if (controller.isPersonalAdsEnabled()) 0 else 1)
        GlobalSetting.setEnableCollectAppInstallStatus(controller.canReadAppList())
        GlobalSetting.setAgreeReadPrivacyInfo(hashMapOf(
            "mac_address" to controller.canReadMacAddress(),
            "android_id" to controller.canUseAndroidId(),
            "device_id" to controller.canReadPhoneState(),
            "location" to controller.canReadLocation()
        ))

        GDTAdSdk.init(application, account.unionAppId)
        // Matching is exact and case-sensitive: "huawei" gives 8, while "Huawei" or any unlisted
        // name gives 999.
        GlobalSetting.setChannel(
            when (channel) {
                "oppo" -> 6
                "vivo" -> 7
                "huawei" -> 8
                "xiaomi" -> 10
                "tencent" -> 9
                "baidu" -> 12
                "meizu" -> 13
                else -> 999
            }
        )

        initState = 1

        // This returns at once because the loading runs on its own thread.
        ErrorUtil.loadErrorCodes()

        logger.d("优量汇初始化，appid = ${account.unionAppId}")
    }

    /**
     * Every ad type is reported as supported, whatever the input.
     */
    override fun isAdSupported(type: String) = true

    override fun getInitState() = initState

    override fun weightValue() = weight

    override fun createBannerAd(
        activity: Activity,
        container: ViewGroup
    ): BannerAd? = if (initState == 1) TencentBannerAd(account, activity, container, logger) else null

    override fun createInstlAd(activity: Activity): InstlAd? = if (initState == 1) TencentInstlAd(account, activity, logger) else null

    override fun createNativeAd(
        activity: Activity,
        width: Int
    ): NativeAd? = if (initState == 1) TencentNativeAd(account, activity, width, logger) else null

    override fun createRewardVideoAd(
        activity: Activity,
        loadDialog: ILoadingDialog
    ): RewardVideoAd? = if (initState == 1) TencentRewardVideoAd(account, activity, loadDialog, logger) else null

    override fun createSplashAd(
        activity: Activity,
        container: ViewGroup,
        height: Int
    ): SplashAd? = if (initState == 1) TencentSplashAd(account, activity, container, height, logger) else null
}
