// Stand-in for the Tencent map SDK's HttpRequests (not served): makes the engine's GET and POST requests, and the
// answers that go back to the engine.
package com.tencent.mapsdk.internal;

import com.tencent.opensdk.jce.tx_opensdk_protocol.ResponseBody;

public final class HttpRequests {
    private HttpRequests() {
    }

    public static RequestConfig get(String url, ResponseCallback callback) {
        return new RequestConfig(url, RequestConfig.GET, null, callback);
    }

    public static RequestConfig post(String url, byte[] data, ResponseCallback callback) {
        return new RequestConfig(url, RequestConfig.POST, data, callback);
    }

    public static ResponseWrapper errorResponse(int reqid, int bizReqid) {
        ResponseBody body = new ResponseBody();
        body.reqid = reqid;
        body.biz_reqid = bizReqid;
        return new ResponseWrapper(body);
    }

    /** The answer to one engine request. */
    public static class ResponseWrapper {
        public final ResponseBody response;

        public ResponseWrapper(ResponseBody response) {
            this.response = response;
        }

        public ResponseWrapper withError(int reason) {
            response.reason = reason;
            return this;
        }
    }
}
