/* Stand-in for the HMS ads SDK's PPSSplashView (not served): the splash view's base, a plain container that keeps its listeners until destroyed. */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.listener.SplashListener;
import com.huawei.hms.ads.splash.listener.SplashLoadListener;

public class PPSSplashView extends FrameLayout {
    protected SplashAdDisplayListener displayListener;
    protected SplashListener adListener;
    protected SplashLoadListener loadListener;

    public PPSSplashView(Context context) { super(context); }

    public void setAdDisplayListener(SplashAdDisplayListener listener) { displayListener = listener; }
    public void setAdListener(SplashListener listener) { adListener = listener; }
    public void setSplashLoadListener(SplashLoadListener listener) { loadListener = listener; }

    public void destroyView() {
        displayListener = null;
        adListener = null;
        loadListener = null;
    }
}
