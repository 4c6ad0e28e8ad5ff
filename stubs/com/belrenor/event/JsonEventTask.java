// Stand-in for the ad SDK's JsonEventTask (not in the tree): the event JSON of an ad's action, with the ad's parameters.
package com.belrenor.event;

import com.belrenor.admodel.AdUnitBase;
import com.belrenor.payload.JsonEventPayload;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class JsonEventTask extends EventTask {
    public final int action;
    public final AdUnitBase ad;
    public final Map params;

    public JsonEventTask(int action, AdUnitBase ad, String json, Map params) {
        this.action = action;
        this.ad = ad;
        this.params = params;
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            object = new JSONObject();
        }
        this.payload = new JsonEventPayload(object);
    }
}
