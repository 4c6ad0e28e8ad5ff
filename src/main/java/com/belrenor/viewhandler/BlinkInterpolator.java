/*
 * Interpolator that holds the shake animation at its start for some repeats, chosen by the repeat
 * count that ShakeRepeatListener raises.
 */
package com.belrenor.viewhandler;

import android.view.animation.Interpolator;

import com.belrenor.sdk.basead.ui.BaseShakeView;

public final class BlinkInterpolator implements Interpolator {
    public final BaseShakeView view;

    public BlinkInterpolator(BaseShakeView view) {
        this.view = view;
    }

    @Override
    public final float getInterpolation(float input) {
        // Repeats are grouped in pairs. Counts 0-1 give group 0, 2-3 give 1, 4-5 give 2 and 6-7
        // give 3. So one pair in every three stays frozen.
        if ((view.repeatCount / 2) % 3 == 0) {
            return 0;
        }
        return input;
    }
}
