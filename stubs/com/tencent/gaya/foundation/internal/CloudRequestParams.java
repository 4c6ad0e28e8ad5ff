// Stand-in for the Tencent map SDK's gaya CloudRequestParams (not served): the base and extra parameters a cloud-config
// request sends.
package com.tencent.gaya.foundation.internal;

import java.util.Map;

public class CloudRequestParams {
    public Map<String, String> base;
    public Map<String, String> extend;
}
