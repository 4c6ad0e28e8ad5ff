package app.quaterex

import org.nordaren.quaterex.base.AdInfo

/**
 * 广告回调，各回调默认不做处理
 */
interface AdCallback {
    fun attachAd(ad: AdInfo) {}
    fun onAdLoaded(ad: AdInfo) {}
    fun onAdClicked(ad: AdInfo) {}
    fun onAdShown(ad: AdInfo) {}
    fun onAdClosed(ad: AdInfo) {}
    fun onAdFailed(ad: AdInfo?) {}
    fun onAdError(ad: AdInfo, errorMessage: String?) {}
    fun onAdSkipped(ad: AdInfo) {}
    fun onAdRewarded(ad: AdInfo) {}
    fun onAdCompleted(ad: AdInfo) {}
    fun onAdNotFinished(ad: AdInfo) {}
    fun onAdExpired(ad: AdInfo) {}
    fun onFailed(ad: AdInfo?) = onAdFailed(ad)
}
