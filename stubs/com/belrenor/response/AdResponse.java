// Stand-in for the ad SDK's AdResponse (not in the tree): an ad server's answer to a load: its raw JSON text and, once read, its object.
package com.belrenor.response;

import org.json.JSONObject;

public class AdResponse {
    public String rawJson;
    public JSONObject jsonObject;
}
