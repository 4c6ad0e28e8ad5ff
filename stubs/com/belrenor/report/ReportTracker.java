// Stand-in for the ad SDK's ReportTracker (not in the tree): the request and response times of each slot's load, kept until the load is reported.
package com.belrenor.report;

import java.util.concurrent.ConcurrentHashMap;

public class ReportTracker {
    public static class Entry {
        public long requestTime;
        public long responseTime;
    }

    private static final ReportTracker INSTANCE = new ReportTracker();
    public final ConcurrentHashMap<String, Entry> pendingReports = new ConcurrentHashMap<>();

    public static ReportTracker getInstance() {
        return INSTANCE;
    }

    public Entry getEntry(String slotId) {
        Entry entry = pendingReports.get(slotId);
        if (entry == null) {
            entry = new Entry();
            Entry previous = pendingReports.putIfAbsent(slotId, entry);
            if (previous != null) {
                entry = previous;
            }
        }
        return entry;
    }
}
