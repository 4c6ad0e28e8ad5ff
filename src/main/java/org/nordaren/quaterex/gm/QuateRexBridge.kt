package org.nordaren.quaterex.gm

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import app.quaterex.AdCallback
import app.quaterex.AdConfig
import app.quaterex.QuateRexManager.InitStateCallback
import app.settings.AdRequestOption
import app.settings.BannerOption
import app.settings.FeedOption
import app.settings.FullVideoAdRequest
import app.settings.InterstitialAdRequest
import app.settings.RewardOption
import org.nordaren.quaterex.InitCallback
import org.nordaren.quaterex.QuateRexConfig
import org.nordaren.quaterex.RewardAdListener
import org.nordaren.quaterex.base.AdProvider
import org.nordaren.quaterex.base.BaseAdProvider
import org.nordaren.quaterex.base.DialogCallback
import org.nordaren.quaterex.base.IAd
import org.nordaren.quaterex.base.ShowOpenOrInstallAppDialogCallback
import org.nordaren.quaterex.bean.QuateRexData
import org.nordaren.quaterex.option.AdOption
import org.nordaren.quaterex.option.BannerAdOption
import org.nordaren.quaterex.option.FeedAdOption
import org.nordaren.quaterex.option.FullVideoAdOption
import org.nordaren.quaterex.option.InterstitialAdOption
import org.nordaren.quaterex.option.RewardAdOption
import org.nordaren.quaterex.option.SplashAdOption

/**
 * 按QuateRexConfig和option.*写的广告提供者：QuateRexManager的调用经这里转给它
 */
abstract class BridgedAdProvider : BaseAdProvider(), AdProvider {
    override fun initialize(application: Application, config: AdConfig, data: QuateRexData, callback: InitStateCallback) =
        initialize(application, AdConfigBridge(config), data, InitCallback { callback.onInitResult(it) })

    override fun showSplash(activity: ComponentActivity, container: ViewGroup, option: app.settings.AdOption) =
        showSplash(activity, container, SplashAdOption().from(option).apply {
            listener = AdCallbackBridge(option.adCallback)
            height = option.height
            onFinish = option.callback
        })

    override fun showBanner(activity: ComponentActivity, container: ViewGroup, option: BannerOption) =
        showBanner(activity, container, BannerAdOption().from(option).apply {
            listener = AdCallbackBridge(option.adCallback)
            loopInterval = option.loopInterval
            width = option.width
        })

    override fun showFeed(activity: ComponentActivity, container: ViewGroup, option: FeedOption) =
        showFeed(activity, container, FeedAdOption().from(option).apply {
            listener = AdCallbackBridge(option.adCallback)
            width = option.width
            adIndicatorContent = option.adText
        })

    override fun showInterstitial(activity: ComponentActivity, option: InterstitialAdRequest) =
        showInterstitial(activity, InterstitialAdOption().from(option).apply {
            listener = AdCallbackBridge(option.adCallback)
            vertical = option.vertical
        })

    override fun showFullVideo(activity: ComponentActivity, option: FullVideoAdRequest) =
        showFullVideo(activity, FullVideoAdOption().from(option).apply {
            listener = AdCallbackBridge(option.adCallback)
            loadingMask = option.loadingMask
            muted = option.muted
            vertical = option.vertical
        })

    override fun showReward(activity: ComponentActivity, option: RewardOption) =
        showReward(activity, RewardAdOption().from(option).apply {
            listener = AdCallbackBridge(option.adCallback)
            loadingMask = option.loadingMask
            muted = option.muted
            vertical = option.vertical
        })

    override fun showOpenOrInstallAppDialog(activity: ComponentActivity, callback: DialogCallback) =
        showOpenOrInstallAppDialog(activity, ShowOpenOrInstallAppDialogCallback { callback.onResult(it) })
}

/**
 * GroMore按QuateRexConfig读取应用配置，这里由QuateRexManager传入的AdConfig提供
 */
internal class AdConfigBridge(private val config: AdConfig) : QuateRexConfig {
    override fun channel() = config.channel ?: ""
    override fun canInstallPackage() = config.canInstallPackages()
    override fun isWxInstalled() = config.isWxInstalled
    override fun getWxOpenId() = config.wxOpenId
    override fun getWxAppId() = config.wxAppId
    override fun opensdkVer() = config.sdkVersion
    override fun isPersonalAdsEnabled() = config.isMarketingEnabled
    override fun isProgrammaticAdsEnabled() = config.isAnalyticsEnabled
    override fun getOaid() = config.oaid
    override fun canUseAndroidId() = config.isAndroidIdAllowed
    override fun getAndroidId() = config.androidId
    override fun isLogEnabled() = config.isLogEnabled
    override fun canReadAppList() = config.isAppListAllowed
    override fun getInstallPackageInfoList() = config.installedPackages
    override fun canReadMacAddress() = config.macAddress != null
    override fun getMacAddress() = config.macAddress
    override fun canUseStorage() = config.canUseStorage()
    override fun canReadLocation() = config.isLocationAllowed
    override fun canShowAd() = config.canShowAd()
    override fun canInit() = config.isSupported
    override fun getLocation() = config.location
    override fun supportMultiProcess() = config.isSubProcessInitEnabled
    override fun isDebugMode() = config.isDebugMode
    override fun getGroMoreLocalConfig(netWorkKey: String, adnName: String) = config.getAdSdkParam(netWorkKey, adnName)
    override fun getCurrencyExRate(fromCurrencyCode: String, toCurrencyCode: String) = config.convertCurrency(fromCurrencyCode, toCurrencyCode)
    override fun shakable() = config.isShakeAdAllowed
}

/**
 * 把GroMore广告的监听回调转给调用方的AdCallback
 */
internal class AdCallbackBridge(private val callback: AdCallback?) : RewardAdListener {
    override fun onCreate(ad: IAd) {}

    override fun onLoad(ad: IAd) {
        callback?.onAdLoaded(ad)
        callback?.onAdCompleted(ad)
    }

    override fun onLoadFail(ad: IAd?) {
        callback?.onAdFailed(ad)
    }

    override fun onShow(ad: IAd) {
        callback?.onAdShown(ad)
    }

    override fun onClicked(ad: IAd) {
        callback?.onAdClicked(ad)
    }

    override fun onClose(ad: IAd) {
        callback?.onAdClosed(ad)
    }

    override fun onDislike(ad: IAd, message: String?) {
        callback?.onAdClosed(ad)
    }

    override fun onRewardArrived(ad: IAd) {
        callback?.onAdRewarded(ad)
    }

    override fun onSkip(ad: IAd) {
        callback?.onAdSkipped(ad)
    }

    override fun onVideoError(ad: IAd) {
        callback?.onAdError(ad, null)
    }
}

/** 请求参数：广告位、渲染类型、只加载、强制显示、忽略限制、超时 */
internal fun <T : AdOption<*>> T.from(option: AdRequestOption<*>): T = apply {
    codeId = option.codeId
    renderType = option.renderType
    loadOnly = option.loadOnly
    forceShow = option.forceShow
    ignoreLimit = option.ignoreLimit
    loadTimeoutMillis = option.timeoutMillis
}
