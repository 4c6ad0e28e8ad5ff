// Stand-in for the ad SDK's UrlRequestTask (not in the tree): sends a tracked ad's tracking url for a request.
package com.belrenor.event;

public class UrlRequestTask extends EventTask {
    public final String url;
    public final String requestId;
    public final boolean flagEnabled;

    public UrlRequestTask(String url, String requestId, boolean flagEnabled) {
        this.url = url;
        this.requestId = requestId;
        this.flagEnabled = flagEnabled;
    }
}
