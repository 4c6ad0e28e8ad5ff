// Stand-in for the BeiZi SDK's RequestInfo (ad SDK, not served): the facts its ad requests carry; here the user agent and the device's ids.
package com.dalrilor.fusion.model;

import android.content.Context;

public class RequestInfo {
    private static volatile RequestInfo instance;
    public String userAgent;
    public DevInfo devInfo = new DevInfo();
    public String customOaid;

    /** The device's ids as the SDK read them. */
    public static class DevInfo {
        public String oaid;

        public String getOaid() {
            return oaid;
        }
    }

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

    public DevInfo getDevInfo() {
        return devInfo;
    }

    public String getCustomOaid() {
        return customOaid;
    }

    public void updateUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
