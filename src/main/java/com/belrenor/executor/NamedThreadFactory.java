/*
 * Thread factory that returns threads from Executors.defaultThreadFactory unchanged; each
 * NamedTask names its thread when it runs.
 */
package com.belrenor.executor;

import com.belrenor.config.FeatureFlags;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
        FeatureFlags.getInstance();
        return newThread;
    }
}
