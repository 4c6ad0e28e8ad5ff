// Stand-in for the Tencent map SDK's gaya EventData (not served): one event to report: its name, time, type, business
// type, parameters and data.
package com.tencent.gaya.foundation.api.comps.monitor;

import java.util.Map;

public interface EventData {
    String getEventName();

    long getEventTime();

    String getEventType();

    String getEventBizType();

    Map<String, String> getEventParams();

    Map<String, String> getEventData();
}
