/* Stand-in for the GDT (YLH) SDK's reward video: each load is answered on the main thread with "no ad". */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public class RewardVideoAD {
    /** The SDK's "no ad filled" error. */
    public static final int NO_AD = 5004;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener, volumeOn);
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(NO_AD, "no ad")));
    }

    public int getECPM() { return -1; }
    public boolean hasShown() { return false; }
    public boolean isValid() { return false; }
    public Map<String, Object> getExtraInfo() { return null; }
    public void setBidECPM(int price) { }
    public void showAD(Activity activity) { }
    public void sendWinNotification(Map<String, ?> info) { }
    public void sendLossNotification(Map<String, ?> info) { }
}
