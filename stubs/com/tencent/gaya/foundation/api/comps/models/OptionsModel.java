// Stand-in for the Tencent map SDK's gaya OptionsModel (not served): options kept in one KVMap store, which is both
// their bundle and their data.
package com.tencent.gaya.foundation.api.comps.models;

import com.tencent.gaya.framework.tools.KVMap;

public class OptionsModel implements IKVOptionsModel {
    private final KVMap.KeyValues values = new KVMap.KeyValues();

    @Override
    public KVMap.KeyValues asBundle() {
        return values;
    }

    @Override
    public KVMap.KeyValues data() {
        return values;
    }
}
