// Stand-in for the ad SDK's JsonPayload (not in the tree): a tracking event's body as JSON text.
package com.belrenor.payload;

public class JsonPayload extends EventPayload {
    public String content = "";
}
