// Stand-in for the BeiZi SDK's RequestInfo (ad SDK, not served): the facts its ad requests carry; here the user agent.
package com.dalrilor.fusion.model;

import android.content.Context;

public class RequestInfo {
    private static volatile RequestInfo instance;
    public String userAgent;

    public static RequestInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestInfo.class) {
                if (instance == null) {
                    instance = new RequestInfo();
                }
            }
        }
        return instance;
    }

    public void updateUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
