// Stand-in for the ad SDK's ReportScheduler (not in the tree): schedules an ad's event reports; with no ad server here, none is sent.
package com.belrenor.report;

import android.content.Context;

import com.belrenor.record.ReportData;

public class ReportScheduler {
    private static final ReportScheduler INSTANCE = new ReportScheduler();

    public static ReportScheduler getInstance(Context context) {
        return INSTANCE;
    }

    public void schedule(int event, ReportData data, long delayMillis) {
    }
}
