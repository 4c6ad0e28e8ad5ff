// Stand-in for the ad SDK's RequestConfig (not in the tree): the request settings of a click or tracked action: its session, request id, scenario, the ad server's response code and the key of extra urls.
package com.belrenor.common;

import com.belrenor.session.AdSession;

public class RequestConfig {
    public static class ResponseInfo {
        public int code;
    }

    public static class ExtraInfo {
        public String key;
    }

    public AdSession session;
    public String requestId = "";
    public String scenario = "";
    public ResponseInfo responseInfo;
    public ExtraInfo extraInfo;

    public RequestConfig() {
    }

    public RequestConfig(AdSession session, String scenario) {
        this.session = session;
        this.requestId = session != null ? session.requestId : "";
        this.scenario = scenario;
    }
}
