// Stand-in for the Tencent map SDK's StatsReporter (not served): there is no statistics server here, so the start-up
// values it is handed stay in memory.
package com.tencent.mapsdk.internal;

import java.util.HashMap;
import java.util.Map;

public final class StatsReporter {
    private static final Map<String, String> reported = new HashMap<>();

    private StatsReporter() {
    }

    public static synchronized void init() {
        reported.clear();
    }

    public static synchronized void report(Map<String, String> params) {
        reported.putAll(params);
    }
}
