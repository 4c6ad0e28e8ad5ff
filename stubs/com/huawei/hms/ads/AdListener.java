/* Stand-in for the HMS ads SDK's ad events; the app overrides those it needs. */
package com.huawei.hms.ads;

public abstract class AdListener {
    public void onAdLoaded() { }
    public void onAdFailed(int errorCode) { }
    public void onAdOpened() { }
    public void onAdImpression() { }
    public void onAdClicked() { }
    public void onAdLeave() { }
    public void onAdClosed() { }
}
