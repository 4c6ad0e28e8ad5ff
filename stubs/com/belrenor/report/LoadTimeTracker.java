// Stand-in for the ad SDK's LoadTimeTracker (not in the tree): the load timings of each request, by unit and request id.
package com.belrenor.report;

import java.util.concurrent.ConcurrentHashMap;

public class LoadTimeTracker {
    public static class Record {
        public long sizeStartTime;
        public long sizeEndTime;
        public long videoMetaTime;
    }

    private static final LoadTimeTracker INSTANCE = new LoadTimeTracker();
    private final ConcurrentHashMap<String, Record> records = new ConcurrentHashMap<>();

    public static LoadTimeTracker getInstance() {
        return INSTANCE;
    }

    public Record getRecord(String key) {
        Record r = records.get(key);
        if (r == null) {
            records.putIfAbsent(key, new Record());
            r = records.get(key);
        }
        return r;
    }
}
