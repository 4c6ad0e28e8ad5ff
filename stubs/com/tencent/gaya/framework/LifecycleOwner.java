// Stand-in for the Tencent map SDK's gaya LifecycleOwner (not served): sends the lifecycle events of a business to the
// observers registered with it.
package com.tencent.gaya.framework;

public interface LifecycleOwner {

    /** Hears the lifecycle events; the context is the business that sends them. */
    interface LifecycleObserver {
        void onCreate(BizContext context);

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();
    }

    void registerObserver(LifecycleObserver observer);

    void unregisterObserver(LifecycleObserver observer);

    void dispatchOnCreate();

    void dispatchOnStart();

    void dispatchOnResume();

    void dispatchOnPause();

    void dispatchOnStop();

    void dispatchOnDestroy();
}
