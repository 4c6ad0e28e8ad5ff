// Stand-in for the ad SDK's ReportRequest (not in the tree): sends a stored request again; with no ad server here it is not sent, and its listener hears so.
package com.belrenor.request;

import com.belrenor.callback.ResultListener;
import com.belrenor.model.RequestInfo;

public class ReportRequest {
    public final RequestInfo info;
    public final boolean compressed;

    public ReportRequest(RequestInfo info, boolean compressed) {
        this.info = info;
        this.compressed = compressed;
    }

    public void send(int requestId, ResultListener listener) {
        if (listener != null) {
            listener.onStart(requestId);
            listener.onFailure(requestId, "no ad server", null);
        }
    }
}
