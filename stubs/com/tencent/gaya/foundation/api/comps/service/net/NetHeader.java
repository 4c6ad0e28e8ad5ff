// Stand-in for the Tencent map SDK's gaya NetHeader (not served): the headers of a response and of its request.
package com.tencent.gaya.foundation.api.comps.service.net;

import java.util.Map;

public interface NetHeader {
    Map<String, String> all();

    String readReqHeaderValue(String key);

    String readRespHeaderValue(String key);
}
