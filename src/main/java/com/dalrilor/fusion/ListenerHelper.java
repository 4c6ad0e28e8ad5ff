/*
 * Static helpers that delegate to the ListenerRegistry obtained from the given context: one asks
 * whether listening is enabled, the other registers a StateListener.
 */
package com.dalrilor.fusion;

import android.content.Context;

public abstract class ListenerHelper implements StateListener {

    public static boolean isEnabled(Context context) {
        return ListenerRegistry.getInstance(context).isEnabled();
    }

    public static void addListener(Context context, StateListener listener) {
        ListenerRegistry.getInstance(context).addListener(listener);
    }
}
