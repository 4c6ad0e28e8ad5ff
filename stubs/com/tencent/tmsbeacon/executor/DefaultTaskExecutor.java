// Stand-in for the Beacon analytics SDK's DefaultTaskExecutor (not served): runs the SDK's tasks on a scheduled
// thread pool and keeps a Handler per channel on the main looper; alarms and channel switches only record their state.
package com.tencent.tmsbeacon.executor;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class DefaultTaskExecutor extends TaskExecutor {
    private final ScheduledExecutorService service;
    private final SparseArray<Handler> handlers = new SparseArray<>();
    private final SparseBooleanArray channels = new SparseBooleanArray();

    DefaultTaskExecutor() {
        this(Executors.newSingleThreadScheduledExecutor(new BeaconThreadFactory()));
    }

    DefaultTaskExecutor(ScheduledExecutorService service) {
        this.service = service;
    }

    @Override
    public synchronized Handler getHandler(int channel) {
        Handler handler = handlers.get(channel);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handlers.put(channel, handler);
        }
        return handler;
    }

    @Override
    public void setAlarm(int channel, long delay, int what) {
        getHandler(channel).sendEmptyMessageDelayed(what, delay);
    }

    @Override
    public void scheduleRepeating(int channel, long interval, long delay, @NonNull Runnable runnable) {
        service.scheduleAtFixedRate(runnable, delay, interval, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void setChannelEnabled(int channel, boolean enabled, int delay) {
        channels.put(channel, enabled);
    }

    @Override
    public void scheduleWithDelay(long delay, int what) {
        setAlarm(what, delay, what);
    }

    @Override
    public void postDelayed(long delay, @NonNull Runnable runnable) {
        service.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    @Override
    public void post(@NonNull Runnable runnable) {
        service.execute(runnable);
    }

    @Override
    public synchronized void setRunning(boolean running, int channel) {
        channels.put(channel, running);
    }
}
