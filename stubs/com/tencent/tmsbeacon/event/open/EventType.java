// Stand-in for the Beacon analytics SDK's EventType (not served): whether an event is sent at once or with the batch.
package com.tencent.tmsbeacon.event.open;

public enum EventType {
    NORMAL, REALTIME
}
