// Stand-in for the Tencent map SDK's gaya SDKReport (not served): the component that reports the SDK's events, and the
// options of its reports.
package com.tencent.gaya.foundation.api.comps.monitor;

import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.interfaces.IKVOptions;

@SDKComp
public interface SDKReport extends Component {
    void report(EventData eventData);

    void report(ReportData reportData);

    interface Options extends IKVOptions {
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
