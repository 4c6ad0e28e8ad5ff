/*
 * Contract for one ad platform, found as an ARouter IProvider and ranked through IWeight: it is
 * initialized with the app, controller, account, weight, channel and logger, then acts as a
 * factory for each ad kind, where any creator may return null instead of an ad.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.template.IProvider

interface PlatformAdProvider : IProvider, IWeight {

    fun getInitState(): Int

    fun account(): AdAccount

    fun isAdSupported(type: String): Boolean

    /**
     * 初始化广告
     */
    fun initialize(application: Application, controller: AdController,
                   account: AdAccount, weight: Int, channel: String, logger: AdLogger)

    /**
     * 创建开屏广告
     */
    fun createSplashAd(activity: Activity, container: ViewGroup, height: Int): SplashAd?

    /**
     * 创建插屏广告
     */
    fun createInstlAd(activity: Activity): InstlAd?

    /**
     * 创建 Banner 广告
     */
    fun createBannerAd(activity: Activity, container: ViewGroup): BannerAd?

    /**
     * 创建原生广告
     *
     * @param width 广告尺寸的宽，高自适应
     */
    fun createNativeAd(activity: Activity, width: Int): NativeAd?

    /**
     * 创建激励视频广告
     */
    fun createRewardVideoAd(activity: Activity, loadDialog: ILoadingDialog): RewardVideoAd?

}
