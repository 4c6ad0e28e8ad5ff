// Stand-in for the Tencent map SDK's gaya LifecycleDispatcher (not served): sends a business's lifecycle events to
// the observers registered with it, in the order they came.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleDispatcher implements LifecycleOwner {
    private final BizContext context;
    private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();

    public LifecycleDispatcher(BizContext context) {
        this.context = context;
    }

    @Override
    public void registerObserver(LifecycleObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void unregisterObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void dispatchOnCreate() {
        for (LifecycleObserver o : observers) o.onCreate(context);
    }

    @Override
    public void dispatchOnStart() {
        for (LifecycleObserver o : observers) o.onStart();
    }

    @Override
    public void dispatchOnResume() {
        for (LifecycleObserver o : observers) o.onResume();
    }

    @Override
    public void dispatchOnPause() {
        for (LifecycleObserver o : observers) o.onPause();
    }

    @Override
    public void dispatchOnStop() {
        for (LifecycleObserver o : observers) o.onStop();
    }

    @Override
    public void dispatchOnDestroy() {
        for (LifecycleObserver o : observers) o.onDestroy();
    }
}
