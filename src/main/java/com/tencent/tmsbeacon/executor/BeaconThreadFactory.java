/*
 * Creates threads for the beacon executors, naming them beacon-thread-1, beacon-thread-2 and so on
 * from a shared counter.
 */
package com.tencent.tmsbeacon.executor;

import androidx.annotation.NonNull;

import com.tencent.tmsbeacon.base.util.BeaconLog;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BeaconThreadFactory implements ThreadFactory {

    private final AtomicInteger counter = new AtomicInteger(1);

    public String nextThreadName() {
        return "beacon-thread-" + counter.getAndIncrement();
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        try {
            return new Thread(runnable, nextThreadName());
        } catch (Exception e) {
            BeaconLog.logThrowable(e);
        } catch (OutOfMemoryError e) {
            BeaconLog.logError("[task] memory not enough, create thread failed.", new Object[0]);
        }
        // When construction throws or memory runs out, the error is logged and null is returned.
        // The counter value is still used up, so the next thread name skips that number.
        return null;
    }
}
