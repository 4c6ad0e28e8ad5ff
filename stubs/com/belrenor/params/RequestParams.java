// Stand-in for the ad SDK's RequestParams (not in the tree): the parameters of a request's session config, as the config converter fills them.
package com.belrenor.params;

import java.util.Map;

public class RequestParams {
    public boolean sessionMode;
    public String adSpaceId;
    public int format;
    public int timeoutMs;
    public int platform;
    public int version;
    public int sdkType;
    public int region;
    public String deviceModel;
    public String osVersion;
    public String language;
    public String sessionId;
    public String configId;
    public Map extras;
}
