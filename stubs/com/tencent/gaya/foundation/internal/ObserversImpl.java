// Stand-in for the Tencent map SDK's gaya ObserversImpl (not served): the observer list behind Observers; a
// notification runs on the given looper's thread, or on the caller's when there is none.
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gaya.foundation.api.interfaces.Observers;
import com.tencent.gaya.framework.tools.Streams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserversImpl<O> implements Observers<O> {
    private final List<O> observers = new CopyOnWriteArrayList<>();
    private final Handler handler;

    public ObserversImpl(Looper looper) {
        handler = looper == null ? null : new Handler(looper);
    }

    @Override
    public boolean register(O observer) {
        return observer != null && !observers.contains(observer) && observers.add(observer);
    }

    @Override
    public boolean unregister(O observer) {
        return observers.remove(observer);
    }

    @Override
    public int size() {
        return observers.size();
    }

    @Override
    public boolean isEmpty() {
        return observers.isEmpty();
    }

    @Override
    public void clear() {
        observers.clear();
    }

    @Override
    public <T extends O> void notifyObservers(Class<T> observedType, final Streams.Callback<T> callback) {
        for (O observer : observers) {
            if (!observedType.isInstance(observer)) {
                continue;
            }
            final T target = observedType.cast(observer);
            if (handler == null || handler.getLooper() == Looper.myLooper()) {
                callback.callback(target);
            } else {
                handler.post(() -> callback.callback(target));
            }
        }
    }

    @Override
    public <T extends O, R> List<R> askEachObserversResult(Class<T> observerType, Class<R> resultType,
            Streams.ReturnCallback<R, T> callback) {
        List<R> results = new ArrayList<>();
        for (O observer : observers) {
            if (observerType.isInstance(observer)) {
                R result = callback.callback(observerType.cast(observer));
                if (resultType.isInstance(result)) {
                    results.add(result);
                }
            }
        }
        return results;
    }

    /** Asks the observers in order and stops at the first that answers endNote: its index, or -1 if none does. */
    @Override
    public <T extends O, R> int askEachObserversResultUtil(Class<T> targetType, Class<R> targetResultType, R endNote,
            Streams.ReturnCallback<R, T> callback) {
        int index = 0;
        for (O observer : observers) {
            if (targetType.isInstance(observer)) {
                R result = callback.callback(targetType.cast(observer));
                if (targetResultType.isInstance(result) && result.equals(endNote)) {
                    return index;
                }
            }
            index++;
        }
        return -1;
    }
}
