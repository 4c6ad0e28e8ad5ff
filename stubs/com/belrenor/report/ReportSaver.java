// Stand-in for the ad SDK's ReportSaver (not in the tree): keeps the reports that the config's app rules mark to save.
package com.belrenor.report;

import android.content.Context;

import com.belrenor.event.EventReport;

import java.util.ArrayList;

public class ReportSaver {
    public static volatile ReportSaver instance;
    public final Context context;
    public final ArrayList<EventReport> saved = new ArrayList<>();

    public ReportSaver(Context context) {
        this.context = context;
    }

    public synchronized void save(EventReport report, boolean immediately) {
        saved.add(report);
    }
}
