/*
 * Abstract base for the beacon task executor, providing a process-wide singleton and a one-shot
 * start sequence on top of abstract scheduling methods that a subclass such as DefaultTaskExecutor
 * implements.
 */
package com.tencent.tmsbeacon.executor;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.tencent.tmsbeacon.base.net.NetworkManager;
import com.tencent.tmsbeacon.config.BeaconConfig;

import java.util.concurrent.ScheduledExecutorService;

public abstract class TaskExecutor {

    public static class InstanceHolder {
        /**
         * This is a separate object from the one getInstance lazily creates; the two accessors do
         * not return the same executor.
         */
        public static final TaskExecutor INSTANCE = new DefaultTaskExecutor();
    }

    public static volatile TaskExecutor instance;

    public int state = 0;
    private boolean started = false;

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new DefaultTaskExecutor();
        }
        return instance;
    }

    public static TaskExecutor getDefaultInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Takes effect only if called before the first getInstance; after that the supplied service is
     * ignored.
     */
    public static synchronized void initialize(@NonNull ScheduledExecutorService service) {
        if (instance == null) {
            instance = new DefaultTaskExecutor(service);
        }
    }

    /**
     * A second call while a start is pending returns at once. The delayed task sets the network
     * threshold one below the configured value, calls scheduleWithDelay with zero delay and resets
     * started, so start can run again once the task has fired. For example, a threshold of 10
     * gives applyThreshold(9).
     */
    public synchronized void start(int programSaveInterval) {
        if (started) {
            // already started, just return
            return;
        }
        setRunning(true, 1);
        postDelayed(programSaveInterval, new Runnable() {
            @Override
            public void run() {
                NetworkManager.getInstance().applyThreshold(BeaconConfig.getInstance().getThreshold() - 1);
                scheduleWithDelay(0, 1);
                started = false;
            }
        });
        started = true;
    }

    public abstract Handler getHandler(int channel);

    public abstract void setAlarm(int channel, long delay, int what);

    public abstract void scheduleRepeating(int channel, long interval, long delay, @NonNull Runnable runnable);

    public abstract void setChannelEnabled(int channel, boolean enabled, int delay);

    public abstract void scheduleWithDelay(long delay, int what);

    public abstract void postDelayed(long delay, @NonNull Runnable runnable);

    public abstract void post(@NonNull Runnable runnable);

    public abstract void setRunning(boolean running, int channel);
}
