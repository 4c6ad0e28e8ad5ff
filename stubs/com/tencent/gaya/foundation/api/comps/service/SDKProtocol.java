// Stand-in for the Tencent map SDK's gaya SDKProtocol (not served): the component that holds the SDK's protocols, the
// current one on top, and its services.
package com.tencent.gaya.foundation.api.comps.service;

import com.tencent.gaya.foundation.api.comps.service.protocol.Protocol;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.service.ProtocolService;

@SDKComp
public interface SDKProtocol extends Component {
    Protocol getCurrent();

    <S extends ProtocolService<?>> S getService(Class<S> cls);

    void loadProtocol();

    void unloadProtocol();

    Protocol newProtocol(Protocol.Options options);
}
