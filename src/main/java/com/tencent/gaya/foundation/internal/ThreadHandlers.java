/*
 * Owns one background HandlerThread with a Handler on its looper, plus a Handler on the main
 * looper. The worker thread starts in the constructor and runs until stopWorkerThread.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadHandlers {

    public HandlerThread workerThread;

    public Handler workerHandler;

    public Handler mainHandler;

    public static HandlerThread workerThreadOf(ThreadHandlers handlers) {
        return handlers.workerThread;
    }

    public ThreadHandlers() {
        this.workerThread = new HandlerThread("apollo-thread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public Handler getWorkerHandler() {
        return workerHandler;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public void stopWorkerThread() {
        // quitSafely lets messages already due finish, and anything posted to workerHandler
        // afterwards is not processed.
        workerThread.quitSafely();
    }

}
