// Stand-in for the ad SDK's Event (not in the tree): one event that the event batcher holds until it sends a batch: its type, request and time.
package com.belrenor.model;

import com.belrenor.event.RequestParams;

public class Event {
    public int eventType;
    public RequestParams params;
    public long timestamp;
}
