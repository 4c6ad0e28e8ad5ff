// Stand-in for the ad SDK's JsonEventPayload (not in the tree): a tracking event's body as a JSON object.
package com.belrenor.payload;

import org.json.JSONObject;

public class JsonEventPayload extends EventPayload {
    public final JSONObject json;

    public JsonEventPayload(JSONObject json) {
        this.json = json;
    }
}
