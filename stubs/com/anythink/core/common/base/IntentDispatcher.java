// Stand-in for the AnyThink (Taku) SDK's IntentDispatcher (not served): sends an intent as a broadcast from the given context.
package com.anythink.core.common.base;

import android.content.Context;
import android.content.Intent;

public final class IntentDispatcher {
    private final Context context;

    private IntentDispatcher(Context context) {
        this.context = context;
    }

    public static IntentDispatcher getInstance(Context context) {
        return new IntentDispatcher(context.getApplicationContext());
    }

    public void dispatch(Intent intent) {
        context.sendBroadcast(intent);
    }
}
