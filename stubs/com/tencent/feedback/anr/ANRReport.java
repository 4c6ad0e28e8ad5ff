// Stand-in for Bugly Pro's ANRReport (com.tencent.feedback, not served): there is no crash-report service here, so it
// only notes that ANR monitoring was asked for.
package com.tencent.feedback.anr;

import android.content.Context;

public final class ANRReport {
    private static volatile boolean started;

    private ANRReport() {
    }

    public static void startANRMonitor(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
