// Stand-in for the Tencent map SDK's gaya LogReporter (not served): the schedule of CLS uploads. There is no CLS server
// here, so a scheduled run only drops the cached records that have expired.
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.os.Handler;

import com.tencent.gaya.foundation.api.comps.tools.SDKAndroidTools;
import com.tencent.gaya.framework.SDKContext;

public class LogReporter {
    private static LogReporter instance;
    private final ReportCacheManager store;
    private final Handler handler = new Handler(SDKAndroidTools.getDefBackgroundLooper());
    private boolean enabled;
    private long interval;

    private LogReporter(Context context) {
        store = ReportCacheManager.getInstance(context);
    }

    public static synchronized LogReporter getInstance(Context context, SDKContext sdkContext) {
        if (instance == null) {
            instance = new LogReporter(context);
        }
        return instance;
    }

    public void start(boolean enable, long reportInterval, long reportIntervalMin, int maxReportOnce) {
        enabled = enable;
        interval = Math.max(reportInterval, reportIntervalMin);
        scheduleDelayed(interval);
    }

    public void scheduleDelayed(long delay) {
        if (!enabled) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            store.trimExpired();
            scheduleDelayed(interval);
        }, delay);
    }
}
