/* Stand-in for the GDT (YLH) SDK's splash ad: each fetch is answered on the main thread with "no ad". */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public class SplashAD {
    /** The SDK's "no ad filled" error. */
    public static final int NO_AD = 5004;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(context, posId, listener);
    }

    private void answerNoAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD, "no ad")));
    }

    public void fetchAdOnly() { answerNoAd(); }
    public void fetchFullScreenAdOnly() { answerNoAd(); }
    public boolean isValid() { return false; }
    public int getECPM() { return -1; }
    public void setBidECPM(int price) { }
    public Map<String, Object> getExtraInfo() { return null; }
    public void showAd(ViewGroup container) { }
    public void showFullScreenAd(ViewGroup container) { }
    public void sendWinNotification(Map<String, ?> info) { }
    public void sendLossNotification(Map<String, ?> info) { }
}
