// Stand-in for the ad SDK's RequestParams (not in the tree): one ad request's parameters as its reports and errors carry them: its app, placement, source, block and allow lists, and whether its report was sent.
package com.belrenor.event;

public class RequestParams {
    public String appId;
    public String placement;
    public int source;
    public String blockList;
    public String allowList;
    public int sentState;
    public int failedState;
    public long successTime;
    public long failTime;
}
