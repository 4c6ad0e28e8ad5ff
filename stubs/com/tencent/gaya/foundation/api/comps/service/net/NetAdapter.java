// Stand-in for the Tencent map SDK's gaya NetAdapter (not served): what connects a request and can cancel it.
package com.tencent.gaya.foundation.api.comps.service.net;

public interface NetAdapter {
    NetResponse doConnect(NetRequest request);

    boolean cancel(long requestId);
}
