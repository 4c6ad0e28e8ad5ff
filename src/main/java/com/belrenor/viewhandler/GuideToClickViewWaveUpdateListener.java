/*
 * Drives the wave effect for GuideToClickView frame by frame. Below the threshold, position and
 * radius are computed from the guide's start, end and radius fields; above it, the wave view is
 * hidden. Updates are applied only while the guide view is visible.
 */
package com.belrenor.viewhandler;

import android.animation.ValueAnimator;
import android.view.View;

import com.belrenor.sdk.basead.ui.GuideToClickView;
import com.belrenor.sdk.basead.ui.WaveAnimImageView;

public final class GuideToClickViewWaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GuideToClickView guideView;
    public final WaveAnimImageView waveView;

    public GuideToClickViewWaveUpdateListener(GuideToClickView guideView, WaveAnimImageView waveView) {
        this.guideView = guideView;
        this.waveView = waveView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animationValue = (Float) animation.getAnimatedValue();
        
        // The cutoff 0.71428573 splits each run into a visible wave phase and a hidden tail.
        if (animationValue > 0.71428573f) {
            // Hide the WaveAnimImageView
            waveView.setVisibility(View.INVISIBLE);
        } else {
            // Rescales the visible phase to 0..1; for example, 0.35 becomes about 0.49.
            float alpha = animationValue / 0.71428573f;
            
            float x = (guideView.endX - guideView.startX) * alpha + guideView.startX;
            float y = (guideView.endY - guideView.startY) * alpha + guideView.startY;
            
            double radiusProgress = alpha;
            float radius;
            
            // At alpha 0.1 the radius is halfway between maxRadius and minRadius; at 0.2 it is
            // minRadius; at 0.6 it is halfway again; at 1.0 it is back to maxRadius.
            if (radiusProgress < 0.2d) {
                // First 20%: radius moves from maxRadius to minRadius
                radius = (float)((1.0d - alpha * 1.0f / 0.2d) * (guideView.maxRadius - guideView.minRadius) + guideView.minRadius);
            } else {
                // Remaining 80%: radius moves back from minRadius to maxRadius
                radius = (float)((radiusProgress - 0.2d) * 1.0d / 0.8d * (guideView.maxRadius - guideView.minRadius) + guideView.minRadius);
            }
            
            // Any Throwable from the wave view is swallowed, so one bad frame is not thrown back
            // to the animator.
            try {
                // Only show the wave while the GuideToClickView is visible
                if (guideView.getVisibility() == View.VISIBLE) {
                    WaveAnimParams params = new WaveAnimParams(x, y, radius);
                    waveView.setWaveAnimParams(params);
                    
                    // Change the WaveAnimImageView visibility if needed
                    if (waveView.getVisibility() != View.VISIBLE) {
                        waveView.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
