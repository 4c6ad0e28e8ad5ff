/*
 * Two callbacks from the incentive task view, both reading state from the shared
 * IncentiveController. reportEvent copies the session, item and task fields into one EventReport,
 * sends it, then tears the task view down through releaseTaskView. onTick acts only when adConfig
 * is a FullScreenAdHolder, and moves its FullScreenATView toward a reward close or countdown
 * completion, resyncing with the playback timer once that timer has run.
 */
package com.belrenor.creative;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdSettings;
import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.event.EventReport;
import com.belrenor.incentivetask.IncentiveTaskListener;
import com.belrenor.report.ReportSender;
import com.belrenor.sdk.basead.ui.FullScreenATView;
import com.belrenor.session.AdSession;
import com.belrenor.viewhandler.FullScreenAdHolder;

/** Reports the task result and forwards countdown ticks from the incentive task view. */
public final class AdProgressCallback implements IncentiveTaskListener {

    public final IncentiveController controller;

    public AdProgressCallback(IncentiveController controller) { this.controller = controller; }

    @Override public void reportEvent() {
        AdSession session = controller.adSession;
        AdItem adItem = controller.adItem;
        long startTime = controller.startTime;
        boolean claimable = controller.claimable;
        long videoLength = controller.videoLength;
        int requiredTaskType = controller.requiredTaskType;

        EventReport eventReport = new EventReport(String.valueOf(session.sessionType), "66");
        eventReport.appId = "1004733";
        eventReport.applySession(session);
        AdSettings adSettings = session.settings;
        // Media type, timeouts and expiry are left unset when the session has no settings.
        if (adSettings != null) {
            eventReport.mediaType = adSettings.imageMode == 2 ? "1" : "2";
            eventReport.cacheTimeout = String.valueOf(adSettings.cacheTimeout);
            eventReport.maxWaitTime = String.valueOf(adSettings.maxWaitTime);
            eventReport.loadTimeoutMs = String.valueOf(adSettings.loadTimeoutMs);
            long nanos = adSettings.expiresAt;
            // A non-positive expiry falls back to 30000, so an expiresAt of 0 is reported as
            // "30000".
            if (nanos <= 0) nanos = 30000L;
            eventReport.expiresAtMs = String.valueOf(nanos);
        }
        eventReport.startTime = String.valueOf(startTime);
        // Measured from the startTime stamped by InitAdViewRunnable; a start at 1000 and now 6000
        // report "5000".
        eventReport.playTime = String.valueOf(System.currentTimeMillis() - startTime);

        if (adItem instanceof TemplateAdItem) {
            eventReport.outputMode = ((TemplateAdItem) adItem).outputMode;
            eventReport.adId = adItem.adId;
        }

        // "1" once ClaimableIncentiveTaskView's action was clicked on a claimable task, otherwise
        // "2".
        eventReport.claimed = claimable ? "1" : "2";
        eventReport.videoLength = String.valueOf(videoLength);
        eventReport.requiredTaskType = String.valueOf(requiredTaskType);
        ReportSender.send(eventReport);

        // Releasing also clears playing, watchedMillis and pauseStartTime and stops the playback
        // timer.
        controller.releaseTaskView();
    }

    @Override public void onTick(long remain) {
        if (controller.adConfig instanceof FullScreenAdHolder) {
            FullScreenATView adView = ((FullScreenAdHolder) controller.adConfig).adView;
            // At zero or below the reward path runs at most once, because rewardTriggered is set
            // before closeListener is notified; a view that never became reward-ready finishes its
            // countdown and closes with 1 instead.
            if (remain <= 0) {
                if (!adView.rewardTriggered && adView.isRewardReady()) {
                    adView.rewardTriggered = true;
                    if (!adView.closed && adView.closeListener != null) {
                        adView.closeListener.onClose();
                    }
                }
                if (!adView.rewardTriggered) {
                    adView.onCountdownFinished();
                    adView.close(1);
                    return;
                } else {
                    return;
                }
            }
            // Clamped at zero, so 3000 minus 5000 leaves 0.
            adView.remainingTime = Math.max(0, adView.remainingTime - remain);

            // While paused, the tick still lowers remainingTime but the display is not refreshed.
            if (adView.countdownPaused) {
                return;
            }
            adView.updateCountdown();

            if (adView.remainingTime <= 0) {
                adView.onCountdownFinished();
                return;
            }

            // Once the playback timer has elapsed time, it decides the outcome: reaching
            // remainingTime ends the countdown, otherwise the countdown is synced to the timer.
            if (adView.playbackTimer != null) {
                long currentSymbolTime = adView.playbackTimer.getElapsedTime();
                if (currentSymbolTime > 0) {
                    if (currentSymbolTime >= adView.remainingTime) {
                        adView.onCountdownFinished();
                        return;
                    } else {
                        adView.syncCountdown(adView.playbackTimer.getElapsedTime());
                        return;
                    }
                }
            }
        }
    }
}
