// Stand-in for the Tencent location SDK's internal EventBus (not served): nothing subscribes here, so a posted message
// goes to Android's log.
package com.tencent.tencentmap.lbssdk.internal;

import android.util.Log;

public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(EventMessage message) {
        Log.d("lbssdk", message.id + " " + message.key + "=" + message.value);
    }
}
