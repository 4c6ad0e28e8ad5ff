// Stand-in for the Tencent map SDK's ResponseCallback (not served): hands the answer to an engine request back to the
// engine's callback.
package com.tencent.mapsdk.internal;

import com.tencent.opensdk.jce.tx_opensdk_protocol.RequestBody;
import com.tencent.opensdk.jce.tx_opensdk_protocol.ResponseBody;
import com.tencent.opensdk.network.NetworkJNI;

import java.util.Map;

public class ResponseCallback {
    public final long cbPtr;
    public final RequestBody request;

    public ResponseCallback(long cbPtr, RequestBody request) {
        this.cbPtr = cbPtr;
        this.request = request;
    }

    public void onResponse(int status, Map<String, String> headers, byte[] data) {
        ResponseBody body = new ResponseBody();
        body.reqid = request.reqid;
        body.biz_reqid = request.biz_reqid;
        body.status = status;
        body.headers = headers;
        body.data = data;
        body.size = data != null ? data.length : 0;
        body.total_size = body.size;
        NetworkJNI.callbackToNative(cbPtr, new HttpRequests.ResponseWrapper(body));
    }

    public void onError(int reason) {
        NetworkJNI.callbackToNative(cbPtr, HttpRequests.errorResponse(request.reqid, request.biz_reqid).withError(reason));
    }
}
