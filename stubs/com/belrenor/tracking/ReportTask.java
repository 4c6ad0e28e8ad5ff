// Stand-in for the ad SDK's ReportTask (not in the tree): reports one foreground or background change.
package com.belrenor.tracking;

import android.content.Context;

public class ReportTask implements Runnable {
    private final SessionReporter reporter;
    private final Context context;
    private final boolean foreground;

    public ReportTask(SessionReporter reporter, Context context, boolean foreground) {
        this.reporter = reporter;
        this.context = context;
        this.foreground = foreground;
    }

    @Override
    public void run() {
        reporter.report(context, foreground);
    }
}
