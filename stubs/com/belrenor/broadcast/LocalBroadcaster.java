// Stand-in for the ad SDK's LocalBroadcaster (not in the tree): sends the SDK's broadcasts to the app's own package only.
package com.belrenor.broadcast;

import android.content.Context;
import android.content.Intent;

public class LocalBroadcaster {
    private final Context context;

    private LocalBroadcaster(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LocalBroadcaster getInstance(Context context) {
        return new LocalBroadcaster(context);
    }

    public void sendBroadcast(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
