/*
 * Puts the shake icon on a BaseShakeView's primary and secondary icons, using the iconBitmap that
 * ShakeSizeTask filled in.
 */
package com.belrenor.viewhandler;

import com.belrenor.prefs.ResourceLookup;
import com.belrenor.sdk.basead.ui.BaseShakeView;

    public final class ShakeImageUpdateTask implements Runnable {
        public final BaseShakeView shakeView;

        public ShakeImageUpdateTask(BaseShakeView shakeView) {
            this.shakeView = shakeView;
        }

        @Override
        public void run() {
            // Each icon is updated only if it exists. When iconBitmap is null, for example after a
            // failed load, both icons get the bundled myoffer_shake_icon drawable, so every
            // existing icon gets an image either way.
            if (shakeView.primaryIcon != null) {
                if (shakeView.iconBitmap != null) {
                    shakeView.primaryIcon.setImageBitmap(shakeView.iconBitmap);
                } else {
                    shakeView.primaryIcon.setImageResource(ResourceLookup.getResourceId(shakeView.getContext(), "myoffer_shake_icon", "drawable"));
                }
            }
            if (shakeView.secondaryIcon != null) {
                if (shakeView.iconBitmap != null) {
                    shakeView.secondaryIcon.setImageBitmap(shakeView.iconBitmap);
                } else {
                    shakeView.secondaryIcon.setImageResource(ResourceLookup.getResourceId(shakeView.getContext(), "myoffer_shake_icon", "drawable"));
                }
            }
        }
    }
