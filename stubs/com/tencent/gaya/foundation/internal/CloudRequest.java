// Stand-in for the Tencent map SDK's gaya CloudRequest (not served): a request for the cloud config's changes: the
// device's parameters and the extend mark of the configs held.
package com.tencent.gaya.foundation.internal;

public class CloudRequest {
    public CloudRequestParams params;
    public String extend;
}
