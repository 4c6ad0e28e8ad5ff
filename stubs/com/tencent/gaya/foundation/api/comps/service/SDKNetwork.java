// Stand-in for the Tencent map SDK's gaya SDKNetwork (not served): the component that builds and sends the SDK's
// network requests.
package com.tencent.gaya.foundation.api.comps.service;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

@SDKComp
public interface SDKNetwork extends Component {
    NetResponse doRequest(NetRequest request);

    NetRequest.Builder newBuilder();
}
