/*
 * Holds mutable load state that is shared across threads: a copy-on-write listener list, an
 * attempt counter starting at 1, a loading flag starting false, and a LoadHost tracker.
 */
package com.belrenor.preload;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoadState {

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final AtomicInteger attemptCount = new AtomicInteger(1);
    public LoadHost tracker;
    public final AtomicBoolean loading = new AtomicBoolean(false);
}
