// Stand-in for the Tencent map SDK's gaya ResponseProcessor (not served): a step that reads a response once it came.
package com.tencent.gaya.foundation.api.comps.service.net.processor;

import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;

public interface ResponseProcessor extends HttpProcessor {
    void onResponse(NetResponse response) throws Exception;
}
