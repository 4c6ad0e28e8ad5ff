/*
 * Drives a wave effect on each animator frame. While the animated value is below the threshold, it
 * moves the wave across the guide view and pulses its radius; above the threshold, the wave view
 * is hidden. Position and radius come from GuideToClickV2View fields, read fresh on every frame.
 */
package com.belrenor.viewhandler;

import android.animation.ValueAnimator;
import android.view.View;

import com.belrenor.sdk.basead.ui.GuideToClickV2View;
import com.belrenor.sdk.basead.ui.WaveAnimImageView;

public final class GuideToClickV2WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GuideToClickV2View guideView;
    public final WaveAnimImageView waveView;

    public GuideToClickV2WaveUpdateListener(GuideToClickV2View guideView, WaveAnimImageView waveView) {
        this.guideView = guideView;
        this.waveView = waveView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animationValue = (Float) animation.getAnimatedValue();
        // Above 0.71428573 the wave stays hidden for the rest of the run; below it, the value is
        // rescaled so the visible phase spans 0 to 1.
        if (animationValue > 0.71428573f) {
            waveView.setVisibility(View.INVISIBLE);
        } else {
            // For example, an animated value of 0.5 gives progress of about 0.7.
            float progress = animationValue / 0.71428573f;
            float x = (guideView.endX - guideView.startX) * progress + guideView.startX;
            float y = (guideView.endY - guideView.startY) * progress + guideView.startY;
            
            double radiusProgress = progress;
            float radius;
            // Traced radius: progress 0 gives maxRadius, 0.1 the midpoint, 0.2 minRadius, 0.6 the
            // midpoint again and 1.0 maxRadius.
            if (radiusProgress < 0.2d) {
                // First 20%: radius moves from maxRadius to minRadius
                radius = (float)((1.0d - progress * 1.0f / 0.2d) * (guideView.maxRadius - guideView.minRadius) + guideView.minRadius);
            } else {
                // Remaining 80%: radius moves back from minRadius to maxRadius
                radius = (float)((radiusProgress - 0.2d) * 1.0d / 0.8d * (guideView.maxRadius - guideView.minRadius) + guideView.minRadius);
            }
            
            // Any Throwable from updating the wave view is swallowed, so an error in one frame is
            // not thrown back out of the animator callback.
            try {
                // The wave is updated and shown only while the guide view is visible; otherwise it
                // keeps its last state.
                if (guideView.getVisibility() == View.VISIBLE) {
                    WaveAnimParams params = new WaveAnimParams(x, y, radius);
                    waveView.setWaveAnimParams(params);
                    if (waveView.getVisibility() != View.VISIBLE) {
                        waveView.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
