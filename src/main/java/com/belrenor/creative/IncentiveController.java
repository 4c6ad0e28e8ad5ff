/*
 * Controls an incentive task shown over a full-screen ad. Event 114 starts a CountdownTimer for
 * getMinPlayTime, after which InitAdViewRunnable builds and mounts the task view. From then on
 * handleEvent drives state by event id: pause (111) and resume (110) pause and restart the timer
 * and view, and for a claimable task measure time spent away, adding it to watchedMillis until the
 * required seconds are met. Completion shows the manual-claim UI through TaskCompleteRunnable on
 * the main thread, while resetAll and releaseTaskView clear the tracking fields shared with the
 * runnables and listeners holding this controller.
 */
package com.belrenor.creative;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.admodel.AdFailureInfo;
import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdTypeUtil;
import com.belrenor.admodel.TaskRules;
import com.belrenor.counter.RequestCounter;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.playback.AdPlaybackTimer;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.BaseIncentiveTaskView;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.CountDownSkipIncentiveTaskView;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.QAIncentiveTaskView;
import com.belrenor.session.AdSession;
import com.belrenor.timer.CountdownTimer;
import com.belrenor.util.PackageUtils;
import com.belrenor.viewhandler.FullScreenAdHolder;
import com.belrenor.widget.ViewUtils;

import java.util.HashMap;

public class IncentiveController extends AdBaseController {

    /**
     * Created on the first event 114, and cancelled and dropped by resetAll.
     */
    public CountdownTimer countdownTimer;
    /**
     * Stamped when the task view is mounted; AdProgressCallback derives play time from it.
     */
    public long startTime;
    public boolean claimable;
    /**
     * Taken from the "video_length" entry of event 114 when that entry is a Long.
     */
    public long videoLength;
    public BaseIncentiveTaskView currentTaskView;

    /**
     * Counted away time in ms, compared against the required count times 1000.
     */
    public long watchedMillis;
    /**
     * True while a claim task is tracked; handleEvent checks whether it is on the main thread, so
     * this flag is written from more than one thread.
     */
    public volatile boolean playing;
    /**
     * elapsedRealtime of the pending pause, or 0 when none is pending.
     */
    public long pauseStartTime;

    /**
     * Reported by AdProgressCallback; starts at 3.
     */
    public int requiredTaskType = 3;
    public int taskType;
    public int answerResult;

    @Override
    public final void attach(Context context, AdItem adItem, AdSession adSession, ViewGroup hierarchyContainer,
                           RelativeLayout hierarchyEssentials, View view, int type, AdConfig adConfig) {
        super.attach(context, adItem, adSession, hierarchyContainer, hierarchyEssentials, view, type, adConfig);
    }

    /**
     * settings.imageMode picks the view: 2 gives a question view; 3 gives the claimable view when
     * isClaimable holds, or a plain countdown-skip view; any other value returns null, so nothing
     * is mounted. adSession.settings must be non-null.
     */
    public BaseIncentiveTaskView createTaskView() {
        this.taskType = adSession.settings.imageMode;
        BaseIncentiveTaskView taskView = null;
        if (this.taskType == 2) {
            taskView = new QAIncentiveTaskView(context);
        } else if (this.taskType != 3) {
            return null;
        } else if (isClaimable()) {
            taskView = new ClaimableIncentiveTaskView(this, context);
        } else {
            taskView = new CountDownSkipIncentiveTaskView(context);
        }
        return taskView;
    }

    /**
     * Every check must pass: an eligible tracking config, displayMode 3, a non-empty segmentKey or
     * vendorName, and a required count of at least 1.
     */
    public final boolean isClaimable() {
        return adItem != null && adSession != null && adSession.settings != null
                && AdTypeUtil.isEligible(adSession.settings.trackingConfig)
                && adItem.displayMode == 3
                && (!TextUtils.isEmpty(adItem.segmentKey) || !TextUtils.isEmpty(adItem.vendorName))
                && TaskRules.resolveRequiredCount(adSession.settings.trackingConfig) >= 1;
    }

    /**
     * Besides releasing the view, it zeroes the shared RequestCounter and drops the countdown, so
     * a later event 114 builds a fresh timer.
     */
    public void resetAll() {
        RequestCounter.counter.set(0);
        this.playing = false;
        this.watchedMillis = 0;
        this.pauseStartTime = 0;
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
        releaseTaskView();
    }

    /**
     * Stops the holder's playback timer before releasing the view; with no mounted view only the
     * three fields are reset.
     */
    public void releaseTaskView() {
        this.playing = false;
        this.watchedMillis = 0;
        this.pauseStartTime = 0;
        if (this.currentTaskView != null) {
            ViewUtils.removeFromParent(this.currentTaskView);
            if (this.adConfig instanceof FullScreenAdHolder) {
                AdPlaybackTimer playbackTimer = ((FullScreenAdHolder) this.adConfig).adView.playbackTimer;
                if (playbackTimer != null) {
                    playbackTimer.stopped = true;
                    playbackTimer.stop();
                }
            }
            this.currentTaskView.release();
            this.currentTaskView = null;
        }
    }

