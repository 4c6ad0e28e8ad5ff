// Stand-in for the ad SDK's LogMessageBuilder (not in the tree): collects the reports to log and flushes them in batches, by count or after an interval; with no ad server a flush hands them to ReportSender.
package com.belrenor.report;

import android.content.Context;

import com.belrenor.config.FeatureFlags;
import com.belrenor.event.EventReport;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.upload.SendResult;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class LogMessageBuilder {
    private static final LogMessageBuilder INSTANCE = new LogMessageBuilder();
    public final Context context = FeatureFlags.getInstance().context;
    public final AtomicInteger pendingCount = new AtomicInteger();
    public final ArrayList<EventReport> pending = new ArrayList<>();
    public int batchSize = 20;
    public long intervalMillis = 60000L;
    public volatile boolean sending;

    public static LogMessageBuilder getInstance() {
        return INSTANCE;
    }

    public synchronized void build(EventReport report, boolean shouldLog) {
        if (!shouldLog) {
            return;
        }
        pending.add(report);
        pendingCount.incrementAndGet();
        TaskExecutor.getInstance().runOnIoThread(new SendTimeChecker(this));
    }

    public void flush() {
        ArrayList<EventReport> batch;
        synchronized (this) {
            sending = true;
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (EventReport report : batch) {
            ReportSender.send(report);
        }
        new ResultCallback(this).onSuccess(new SendResult(batch.size()));
    }

    public void handleResult(int count) {
        pendingCount.addAndGet(-count);
    }
}
