// Stand-in for the ad SDK's TaskDispatcher (not in the tree): the SDK's handler for delayed tasks, on the main looper.
package com.belrenor.scheduler;

import android.os.Handler;
import android.os.Looper;

public class TaskDispatcher {
    private static volatile TaskDispatcher instance;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    public void remove(DispatchTask task) {
        handler.removeCallbacks(task);
    }
}
