// Stand-in for the Tencent map SDK's gaya ProtocolConf (not served): the settings the protocol service runs with.
package com.tencent.gaya.foundation.api.comps.service.protocol;

import com.tencent.gaya.framework.tools.KVMap;

public interface ProtocolConf {
    KVMap.KeyValues data();

    enum Attribute implements KVMap.KVAttributes {
        NET_PROXY_LIST, PRIVACY_PROTECTION, USE_HTTPS
    }
}
