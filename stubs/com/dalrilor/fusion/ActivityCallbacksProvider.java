// Stand-in for the BeiZi SDK's ActivityCallbacksProvider (ad SDK, not served): hands out the SDK's activity callbacks and keeps who listens to them.
package com.dalrilor.fusion;

import android.app.Application;

public interface ActivityCallbacksProvider {
    Application.ActivityLifecycleCallbacks getCallbacks();

    void addLifecycleListener(LifecycleListener listener);

    void removeLifecycleListener(LifecycleListener listener);

    void addDurationListener(DurationListener listener);

    void removeDurationListener(DurationListener listener);
}
