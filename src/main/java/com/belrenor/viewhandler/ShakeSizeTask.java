/*
 * Loads the shake icon for a BaseShakeView at half the shorter screen side and stores it in
 * iconBitmap. It then posts ShakeImageUpdateTask to the main thread to display it.
 */
package com.belrenor.viewhandler;

import com.belrenor.image.ImageLoader;
import com.belrenor.image.ImageRequest;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.sdk.basead.ui.BaseShakeView;

    public final class ShakeSizeTask implements Runnable {
        public final BaseShakeView shakeView;

        public ShakeSizeTask(BaseShakeView shakeView) {
            this.shakeView = shakeView;
        }

        @Override
        public void run() {
            // For example, a 1080x2340 screen gives a 540x540 request. If reading the metrics
            // throws, size stays 0.
            int size = 0;
            try {
                size = Math.min(shakeView.getResources().getDisplayMetrics().widthPixels,
                        shakeView.getResources().getDisplayMetrics().heightPixels) / 2;
            } catch (Throwable ignored) {
            }
            // The loader returns the bitmap directly inside run(), and only the view update is
            // sent to the main thread. A null result makes ShakeImageUpdateTask fall back to a
            // bundled drawable.
            shakeView.iconBitmap = ImageLoader.with(shakeView.getContext())
                    .load(new ImageRequest(3, shakeView.iconUrl),
                            size, size);
            TaskExecutor.getInstance().postToMainThread(new ShakeImageUpdateTask(shakeView));
        }
    }
