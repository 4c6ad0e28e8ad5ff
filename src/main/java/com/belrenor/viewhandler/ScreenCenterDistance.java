/*
 * Returns how far the shake thumb view's center lies from the screen center, in whole pixels. The
 * view's center is its on-screen location plus half its size. The screen size comes from the
 * shared ScreenSizeCache, which is filled on first use from ScreenUtils using the context held by
 * FeatureFlags.
 */
package com.belrenor.viewhandler;

import com.belrenor.config.FeatureFlags;
import com.belrenor.creative.ScreenSizeCache;
import com.belrenor.prefs.ScreenUtils;
import com.belrenor.sdk.basead.ui.ShakeNativeBorderThumbView;

public final class ScreenCenterDistance {
    public final ShakeNativeBorderThumbView view;

    public ScreenCenterDistance(ShakeNativeBorderThumbView view) {
        this.view = view;
    }

    public final int getCenterDistance() {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // Integer halves round down, so a 101-pixel-wide view adds 50.
        int centerX = loc[0] + view.getWidth() / 2;
        int centerY = loc[1] + view.getHeight() / 2;
        // Screen size is computed once and cached
        ScreenSizeCache widthCache = ScreenSizeCache.getInstance();
        // Zero marks a dimension as not yet measured, so a dimension that measures 0 is looked up
        // again on every call.
        if (widthCache.screenWidth == 0) {
            widthCache.screenWidth = ScreenUtils.getScreenWidth(FeatureFlags.getInstance().context);
        }
        int screenWidth = widthCache.screenWidth;
        ScreenSizeCache heightCache = ScreenSizeCache.getInstance();
        if (heightCache.screenHeight == 0) {
            heightCache.screenHeight = ScreenUtils.getScreenHeight(FeatureFlags.getInstance().context);
        }
        int screenHeight = heightCache.screenHeight;
        int screenCenterX = screenWidth / 2;
        int screenCenterY = screenHeight / 2;
        // Example: a view center of (300, 900) on a 1080x1920 screen, whose center is (540, 960),
        // gives offsets of -240 and -60. The distance is about 247.4, and the cast truncates it to
        // 247.
        double distance = Math.sqrt(Math.pow(centerX - screenCenterX, 2) + Math.pow(centerY - screenCenterY, 2));
        return (int) distance;
    }
}
