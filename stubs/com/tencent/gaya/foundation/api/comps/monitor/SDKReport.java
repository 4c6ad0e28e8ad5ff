// Stand-in for the Tencent map SDK's gaya SDKReport (not served): the component that reports the SDK's events, and the
// options of its reports.
package com.tencent.gaya.foundation.api.comps.monitor;

import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

import java.util.Map;

@SDKComp
public interface SDKReport extends Component {
    void report(EventData eventData);

    void report(ReportData reportData);

    void report(RecordData recordData);

    void updateCommonParams(Map<String, String> params);

    interface Options extends IKVOptions {
        enum Attribute implements KVMap.KVAttributes {
            PRODUCT_KEY, OPEN_LOG, EXTRA_PARAM, KERNEL, LOOPER
        }

        Options productKey(String key);

        Options openLog(boolean open);

        Options extraParams(String key, String value);
    }

    /** Hands out the base business's report options, through the framework's options cache. */
    final class Companion {
        private Companion() {
        }

        public static Options obtainOptions() {
            return OpenSDK.obtainKVOptions(OpenSDK.BizSDK.COMMON.id(), SDKReport.class, Options.class);
        }
    }
}
