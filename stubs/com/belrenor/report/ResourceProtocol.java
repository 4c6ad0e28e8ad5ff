// Stand-in for the ad SDK's ResourceProtocol (not in the tree): the SDK's report rules: which reports the remote config skips or lets be logged, and where a report goes next.
package com.belrenor.report;

import com.belrenor.event.EventReport;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.remote.RemoteConfig;

public class ResourceProtocol {
    public static String diskSpace = "";

    /** Whether the config names the report's product among those it skips. */
    public static boolean isSkipped(EventReport report, RemoteConfig config) {
        return report.productId != null && config.skippedIds.contains(report.productId);
    }

    /** Whether the report may be logged: not when the config blocks its product. */
    public static boolean isAllowed(EventReport report, RemoteConfig config) {
        return !isSkipped(report, config);
    }

    /** Completes and routes the report in the background. */
    public static void handle(EventReport report) {
        TaskExecutor.getInstance().runOnIoThread(new RequestPreparer(report));
    }

    public static void reportError(String type, String message, String appId, String extra) {
        ReportSender.send(type, message, appId, extra);
    }
}
