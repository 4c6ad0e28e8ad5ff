/*
 * Tracks one template preload from its start to a single outcome. The constructor schedules a
 * TemplateTimeoutTask on TaskDispatcher's handler. loadZip either posts a TemplatePreloadTask to
 * the main thread or finishes at once, and the success, load-error, failLoad and timeout paths all
 * end in finish. finish acts once: it cancels the timeout, reports the result with the time
 * elapsed since startTime, and then finishes or fails the PreloadTask.
 */
package com.belrenor.preload;

import android.text.TextUtils;

import com.belrenor.error.OfferError;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.report.ReportSender;
import com.belrenor.scheduler.TaskDispatcher;

public final class TemplateLoadSession {
    public final boolean isDirect;
    public final TemplateTimeoutTask timeoutTask;
    public final long startTime;
    public final PreloadTask host;
    /**
     * Volatile, so a finish on one thread is seen by the listener and the timeout on others. The
     * first finish call sets it true.
     */
    public volatile boolean finished;

    public TemplateLoadSession(PreloadTask owner, long timeoutMs, long startTime, boolean isDirect) {
        this.host = owner;
        this.startTime = startTime;
        this.isDirect = isDirect;
        this.finished = false;
        this.timeoutTask = new TemplateTimeoutTask(this);
        TaskDispatcher scheduler = TaskDispatcher.getInstance();

        // The timeout starts counting at construction, before loadZip is called.
        scheduler.handler.postDelayed(this.timeoutTask, timeoutMs);

    }

    public final void loadZip(long startTime, String tplUrl, String zipPath) {
        if (TextUtils.isEmpty(tplUrl)) {
            return;
        }
        // Only preloadMode 1 loads the template into a web view. Any other mode counts as an
        // immediate success.
        if (this.host.adData.preloadMode == 1) {
            final String path = PreloadUtils.buildKey(3, null, this.host.material);

            // Argument order matters here: tplUrl becomes the task's adKey, and the buildKey
            // result becomes its templateUrl.
            TemplatePreloadTask task = new TemplatePreloadTask(this, tplUrl, path, zipPath, startTime);

            TaskExecutor.getInstance().postToMainThread(task);

        } else {
            this.finish(true, null, 0, "", startTime, tplUrl);

        }
    }

    public final void failLoad(final int errorCode, String tplUrl, String reasonName) {
        String msg2 = "Adx template zip url load fail:" + reasonName;
        OfferError loadError = new OfferError("Adx template zip url load fail:", msg2);
        // failLoad reports a start time of 0 and passes reasonName as the report reason. The
        // OfferError carries the prefixed message instead.
        this.finish(false, loadError, errorCode, reasonName, 0L, tplUrl);
    }

    public final void finish(boolean successFlag, final OfferError error, int errorCode, String reasonName, long startTime, String tplUrl) {
        // This guard makes finish act once: only the first outcome is reported and sent to the
        // host.
        if (this.finished) {
            return;
        }
        this.finished = true;

        TaskDispatcher scheduler = TaskDispatcher.getInstance();

        // Removes the pending timeout so it does not run after an outcome has been decided.
        scheduler.remove(this.timeoutTask);
        if (!successFlag) {
            ReportSender.report(this.host.material, this.host.slotConfig, false, System.currentTimeMillis() - this.startTime, errorCode, reasonName, 0L, tplUrl);

            // A direct session finishes the host with code 5 even on failure. A non-direct one
            // passes the error to onError instead.
            if (this.isDirect) {
                this.host.finishWith(5);

            } else {
                this.host.onError(error);

            }
            return;
        }

        // On success, the report carries the caller's startTime argument, while the elapsed time
        // is measured from this session's own startTime field.
        ReportSender.report(this.host.material, this.host.slotConfig, true, System.currentTimeMillis() - this.startTime, 0, "", startTime, tplUrl);

        this.host.finishWith(5);
    }
}
