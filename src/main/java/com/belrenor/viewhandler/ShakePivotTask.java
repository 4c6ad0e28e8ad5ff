/*
 * Moves the pivot of a BaseShakeView's primary icon to 80% of its width and height, so later
 * rotations or scales turn around that point.
 */
package com.belrenor.viewhandler;

import com.belrenor.sdk.basead.ui.BaseShakeView;

    public final class ShakePivotTask implements Runnable {
        public final BaseShakeView shakeView;

        public ShakePivotTask(BaseShakeView shakeView) {
            this.shakeView = shakeView;
        }

        @Override
        public void run() {
            // Skipped until the icon has a measured size. For example, a 100x50 icon gets the
            // pivot (80, 40).
            if (shakeView.primaryIcon != null && shakeView.primaryIcon.getWidth() > 0 && shakeView.primaryIcon.getHeight() > 0) {
                int centerX = (int) (shakeView.primaryIcon.getWidth() * 0.8);
                int centerY = (int) (shakeView.primaryIcon.getHeight() * 0.8);
                shakeView.primaryIcon.setPivotX(centerX);
                shakeView.primaryIcon.setPivotY(centerY);
            }
        }
    }
