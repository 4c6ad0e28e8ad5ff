// Stand-in for the Tencent map SDK's gaya HttpsForceProcessor (not served): when forced, sends an http request over
// https instead.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;

public class HttpsForceProcessor implements RequestProcessor {
    private final boolean force;

    private HttpsForceProcessor(boolean force) {
        this.force = force;
    }

    public static HttpsForceProcessor create(boolean force) {
        return new HttpsForceProcessor(force);
    }

    @Override
    public void onRequest(NetRequest request) {
        String url = request.getUrl();
        if (force && url.startsWith("http://")) {
            request.getBuilder().url("https://" + url.substring("http://".length()));
        }
    }
}
