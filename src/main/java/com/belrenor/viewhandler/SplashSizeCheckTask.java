/*
 * Before showing a single-picture splash that has ad data, it checks that the view's laid-out size
 * is at least half the display in each dimension. If not, it reports error code 40002 and logs it
 * under tag "sdm" instead of showing. Without ad data it does nothing.
 */
package com.belrenor.viewhandler;

import android.util.Log;

import com.belrenor.error.OfferError;
import com.belrenor.sdk.basead.ui.SinglePictureSplashATView;

public final class SplashSizeCheckTask implements Runnable {
    public final SinglePictureSplashATView view;

    public SplashSizeCheckTask(SinglePictureSplashATView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.adData == null) {
            return;
        }
        int w = view.getWidth();
        int h = view.getHeight();
        // Example: on a 1080x2340 display the limits are 540 and 1170, so a 1080x1000 view passes
        // the width check but fails the height check.
        int bigWidth = (int) (0.5 * view.getResources().getDisplayMetrics().widthPixels);
        int bigHeight = (int) (0.5 * view.getResources().getDisplayMetrics().heightPixels);
        // Width is checked first, so a view too small in both dimensions reports only the width
        // error.
        if (w < bigWidth) {
            view.reportError(new OfferError("40002", "Splash display width is less than 50% of screen width!"));
            Log.e("sdm", "Splash display width is less than 50% of screen width!");
            return;
        }
        if (h < bigHeight) {
            view.reportError(new OfferError("40002", "Splash display height is less than 50% of screen height!"));
            Log.e("sdm", "Splash display height is less than 50% of screen height!");
            return;
        }
        view.show();
    }
}
