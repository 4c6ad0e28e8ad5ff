/* Stand-in for the vivo ads SDK's reward video: each load is answered with "no ad". */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.NoAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() { NoAd.post(listener::onAdFailed); }
    public void setMediaListener(MediaListener listener) { }
    public int getPrice() { return 0; }
    public void showAd(Activity activity) { }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int reason, int winPrice, int winBidder, String extra) { }
}
