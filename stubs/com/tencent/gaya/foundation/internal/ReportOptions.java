// Stand-in for the Tencent map SDK's gaya ReportOptions (not served): the report component's options, kept in a KVMap.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.framework.tools.KVMap;

import java.util.HashMap;

public class ReportOptions implements SDKReport.Options {
    private final KVMap.KeyValues values = new KVMap.KeyValues();
    private final HashMap<String, String> extras = new HashMap<>();

    @Override
    public SDKReport.Options productKey(String key) {
        values.addValue(Attribute.PRODUCT_KEY, String.class, key);
        return this;
    }

    @Override
    public SDKReport.Options openLog(boolean open) {
        values.addValue(Attribute.OPEN_LOG, boolean.class, open);
        return this;
    }

    @Override
    public SDKReport.Options extraParams(String key, String value) {
        extras.put(key, value);
        values.addValue(Attribute.EXTRA_PARAM, HashMap.class, extras);
        return this;
    }

    @Override
    public KVMap.KeyValues data() {
        return values;
    }
}
