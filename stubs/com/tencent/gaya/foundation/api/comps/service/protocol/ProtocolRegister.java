// Stand-in for the Tencent map SDK's gaya ProtocolRegister (not served): the JCE data classes and service interfaces a
// business brings to its protocol.
package com.tencent.gaya.foundation.api.comps.service.protocol;

import com.qq.taf.jce.JceStruct;
import com.tencent.gaya.framework.service.ProtocolService;

public interface ProtocolRegister {
    Class<? extends JceStruct>[] getJceDataClz();

    Class<? extends ProtocolService<?>>[] getServiceClz();
}
