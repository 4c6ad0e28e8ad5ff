// Stand-in for the ad SDK's RequestInfo (not in the tree): one stored request: its kind, address, headers, body, time and extra data.
package com.belrenor.model;

public class RequestInfo {
    public String id;
    public int type;
    public String url;
    public String headers;
    public String content;
    public long time;
    public String extra;
}
