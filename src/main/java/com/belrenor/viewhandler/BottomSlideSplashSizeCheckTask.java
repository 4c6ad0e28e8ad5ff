/*
 * Checks the laid-out size of a bottom-slide splash view before showing it. When ad content is
 * present, it either reports failure 40002 because the view is under half the screen width or
 * height, or calls showSplash.
 */
package com.belrenor.viewhandler;

import android.util.Log;

import com.belrenor.error.OfferError;
import com.belrenor.sdk.basead.ui.SinglePictureBottomSlideSplashATView;

public final class BottomSlideSplashSizeCheckTask implements Runnable {
    public final SinglePictureBottomSlideSplashATView splashView;

    public BottomSlideSplashSizeCheckTask(SinglePictureBottomSlideSplashATView splashView) {
        this.splashView = splashView;
    }

    // 开屏展示区域宽高都需不小于屏幕的 50%，否则上报失败
    @Override
    public final void run() {
        if (splashView.adContent == null) {
            // Without adContent, the task neither shows the splash nor reports a failure.
            return;
        }
        
        int width = splashView.getWidth();
        int height = splashView.getHeight();
        
        // Example on a 1080 by 2340 screen: the width must be at least 540 and the height at least
        // 1170.
        int screenWidth = splashView.getResources().getDisplayMetrics().widthPixels;
        int minHeight = (int) (splashView.getResources().getDisplayMetrics().heightPixels * 0.5);
        
        // Verify the width
        if (width < (int) (screenWidth * 0.5)) {
            splashView.notifyShowFailed(new OfferError("40002", "Splash display width is less than 50% of screen width!"));
            Log.e("sdm", "Splash display width is less than 50% of screen width!");
            return;
        }
        
        // Verify the height
        if (height < minHeight) {
            splashView.notifyShowFailed(new OfferError("40002", "Splash display height is less than 50% of screen height!"));
            Log.e("sdm", "Splash display height is less than 50% of screen height!");
            return;
        }
        
        // Reached only when both checks pass.
        splashView.showSplash();
    }
}
