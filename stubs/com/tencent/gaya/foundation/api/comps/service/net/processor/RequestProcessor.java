// Stand-in for the Tencent map SDK's gaya RequestProcessor (not served): a step that may change a request before it is sent.
package com.tencent.gaya.foundation.api.comps.service.net.processor;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;

public interface RequestProcessor extends HttpProcessor {
    void onRequest(NetRequest request) throws Exception;
}