    @Override
    public void handleEvent(int id, HashMap message) {
        // isDisabled returns false here, so this block runs for every event; the id chain below
        // runs either way.
        if (!this.isDisabled()) {
            // Ids 131 and 128 skip the pause and resume tracking and fall to the final branch.
            if (id != 131 && id != 128) {
                if (id == 111) {
                    // Only the first pause of a tracked claimable task is stamped; a repeat pause
                    // keeps the earlier time.
                    if (this.playing && isClaimable() && this.pauseStartTime <= 0) {
                        this.pauseStartTime = SystemClock.elapsedRealtime();
                    }
                } else if (id == 110) {
                    if (this.pauseStartTime > 0) {
                        long interruption = SystemClock.elapsedRealtime() - this.pauseStartTime;
                        this.pauseStartTime = 0;
                        // Absences under 200 ms are not counted. With a required count of 5, two
                        // 3000 ms absences bring watchedMillis to 3000 and then 6000, which meets
                        // 5000 and completes the task.
                        if (interruption >= 200 && this.playing && isClaimable()) {
                            int required = 0;
                            if (adSession != null && adSession.settings != null) {
                                required = TaskRules.resolveRequiredCount(adSession.settings.trackingConfig);
                            }
                            if (required >= 1 && (this.watchedMillis += interruption) >= required * 1000L) {
                                this.playing = false;
                                this.watchedMillis = 0;
                                this.pauseStartTime = 0;
                                // Completion is shown only for countdown-skip views;
                                // TaskCompleteRunnable checks again on the main thread that the
                                // view is still current.
                                if (this.currentTaskView != null
                                        && this.currentTaskView instanceof CountDownSkipIncentiveTaskView) {
                                    TaskCompleteRunnable runnable = new TaskCompleteRunnable(this,
                                            (CountDownSkipIncentiveTaskView) this.currentTaskView);
                                    if (TaskExecutor.isMainThread()) {
                                        runnable.run();
                                    } else {
                                        TaskExecutor.getInstance().postToMainThread(runnable);
                                    }
                                }
                            }
                        }
                    }
                    // The condition reduces to playing and not claimable; on resume it completes
                    // the task when PackageUtils reports the app named by vendorName as installed.
                    if (this.playing && (!this.playing || !isClaimable())
                            && adItem != null && !TextUtils.isEmpty(adItem.vendorName)
                            && this.context != null
                            && PackageUtils.isInstalled(context, adItem.vendorName)
                            && this.adSession != null && this.adSession.settings != null
                            && AdTypeUtil.isEligible(this.adSession.settings.trackingConfig)) {
                        this.playing = false;
                        this.watchedMillis = 0;
                        this.pauseStartTime = 0;
                        if (this.currentTaskView != null
                                && this.currentTaskView instanceof CountDownSkipIncentiveTaskView) {
                            TaskCompleteRunnable runnable = new TaskCompleteRunnable(this,
                                    (CountDownSkipIncentiveTaskView) this.currentTaskView);
                            if (TaskExecutor.isMainThread()) {
                                runnable.run();
                            } else {
                                TaskExecutor.getInstance().postToMainThread(runnable);
                            }
                        }
                    }
                }
            } else if (this.playing && this.adSession != null && this.adSession.settings != null
                    && AdTypeUtil.isEligible(this.adSession.settings.trackingConfig)
                    && (!this.playing || !this.isClaimable())) {
                // For ids 131 and 128, a tracked task that is no longer claimable under an
                // eligible config completes at once.
                this.playing = false;
                this.watchedMillis = 0;
                this.pauseStartTime = 0;
                if (this.currentTaskView != null
                        && this.currentTaskView instanceof CountDownSkipIncentiveTaskView) {
                    TaskCompleteRunnable runnable = new TaskCompleteRunnable(this,
                            (CountDownSkipIncentiveTaskView) this.currentTaskView);
                    if (TaskExecutor.isMainThread()) {
                        runnable.run();
                    } else {
                        TaskExecutor.getInstance().postToMainThread(runnable);
                    }
                }
            }
        }

        // This chain runs whatever isDisabled returns; ids 107, 108, 112 and 120 all reset
        // everything.
        if (id == 107 || id == 108) {
            resetAll();
        } else if (id == 114) {
            // Repeated 114 events reuse the existing timer and only restart it; its delay is
            // getMinPlayTime and it runs InitAdViewRunnable.
            if (this.countdownTimer == null) {
                this.countdownTimer = new CountdownTimer(getMinPlayTime(), new InitAdViewRunnable(this));
            }
            Object videoLength = message.get("video_length");
            // Any other value type keeps the previous length.
            if (videoLength != null && videoLength instanceof Long) {
                this.videoLength = (Long) videoLength;
            }
            if (this.countdownTimer != null) {
                this.countdownTimer.start();
            }
        } else if (id == 110) { // resume
            // Each resume increments the shared counter that resetAll sets back to 0.
            RequestCounter.increment();
            if (this.countdownTimer != null) {
                this.countdownTimer.start();
            }
            if (this.currentTaskView != null) {
                this.currentTaskView.onResume();
            }
        } else if (id == 111) { // pause
            if (this.countdownTimer != null) {
                this.countdownTimer.pause();
            }
            if (this.currentTaskView != null) {
                this.currentTaskView.onPause();
            }
        } else if (id == 112 || id == 120) {
            resetAll();
        }
    }

    /**
     * The task view appears after settings.cacheTimeout; adSession.settings must be non-null.
     */
    public long getMinPlayTime() {
        AdFailureInfo adFailureInfo = adSession.settings.trackingConfig;
        return adSession.settings.cacheTimeout;
    }

    /**
     * Public and non-final, so a subclass can return true to skip the tracking block in
     * handleEvent.
     */
    public boolean isDisabled() {
        return false;
    }
}
