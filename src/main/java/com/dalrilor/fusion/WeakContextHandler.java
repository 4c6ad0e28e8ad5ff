/*
 * Main-looper Handler base class that forwards each message to onMessage only while its weakly
 * held application context is still reachable.
 */
package com.dalrilor.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 防止引用时导致的内存泄漏
 */
public abstract class WeakContextHandler extends Handler {

    private final WeakReference contextRef;

    public WeakContextHandler(Context context) {
        super(Looper.getMainLooper());
        // Stores the application context rather than the one given; a null context leaves the
        // reference empty, so no message is ever forwarded.
        contextRef = new WeakReference<>(context != null ? context.getApplicationContext() : null);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (contextRef.get() != null) {
            onMessage(message);
        }
    }

    public Context getContext() {
        return (Context) contextRef.get();
    }

    public abstract void onMessage(Message message);
}
