/*
 * ServiceConnection that hands the binder from onServiceConnected to a waiting thread through a
 * queue. The disconnect callback does nothing, and nothing here sets connected.
 */
package com.belrenor.prefs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinderConnection implements ServiceConnection {

    public boolean connected = false;
    public final LinkedBlockingQueue binderQueue;

    public ServiceBinderConnection() {
        // With a capacity of one, put blocks while an earlier binder is still waiting to be taken.
        binderQueue = new LinkedBlockingQueue(1);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {

        try {
            // If the thread is interrupted while waiting to put, this binder is dropped.
            binderQueue.put(binder);
        } catch (InterruptedException ignored) {
        }
    }
}
