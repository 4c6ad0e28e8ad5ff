// Stand-in for Bugly Pro's ANRReport (com.tencent.feedback, not served): there is no crash-report service here, so
// nothing watches for ANRs once monitoring is asked for.
package com.tencent.feedback.anr;

import android.content.Context;

public final class ANRReport {
    private ANRReport() {
    }

    public static void startANRMonitor(Context context) {
    }
}
