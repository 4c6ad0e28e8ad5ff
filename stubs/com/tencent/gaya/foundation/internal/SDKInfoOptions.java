// Stand-in for the Tencent map SDK's gaya SDKInfoOptions (not served): the SDK info component's options, kept in a
// KVMap.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.framework.tools.KVMap;

public class SDKInfoOptions implements SDKInfo.Options {
    private final KVMap.KeyValues values = new KVMap.KeyValues();

    @Override
    public KVMap.KeyValues data() {
        return values;
    }
}
