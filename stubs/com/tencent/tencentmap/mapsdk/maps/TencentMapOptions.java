/* Stand-in for the Tencent map SDK's TencentMapOptions: the settings a map is made with, kept in a KVMap store. */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

public class TencentMapOptions implements IKVOptions {
    private final KVMap.KeyValues values = new KVMap.KeyValues();

    @Override
    public KVMap.KeyValues data() {
        return values;
    }
}
