/*
 * Runs when the controller's countdown fires. It asks the controller for a task view, stamps
 * startTime, initialises the view with AdProgressCallback as its listener, and, when an overlay
 * exists, adds the view full size and restarts the full-screen view's playback timer.
 */
package com.belrenor.creative;

import android.widget.RelativeLayout;

import com.belrenor.admodel.AdTypeUtil;
import com.belrenor.sdk.basead.ui.FullScreenATView;
import com.belrenor.viewhandler.FullScreenAdHolder;

/** Run by the controller's countdown timer; creates the incentive task view and mounts it in the layout. */
public final class InitAdViewRunnable implements Runnable {

    public final IncentiveController controller;

    public InitAdViewRunnable(IncentiveController controller) { this.controller = controller; }

    @Override
    public void run() {
        controller.currentTaskView = controller.createTaskView();
        // A null view, from an imageMode other than 2 or 3, leaves nothing mounted and startTime
        // unchanged.
        if (controller.currentTaskView == null) return;

        controller.startTime = System.currentTimeMillis();

        controller.currentTaskView.initSetting(
                controller.adItem,
                controller.adSession.settings,
                controller.videoLength,
                new AdProgressCallback(controller));

        // Without overlayLayout the view is initialised but never added, and the playback timer is
        // not started.
        if (controller.overlayLayout != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            controller.overlayLayout.addView(controller.currentTaskView, params);

            if (controller.adConfig instanceof FullScreenAdHolder) {
                FullScreenATView adView = ((FullScreenAdHolder) controller.adConfig).adView;
                if (adView.playbackTimer != null) {
                    // Clearing stopped undoes releaseTaskView, which sets it before stopping the
                    // timer.
                    adView.playbackTimer.stopped = false;
                    adView.playbackTimer.start();
                }
                // The full-screen view is told the task is shown only under an eligible tracking
                // config.
                if (controller.adSession != null && controller.adSession.settings != null
                        && AdTypeUtil.isEligible(controller.adSession.settings.trackingConfig)) {
                    adView.onIncentiveTaskShown();
                }
            }
        }
    }
}
