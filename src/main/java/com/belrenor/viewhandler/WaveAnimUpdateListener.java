/*
 * Drives a tap-guide wave. On each animator frame, progress is mapped to a position and radius for
 * the wave image, moving from the guide view's start point to its end point. Past the
 * visible-phase limit, the wave image is hidden. New parameters are applied only while the guide
 * view is visible.
 */
package com.belrenor.viewhandler;

import android.animation.ValueAnimator;
import android.view.View;

import com.belrenor.sdk.basead.ui.SimpleGuideToClickView;
import com.belrenor.sdk.basead.ui.WaveAnimImageView;

public final class WaveAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SimpleGuideToClickView guideView;
    public final WaveAnimImageView waveImage;

    public WaveAnimUpdateListener(SimpleGuideToClickView guideView, WaveAnimImageView waveImage) {
        this.guideView = guideView;
        this.waveImage = waveImage;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; any other value type makes this cast throw
        // ClassCastException.
        float progress = (Float) animation.getAnimatedValue();
        float visiblePhaseProgress = 0.71428573f;
        if (progress > visiblePhaseProgress) {
            waveImage.setVisibility(View.INVISIBLE);
        } else {
            // Rescales the visible phase to the range 0 to 1, so progress 0.5 gives a fadeProgress
            // of about 0.7.
            float fadeProgress = progress / visiblePhaseProgress;
            float currentX = (guideView.endX - guideView.startX) * fadeProgress + guideView.startX;
            float currentY = (guideView.endY - guideView.startY) * fadeProgress + guideView.startY;
            float currentRadius;
            // Radius shrinks over the first 20% of the phase, then grows again
            if (fadeProgress < 0.2) {
                currentRadius = (float) ((1.0 - fadeProgress * 1.0f / 0.2) * (guideView.endRadius - guideView.startRadius) + guideView.startRadius);
            } else {
                currentRadius = (float) ((fadeProgress - 0.2) * 1.0 / 0.8 * (guideView.endRadius - guideView.startRadius) + guideView.startRadius);
            }
            // Any Throwable from building or applying the parameters is swallowed, and that frame
            // is skipped.
            try {
                if (guideView.getVisibility() == View.VISIBLE) {
                    WaveAnimParams params = new WaveAnimParams(currentX, currentY, currentRadius);
                    waveImage.setWaveAnimParams(params);
                    // The wave is shown on the first applied frame after being hidden, and is left
                    // alone while it stays visible.
                    if (waveImage.getVisibility() != View.VISIBLE) {
                        waveImage.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
