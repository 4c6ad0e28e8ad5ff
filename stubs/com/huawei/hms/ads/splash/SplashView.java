/* Stand-in for the HMS ads SDK's splash view: a plain container that takes the display listener. */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.widget.FrameLayout;

public class SplashView extends FrameLayout {
    private SplashAdDisplayListener displayListener;

    public SplashView(Context context) { super(context); }

    public void setAdDisplayListener(SplashAdDisplayListener listener) { displayListener = listener; }
}
