/* Stand-in for the GDT (YLH) SDK's interstitial and full-screen video: each load is answered on the main thread with "no ad". */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD {
    /** The SDK's "no ad filled" error. */
    public static final int NO_AD = 5004;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    private void answerNoAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD, "no ad")));
    }

    public void loadAD() { answerNoAd(); }
    public void loadFullScreenAD() { answerNoAd(); }
    public void setMediaListener(UnifiedInterstitialMediaListener listener) { }
    public void setVideoOption(VideoOption option) { }
    public int getECPM() { return -1; }
    public boolean isValid() { return false; }
    public Map<String, Object> getExtraInfo() { return null; }
    public void setBidECPM(int price) { }
    public void show(Activity activity) { }
    public void showFullScreenAD(Activity activity) { }
    public void sendWinNotification(Map<String, ?> info) { }
    public void sendLossNotification(Map<String, ?> info) { }
    public void destroy() { }
}
