// Stand-in for the ad SDK's EventRequest (not in the tree): the event of an action on a tracked ad; with no ad server here its body is empty.
package com.belrenor.event;

import com.belrenor.payload.JsonPayload;
import com.belrenor.tracking.TrackedAd;

import org.json.JSONObject;

public class EventRequest extends EventTask {
    public final int action;
    public final TrackedAd ad;
    public final String requestId;
    public JSONObject json;

    public EventRequest(int action, TrackedAd ad, String requestId) {
        this.action = action;
        this.ad = ad;
        this.requestId = requestId;
        this.payload = new JsonPayload();
    }
}
