// Stand-in for the Tencent map SDK's gaya SDKReport (not served): the component that reports the SDK's events.
package com.tencent.gaya.foundation.api.comps.monitor;

import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.interfaces.IKVOptions;

@SDKComp
public interface SDKReport extends Component {
    interface Options extends IKVOptions {
    }
}
