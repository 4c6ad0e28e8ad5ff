// Stand-in for the Tencent map SDK's gaya RecordData (not served): a record for the CLS log: its models by name, and
// whether it goes out at once.
package com.tencent.gaya.foundation.api.comps.monitor;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;

import java.util.Map;

public interface RecordData {
    Map<String, JsonModel> toJsonModelMap();

    boolean isRealtime();
}
