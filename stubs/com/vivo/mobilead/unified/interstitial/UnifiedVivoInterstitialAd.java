/* Stand-in for the vivo ads SDK's interstitial and video interstitial: each load is answered with "no ad". */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.NoAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() { NoAd.post(listener::onAdFailed); }
    public void loadVideoAd() { NoAd.post(listener::onAdFailed); }
    public void setMediaListener(MediaListener listener) { }
    public int getPrice() { return 0; }
    public void showAd() { }
    public void showVideoAd(Activity activity) { }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int reason, int winPrice, int winBidder, String extra) { }
}
