/*
 * Reads the width and height of the video file stored for the holder's bid token in FileStore
 * state 4 and writes them into the holder's priority and weight. It then wakes every thread
 * waiting on the executor's monitor. Any failure while reading is swallowed, so the wake-up always
 * runs.
 */
package com.belrenor.preload;

import com.belrenor.prefs.KeyUtils;
import com.belrenor.storage.FileStore;

import java.util.concurrent.ExecutorService;

public final class ExecutorNotifier implements Runnable {
    public final TimeoutWaiter holder;
    public final ExecutorService executor;

    public ExecutorNotifier(TimeoutWaiter holder, ExecutorService executor) {
        this.holder = holder;
        this.executor = executor;
    }

    @Override
    public final void run() {
        String filePath;
        try {
            filePath = FileStore.getInstance().getFilePath(4, KeyUtils.toFileKey(this.holder.adData.bidToken));

            VideoSize videoInfo = VideoPreloadUtils.readVideoSize(filePath);

            if (videoInfo != null) {
                this.holder.adData.priority = videoInfo.width;
                this.holder.adData.weight = videoInfo.height;
            }

        } catch (Throwable unused) {
        }
        // notifyAll must be called while holding the executor's lock, or it throws
        // IllegalMonitorStateException.
        try {
            synchronized (this.executor) {
                this.executor.notifyAll();
            }
        } catch (Throwable unused2) {
        }
    }
}
