/*
 * Holds process-wide flags and counters as static volatile and atomic fields shared by every
 * caller. decrementNonNegative floors a decrement at zero (5 gives 4, while 0 or -2 give 0), and
 * resetTotal sets totalCount back to 0 atomically.
 */
package com.belrenor.webview;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RequestCounter {
    public static volatile boolean paused  = false;
    public static volatile boolean active  = false;
    public static final AtomicInteger pendingCount
            = new AtomicInteger(0);
    public static final AtomicInteger totalCount
            = new AtomicInteger(0);

    public static int decrementNonNegative(int value) {
        if (value > 0) {
            return value - 1;
        } else {
            return 0;
        }
    }

    public static void resetTotal() {
        totalCount.updateAndGet(value -> 0);
    }
}
