// Stand-in for the ad SDK's RequestCounter (not in the tree): how often an incentive task's ad was resumed.
package com.belrenor.counter;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestCounter {
    public static final AtomicInteger counter = new AtomicInteger();

    public static void increment() {
        counter.incrementAndGet();
    }
}
