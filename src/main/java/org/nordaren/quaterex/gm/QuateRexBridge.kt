package org.nordaren.quaterex.gm

import app.quaterex.AdCallback
import app.quaterex.AdConfig
import app.settings.AdRequestOption
import org.nordaren.quaterex.QuateRexConfig
import org.nordaren.quaterex.RewardAdListener
import org.nordaren.quaterex.base.IAd
import org.nordaren.quaterex.option.AdOption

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
    codeId = option.name
    renderType = option.code
    loadOnly = option.active
    forceShow = option.paused
    ignoreLimit = option.dirty
    loadTimeoutMillis = option.timeoutMillis
}
