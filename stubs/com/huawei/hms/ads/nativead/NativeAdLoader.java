/* Stand-in for the HMS ads SDK's native-ad loader (not served): each load is answered on the main thread with "no ad". */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    private final AdListener adListener;

    private NativeAdLoader(Builder builder) { adListener = builder.adListener; }

    public void loadAd(AdParam param) {
        AdListener target = adListener;
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.onAdFailed(AdParam.NO_AD));
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adId) { }

        public Builder setAdListener(AdListener listener) { adListener = listener; return this; }
        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) { return this; }
        public Builder setNativeAdOptions(NativeAdConfiguration configuration) { return this; }
        public NativeAdLoader build() { return new NativeAdLoader(this); }
    }
}
