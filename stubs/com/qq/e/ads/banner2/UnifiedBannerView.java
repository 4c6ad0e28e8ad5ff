/* Stand-in for the GDT (YLH) SDK's banner view: an empty frame; each load is answered on the main thread with "no ad". */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    /** The SDK's "no ad filled" error. */
    public static final int NO_AD = 5004;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD, "no ad")));
    }

    public void setRefresh(int seconds) { }
    public boolean isValid() { return false; }
    public void destroy() { }
}
