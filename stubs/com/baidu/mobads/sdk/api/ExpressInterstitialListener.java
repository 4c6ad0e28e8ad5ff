/* Stand-in for the Baidu ads SDK's interstitial events. */
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();
    void onNoAd(int code, String message);
    void onAdFailed(int code, String message);
    void onADExposed();
    void onADExposureFailed();
    void onAdClick();
    void onAdClose();
    void onLpClosed();
    void onVideoDownloadSuccess();
    void onVideoDownloadFailed();
    void onAdCacheSuccess();
    void onAdCacheFailed();
}
