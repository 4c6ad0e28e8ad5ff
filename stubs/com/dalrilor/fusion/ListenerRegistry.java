// Stand-in for the BeiZi SDK's ListenerRegistry (ad SDK, not served): holds the state listeners; the SDK's state source isn't here, so it is never enabled.
package com.dalrilor.fusion;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private final List<StateListener> listeners = new ArrayList<>();

    private ListenerRegistry() {
    }

    public static ListenerRegistry getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public synchronized void addListener(StateListener listener) {
        listeners.add(listener);
    }
}
