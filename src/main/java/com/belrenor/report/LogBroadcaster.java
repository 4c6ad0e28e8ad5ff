/*
 * Sends the given log data through LocalBroadcaster under the action of the package name followed
 * by "_log_agent". The data goes in an extra whose key is the package name followed by
 * "_log_agent_data". Receivers must match that exact action to get it.
 */
package com.belrenor.report;

import android.content.Context;
import android.content.Intent;

import com.belrenor.broadcast.LocalBroadcaster;

/**
 * Internal task that broadcasts a log intent via {@link LocalBroadcaster}.
 */
public final class LogBroadcaster implements Runnable {

    public final String packageName;
    public final String logData;
    public final Context context;

    public LogBroadcaster(Context context, String packageName, String logData) {
        this.packageName = packageName;
        this.logData = logData;
        this.context = context;
    }

    @Override
    public final void run() {
        Intent intent = new Intent();
        intent.setAction(this.packageName + "_log_agent");
        intent.putExtra(this.packageName + "_log_agent_data", this.logData);
        intent.addFlags(8);
        LocalBroadcaster lb = LocalBroadcaster.getInstance(this.context);
        lb.sendBroadcast(intent);
    }
}
