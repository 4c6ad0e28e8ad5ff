/*
 * Periodic check that asks LogMessageBuilder to flush when no send is already running and either
 * the send interval has passed since LOG_SEND_TIME or enough records are pending.
 */
package com.belrenor.report;

import android.content.Context;

import com.belrenor.prefs.PreferenceUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Internal timer task that periodically checks if batch or interval conditions are met.
 */
public final class SendTimeChecker implements Runnable {

    public final LogMessageBuilder owner;

    public SendTimeChecker(LogMessageBuilder messageBuilder) {
        this.owner = messageBuilder;
    }

    @Override
    public final void run() {
        try {
            Context context = owner.context;
            if (context != null) {
                long lastSendTime = PreferenceUtils.getLong(context, "sdm_adx_rp_sdk", "LOG_SEND_TIME");
                long elapsed = System.currentTimeMillis() - lastSendTime;
                // Within the interval a flush needs at least batchSize pending records; for
                // example, with batchSize 20, 19 pending records wait.
                if (elapsed <= owner.intervalMillis) {
                    AtomicInteger counter = owner.pendingCount;
                    if (counter == null) {
                        return;
                    }
                    int count = counter.get();
                    if (count < owner.batchSize) {
                        return;
                    }
                }
                // Once the interval has passed, any positive count flushes. With an interval of
                // 60000 and a last send 90000 ms ago, even one record is flushed unless a send is
                // in flight.
                if (!owner.sending) {
                    AtomicInteger counter = owner.pendingCount;
                    if (counter == null) {
                        return;
                    }
                    // Nothing is flushed when the count is zero, even after the interval.
                    if (counter.get() > 0) {
                        owner.flush();
                    }
                }
            }
        } catch (Throwable e) {
            // errors are ignored
        }
    }
}
