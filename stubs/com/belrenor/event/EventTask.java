// Stand-in for the ad SDK's EventTask (not in the tree): one tracking event for the ad server; with no ad server here, execute sends nothing.
package com.belrenor.event;

import com.belrenor.payload.EventPayload;

public class EventTask {
    public EventPayload payload = new EventPayload();

    public void execute(int requestId, Object listener) {
    }
}
