// Stand-in for the Tencent map SDK's gaya ProtocolOptions (not served): the options a protocol is loaded from, kept in
// a KVMap.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.protocol.Protocol;
import com.tencent.gaya.framework.tools.KVMap;

public class ProtocolOptions implements Protocol.Options {
    private final KVMap.KeyValues values = new KVMap.KeyValues();

    @Override
    public KVMap.KeyValues data() {
        return values;
    }
}
